/*
 * Little-endian 16- and 32-bit reads and 16-bit writes over a ByteCursor. Every read goes through
 * read, so a negative result from the cursor anywhere in a value aborts the whole value with
 * EOFException.
 */
package pdf.core;

import java.io.EOFException;

/** Little-endian reads and writes over a ByteCursor; a read past the end throws EOFException undeclared. */
public class BinaryStream {
    public final ByteCursor cursor;

    public BinaryStream(ByteCursor cursor) {
        this.cursor = cursor;
    }

    private int read() {
        int b = cursor.read();
        // sneak throws the checked EOFException without a throws clause: the type argument makes
        // the compiler treat it as unchecked, so callers still need to catch it.
        if (b < 0) BinaryStream.<RuntimeException>sneak(new EOFException());
        return b;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneak(Throwable t) throws T {
        throw (T) t;
    }

    public short readShort() {
        // Java evaluates the left operand first, so the low byte is read first; bytes 0x34 0x12
        // give 0x1234, and the cast keeps the sign, so 0xFF 0xFF gives -1.
        return (short) (read() | read() << 8);
    }

    public int readInt() {
        // The low half is masked to 16 bits so its sign cannot fill the high half; shorts 0xFFFF
        // then 0x0001 give 0x0001FFFF.
        return readShort() & 0xFFFF | readShort() << 16;
    }

    public byte[] readBytes(int count) {
        byte[] bytes = new byte[count];
        for (int i = 0; i < count; i++) bytes[i] = (byte) read();
        return bytes;
    }

    public void writeShort(short value) {
        writeUnsignedShort(value);
    }

    public void writeUnsignedShort(int value) {
        // Low byte first, then the next byte, the same order that readShort reads back.
        cursor.write(value);
        cursor.write(value >> 8);
    }
}
