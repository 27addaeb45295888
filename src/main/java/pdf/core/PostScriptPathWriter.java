/*
 * Visits an outline and writes it as PostScript path operators, each on its own CRLF-ended line.
 * The closed flag means that the next point begins a new subpath, so that point is written with
 * moveto and the flag is cleared; reset sets the flag again. modPow and the length methods read
 * the same output field as an RsaKey. output must therefore be a PostScriptWriter for path writing
 * and an RsaKey for those methods.
 */
package pdf.core;

import java.math.BigInteger;

public final class PostScriptPathWriter implements PathVisitor {

    public boolean closed;
    public Object output;

    public PostScriptPathWriter(boolean closed, Object output) {
        this.closed = closed;
        this.output = output;
    }

    /**
     * Writes newpath first, then lets the path call back into this visitor for each of its
     * segments.
     */
    public void writePath(OutlineState path) {
        try {
            PdfWriter w = (PostScriptWriter) output;
            w.write("newpath");
            w.write("\r\n");
            path.accept(this);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Uses the Chinese remainder theorem when the key carries its factors
    public BigInteger modPow(BigInteger m) {
        // When the key has no CRT parts, a single modPow with the key's exponent and modulus is
        // used.
        RsaKey key = (RsaKey) output;
        if (!(key instanceof RsaCrtKey)) {
            return m.modPow(key.exponent, key.modulus);
        }
        RsaCrtKey crt = (RsaCrtKey) key;
        BigInteger p = crt.p;
        BigInteger m1 = m.remainder(p).modPow(crt.dp, p);
        BigInteger q = crt.q;
        BigInteger m2 = m.remainder(q).modPow(crt.dq, q);
        // Recombines as ((m1 - m2) * qInv mod p) * q + m2, which is congruent to m1 mod p and to
        // m2 mod q; mod keeps the middle term non-negative even when m2 is larger than m1.
        return m1.subtract(m2).multiply(crt.qInv).mod(p).multiply(q).add(m2);
    }

    public int getEncodedLength() {
        int bits = ((RsaKey) output).modulus.bitLength();
        // Gives the modulus length in bytes, rounded up: a 2048-bit modulus gives 256 when closed
        // and 255 otherwise, and getDecodedLength swaps the two values.
        return closed ? (bits + 7) / 8 : (bits + 7) / 8 - 1;
    }

    public int getDecodedLength() {
        int bits = ((RsaKey) output).modulus.bitLength();
        return closed ? (bits + 7) / 8 - 1 : (bits + 7) / 8;
    }

    @Override
    public boolean closePath(Segment segment) {
        if (segment.closed) {
            PdfWriter w = (PostScriptWriter) output;
            w.write("closepath");
            w.write("\r\n");
        }
        return true;
    }

    public void writeNumber(long fixedPoint) {
        // The low 32 bits carry the first coordinate as raw float bits; the second coordinate is
        // taken from the whole value through Geometry.highFloat.
        int xFixed = (int) fixedPoint;
        float xFloat = Float.intBitsToFloat(xFixed);

        String xStr = NumberFormatter.format(xFloat);

        PdfWriter w = (PostScriptWriter) output;
        w.writeText(xStr);
        w.writeText(NumberFormatter.format(Geometry.highFloat(fixedPoint)));
    }

    @Override
    public void reset(Segment segment) {
        closed = true;
    }

    @Override
    public boolean writePoints(LinePath linePath) {
        if (linePath.points.size > 0) {
            for (int i = 0; i < linePath.points.size; i++) {
                // When a new subpath is pending, point 0 is written as a moveto and the flag is
                // cleared; every later point, and every point of a subpath that is already open,
                // becomes a lineto.
                if (closed) {
                    writeNumber(linePath.points.encodedAt(0));
                    PdfWriter w = (PostScriptWriter) output;
                    w.write("moveto");
                    w.write("\r\n");
                    closed = false;
                } else {
                    writeNumber(linePath.points.encodedAt(i));
                    PdfWriter w = (PostScriptWriter) output;
                    w.write("lineto");
                    w.write("\r\n");
                }
            }
        }
        return true;
    }

    @Override
    public boolean writeCurve(CubicPath cubic) {
        if (closed) {
            writeNumber(cubic.start);
            PdfWriter w = (PostScriptWriter) output;
            w.write("moveto");
            w.write("\r\n");
            closed = false;
        } else {
            writeNumber(cubic.start);
            PdfWriter w = (PostScriptWriter) output;
            w.write("lineto");
            w.write("\r\n");
        }

        // curveto takes the two control points and the end point, because the start point was made
        // the current point just above.
        long[] pts = { cubic.control1, cubic.control2, cubic.end };
        for (long pt : pts) {
            writeNumber(pt);
        }
        PdfWriter w = (PostScriptWriter) output;
        w.write("curveto");
        w.write("\r\n");
        return true;
    }

    public PostScriptPathWriter() {}
}
