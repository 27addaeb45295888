/*
 * Four untyped slots; readFrom parses them from a Package stream, and findEra reuses them for era
 * parts.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import pdf.core.BinaryReader;

/** Four slots; readFrom fills them from an OLE "Package" (Ole10Native) stream. */
public class DataTuple {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /**
     * Package layout after the size: int16 header, label and file path (zero-terminated), int16 reserved,
     * int16 type (3 = embedded), int32 length + temp path, then for embedded data int32 length + the bytes.
     * Slots: label, data (null when linked), file path, temp path.
     */
    public void readFrom(BinaryReader reader) {
        reader.readBytes(2);
        first = readString(reader);
        third = readString(reader);
        // Reserved and type words are read together; type[2] is the type's low byte.
        byte[] type = reader.readBytes(4);
        fourth = readString(reader, reader.readInt32());
        // Only embedded objects carry data; a short read of the type leaves second null.
        if (type.length == 4 && type[2] == 3) second = reader.readBytes(reader.readInt32());
    }

    private static String readString(BinaryReader reader) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Stops at a zero byte or at the end of the stream, whichever comes first; the zero is
        // consumed.
        for (byte[] b; (b = reader.readBytes(1)).length == 1 && b[0] != 0; ) out.write(b[0]);
        return reader.encoding.getString(out.toByteArray());
    }

    private static String readString(BinaryReader reader, int length) {
        byte[] b = reader.readBytes(length);
        // Cut at the first zero within the declared length.
        int n = 0;
        while (n < b.length && b[n] != 0) n++;
        return reader.encoding.getString(0, n, b);
    }
}
