/*
 * Checks that the hdmx table reads back field for field and writes back byte for byte, and that
 * reading and writing each enforce the record size. Reading checks the header's record count and
 * record size against the glyph count. Writing checks each record's length and throws partway
 * through, leaving the bytes already written.
 */
package pdf.core;

import static org.junit.Assert.*;

import org.junit.Test;

public class HdmxTableTest {
    // version 0, 2 records of 8 bytes for 3 glyphs: pixel size, max width, 3 widths, 3 pad bytes
    static final byte[] HDMX = {0, 0, 0, 2, 0, 0, 0, 8, 12, 9, 7, 9, 5, 0, 0, 0, 16, 11, 9, 11, 6, 0, 0, 0};

    /**
     * The reader and the writer both wrap a TableStream over a SeekableBuffer, so the same stack
     * carries bytes in both directions.
     */
    static DataReader reader(byte[] b) {
        return new DataReader(new TableStream(new SeekableBuffer(b)));
    }

    @Test
    public void readsAndWritesBack() {
        // The glyph count, 3, sets how many width bytes each record holds.
        HdmxTable t = HdmxTable.readHdmx(reader(HDMX), 3);
        assertEquals(8, t.recordSize);
        assertEquals(16, t.deviceRecords[1].pixelSize);
        assertEquals(11, t.deviceRecords[1].maxWidth);
        assertArrayEquals(new byte[] {9, 11, 6}, t.deviceRecords[1].widths);
        SeekableBuffer out = new SeekableBuffer(new byte[0]);
        t.writeTo(new TableWriter(new TableStream(out)));
        // Writing back gives the same 24 bytes, pad bytes included.
        assertArrayEquals(HDMX, out.toByteArray());
    }

    @Test
    public void recordSizeAndFormatChecks() {
        // 4 glyphs need records of at least 6 bytes; a negative record count is refused too
        byte[] small = {0, 0, 0, 1, 0, 0, 0, 5};
        assertEquals("Unsupported hdmx table format.",
                assertThrows(IllegalStateException.class, () -> HdmxTable.readHdmx(reader(small), 4)).getMessage());
        byte[] negative = {0, 0, (byte) 0xFF, (byte) 0xFF, 0, 0, 0, 8};
        assertThrows(IllegalStateException.class, () -> HdmxTable.readHdmx(reader(negative), 3));
        HdmxTable t = HdmxTable.readHdmx(reader(HDMX), 3);
        // Seven widths make a 9-byte record, more than the 8 the header sets, so the write fails
        // at record 1.
        t.deviceRecords[1].widths = new byte[7];
        SeekableBuffer out = new SeekableBuffer(new byte[0]);
        assertEquals("Wrong hdmx device record size.",
                assertThrows(IllegalStateException.class, () -> t.writeTo(new TableWriter(new TableStream(out)))).getMessage());
        // 16 bytes left before the throw: the 8-byte header and the 8-byte record 0.
        assertEquals(16, out.toByteArray().length);
    }
}
