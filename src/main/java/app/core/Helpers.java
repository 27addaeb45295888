/*
 * Static helpers for reading binary records from a DataStream and for finding a field's position.
 * readRecord reads the little-endian 8-byte header, chooses Container or Atom from the version
 * nibble, fills in the header and then lets the record read its own body. Atom keeps its body as
 * raw bytes and writes them back through the save context's stream.
 */
package app.core;

import java.util.Arrays;
import pdf.core.DataStream;

public final class Helpers {
    /** A field's position is where its start is. */
    public static Position getFieldPosition(FieldStart start, FieldSeparator separator, FieldEnd end) {
        return start.getPosition();
    }

    /** Reads an 8-byte header, then a container (version 0xF) of child records or an atom of bytes. */
    public static DataRecord readRecord(DataStream s) {
        byte[] h = new byte[8];
        if (s.read(h, 0, 8) < 8) throw new IllegalStateException("Record header past the end of data");
        // The low 4 bits are the version and the upper 12 bits are the instance; for example
        // 0x001F gives version 0xF and instance 1, so a Container is built.
        int verInst = u16(h, 0);
        DataRecord r = (verInst & 0xF) == 0xF ? new Container(verInst >> 4) : new Atom();
        r.header.version = verInst & 0xF;
        r.header.instance = verInst >> 4;
        r.header.type = u16(h, 2);
        // The length is two little-endian 16-bit halves joined into one 32-bit value.
        r.header.length = u16(h, 4) | u16(h, 6) << 16;
        r.readBody(s);
        return r;
    }

    static int u16(byte[] b, int i) {
        // Masking with 0xFF stops bytes above 127 from being sign-extended.
        return b[i] & 0xFF | (b[i + 1] & 0xFF) << 8;
    }

    public static final class Container extends CompositeAction {
        public Container(int instance) {
            super(instance);
        }
    }

    /** A record that keeps its body as bytes; a body cut short by the end of data keeps what was read. */
    public static final class Atom extends DataRecord {
        public byte[] data = new byte[0];

        @Override
        public void readBody(DataStream s) {
            data = new byte[header.length];
            // A short read trims data to the bytes actually read; a negative count becomes an
            // empty array.
            data = Arrays.copyOf(data, Math.max(0, s.read(data, 0, data.length)));
        }

        @Override
        public void writeBody(SaveContext c) {
            ((DataStream) c.stream).write(data, 0, data.length);
        }
    }
}
