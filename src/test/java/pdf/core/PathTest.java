/*
 * Checks path geometry and output. A point is a long packed by PointCodec, with x as float bits in
 * the low 32 bits. Stroking passes an outline through a CurveBuilder, which collects the stroked
 * segments in its own OutlineState. Other tests cover line intersection with its fallback, the
 * PostScript text of a path, RSA modPow through PostScriptPathWriter with plain and CRT keys, and
 * the bounds PathRenderer collects for text, rectangles and arcs.
 */
package pdf.core;

import static org.junit.Assert.*;

import app.core.ErrorContext;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import org.junit.Test;

public class PathTest {
    static long p(float x, float y) {
        return PointCodec.pack(x, y);
    }

    /**
     * Takes x back from the low 32 bits; y is read through PointCodec.getY.
     */
    static float x(long p) {
        return Float.intBitsToFloat((int) p);
    }

    /**
     * Nodes are kept in order; closed decides whether stroking gives an inner and an outer ring or
     * one loop around the line.
     */
    static Segment segment(boolean closed, PathNode... nodes) {
        Segment s = new Segment(0);
        s.closed = closed;
        for (PathNode n : nodes) s.nodes.add(n);
        return s;
    }

    /**
     * The input outline accepts the builder as a visitor, and the result is the builder's own
     * pathState.
     */
    static OutlineState stroke(Segment s, float width) {
        OutlineState in = new OutlineState();
        in.segments.add(s);
        CurveBuilder b = new CurveBuilder();
        b.strokeWidth = width;
        b.pathState = new OutlineState();
        in.accept(b);
        return b.pathState;
    }

    static void assertPoint(float ex, float ey, long p) {
        assertEquals(ex, x(p), 1e-4f);
        assertEquals(ey, PointCodec.getY(p), 1e-4f);
    }

    @Test
    public void closedSquareGivesInnerAndOuterOutlines() {
        // A side-10 square stroked with width 2 has each side moved by half the width, 1, so the
        // inner ring starts at (1,1) and the outer at (-1,-1).
        long[] sq = {p(0, 0), p(10, 0), p(10, 10), p(0, 10)};
        OutlineState out = stroke(segment(true, new LinePath(sq, false)), 2);
        assertEquals(2, out.segments.size());
        PointList inner = ((LinePath) ((Segment) out.segments.get(0)).nodes.get(0)).points;
        PointList outer = ((LinePath) ((Segment) out.segments.get(1)).nodes.get(0)).points;
        assertPoint(1, 1, inner.get(0));
        assertPoint(-1, -1, outer.get(0));
    }

    @Test
    public void openLineGivesOneClosedOutline() {
        // A line from (0,0) to (10,0) with width 2 becomes one closed loop of two nodes: forward
        // along y=1, then back along y=-1 from (10,-1) to (0,-1).
        Segment s = segment(false, new LinePath(new long[] {p(0, 0), p(10, 0)}, false));
        Segment out = (Segment) stroke(s, 2).segments.get(0);
        assertTrue(out.closed);
        assertEquals(2, out.nodes.size());
        PointList back = ((LinePath) out.nodes.get(1)).points;
        assertPoint(0, 1, ((LinePath) out.nodes.get(0)).startPoint());
        assertPoint(10, -1, back.get(0));
        assertPoint(0, -1, back.get(1));
    }

    @Test
    public void intersectLinesFallsBackToFirstEnd() {
        // The lines y=5 and x=5 cross at (5,5).
        assertPoint(5, 5, CurveBuilder.intersectLines(p(0, 5), p(4, 5), p(5, 0), p(5, 4)));
        // parallel lines, and a crossing far outside both segments
        assertEquals(p(4, 0), CurveBuilder.intersectLines(p(0, 0), p(4, 0), p(0, 1), p(4, 1)));
        // The second line is y = 1 + 0.001x, which meets y=0 only at x=-1000, so the end (1,0) of
        // the first line comes back.
        assertEquals(p(1, 0), CurveBuilder.intersectLines(p(0, 0), p(1, 0), p(0, 1), p(1, 1.001f)));
    }

    @Test
    public void writesPostScriptPath() {
        PostScriptWriter w = new PostScriptWriter();
        OutlineState path = new OutlineState();
        path.segments.add(segment(true, new LinePath(new long[] {p(0, 0), p(10, 0)}, false),
                new CubicPath(new long[] {p(10, 0), p(10, 5.5f), p(5, 10), p(0, 10)})));
        new PostScriptPathWriter(false, w).writePath(path);
        // The curve's first point repeats the line's end as a second 10 0 lineto, and every line
        // ends in CR LF.
        assertEquals("newpath\r\n0 0 moveto\r\n10 0 lineto\r\n10 0 lineto\r\n10 5.5 5 10 0 10 curveto\r\nclosepath\r\n",
                new String(w.out.toByteArray(), StandardCharsets.ISO_8859_1));
    }

    @Test
    public void rsaWithAndWithoutCrtAgree() {
        // The fixed seed gives the same primes and message on every run.
        Random rnd = new Random(7);
        BigInteger pp = BigInteger.probablePrime(256, rnd), qq = BigInteger.probablePrime(256, rnd);
        BigInteger e = BigInteger.valueOf(65537), n = pp.multiply(qq), p1 = pp.subtract(BigInteger.ONE), q1 = qq.subtract(BigInteger.ONE);
        // Two 256-bit primes give a 512-bit modulus, and d is the inverse of 65537 modulo
        // (p-1)(q-1).
        BigInteger d = e.modInverse(p1.multiply(q1));
        RsaKey pub = new RsaKey();
        pub.exponent = e;
        pub.modulus = n;
        RsaKey plain = new RsaKey();
        plain.exponent = d;
        plain.modulus = n;
        RsaCrtKey crt = new RsaCrtKey();
        crt.modulus = n;
        crt.p = pp;
        crt.q = qq;
        crt.dp = d.mod(p1);
        crt.dq = d.mod(q1);
        crt.qInv = qq.modInverse(pp);
        // A 500-bit message is below the modulus, which is at least 2^510, so decrypting must give
        // it back exactly.
        BigInteger m = new BigInteger(500, rnd);
        // modPow raises its argument to the key's exponent; both private forms, plain and CRT,
        // must undo the public one.
        BigInteger c = new PostScriptPathWriter(true, pub).modPow(m);
        assertEquals(m, new PostScriptPathWriter(false, plain).modPow(c));
        assertEquals(m, new PostScriptPathWriter(false, crt).modPow(c));
        // A 512-bit modulus is 64 bytes: with true the encoded length is the full 64 and the
        // decoded length is one less, and with false the encoded length is 63.
        assertEquals(64, new PostScriptPathWriter(true, pub).getEncodedLength());
        assertEquals(63, new PostScriptPathWriter(true, pub).getDecodedLength());
        assertEquals(63, new PostScriptPathWriter(false, pub).getEncodedLength());
    }

    @Test
    public void rendererCollectsStrokedBounds() {
        RenderContext c = new RenderContext(new byte[0]);
        c.rasterizer.stroke = new StrokeStyle();
        c.rasterizer.stroke.width = 4;
        PathRenderer r = new PathRenderer(c, false, new ErrorContext(new StringOutput()));
        // The bounds start inverted, so the first point added sets them.
        r.minX = r.minY = Float.MAX_VALUE;
        r.maxX = r.maxY = -Float.MAX_VALUE;
        r.addText(p(2, 2), "abcd", false, new TextStyle(), 0, 0, 0, null);
        assertEquals(24, r.maxX, 0);
        assertPoint(48, 24, c.rasterizer.output.get(3));
        Rect2 rect = new Rect2();
        rect.x = 10;
        rect.y = 20;
        rect.width = 30;
        rect.height = 40;
        // The rectangle spans 10..40 and 20..60; half the stroke width of 4 widens it to maxX 42
        // and maxY 62.
        r.addRectFill(rect);
        assertEquals(42, r.maxX, 0);
        assertEquals(62, r.maxY, 0);
        // Four output points come from the text and two from the rectangle.
        assertEquals(4 + 2, c.rasterizer.output.count);
    }

    static float[] arcBounds(long from, long to) {
        // A box at (100,100) of size 20 is the circle of radius 10 around (110,110); addArc widens
        // the bounds by where the arc goes.
        PathRenderer r = new PathRenderer(new RenderContext(new byte[0]), false, new ErrorContext(new StringOutput()));
        r.minX = r.minY = Float.MAX_VALUE;
        r.maxX = r.maxY = -Float.MAX_VALUE;
        Rect2 box = new Rect2();
        box.x = box.y = 100;
        box.width = box.height = 20;
        r.addArc(box, from, to);
        return new float[] {r.minX, r.maxX, r.minY, r.maxY};
    }

    static long onCircle(double degrees) {
        double a = Math.toRadians(degrees);
        // Angles run counter-clockwise on screen, so y is subtracted because screen y grows
        // downward.
        return p((float) (110 + 10 * Math.cos(a)), (float) (110 - 10 * Math.sin(a)));
    }

    @Test
    public void arcBoundsGoCounterClockwise() {
        // right to bottom goes round by the top and the left; bottom to right is the short way
        assertArrayEquals(new float[] {100, 120, 100, 120}, arcBounds(p(120, 110), p(110, 120)), 0);
        // Bottom (110,120) to right (120,110) is one quarter, so the bounds cover only 110 to 120
        // on each axis.
        assertArrayEquals(new float[] {110, 120, 110, 120}, arcBounds(p(110, 120), p(120, 110)), 0);
        // inside one quadrant: 10 to 20 degrees keeps to its own box, 20 to 10 goes all the way round
        assertArrayEquals(new float[] {110 + 10 * (float) Math.cos(Math.toRadians(20)), 110 + 10 * (float) Math.cos(Math.toRadians(10)),
                110 - 10 * (float) Math.sin(Math.toRadians(20)), 110 - 10 * (float) Math.sin(Math.toRadians(10))},
                arcBounds(onCircle(10), onCircle(20)), 1e-4f);
        assertArrayEquals(new float[] {100, 120, 100, 120}, arcBounds(onCircle(20), onCircle(10)), 0);
    }
}
