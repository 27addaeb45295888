/*
 * Reads and writes an hdmx table: a version, a record count and a fixed record size, then one
 * device record per entry. Each record holds a pixel size, a maximum width and one width per
 * glyph, padded out to the record size. readHdmx and writeTo walk the same layout, so recordSize
 * must stay large enough for each record's widths.
 */
package pdf.core;

public final class HdmxTable extends Table {
    
    public short version;
    
    public int recordSize;
    
    public DeviceRecord[] deviceRecords;
    
    public int numGlyphs;
    
    public static HdmxTable readHdmx(final DataReader dataReader, final int n) {
        final HdmxTable hdmxTable = new HdmxTable();
        hdmxTable.numGlyphs = n;
        hdmxTable.version = dataReader.readVersion();
        final short numRecords = dataReader.readNumRecords();
        hdmxTable.recordSize = dataReader.readRecordSize();
        // A negative count, or a record size too small for the two header values plus n widths,
        // rejects the table; for example, n = 3 needs a recordSize of at least 5.
        if (numRecords >= 0 && hdmxTable.recordSize >= n + 2) {
            hdmxTable.deviceRecords = new DeviceRecord[numRecords];
            for (int i = 0; i < numRecords; ++i) {
                final DeviceRecord[] deviceRecords = hdmxTable.deviceRecords;
                final int size = hdmxTable.recordSize;
                if (size < n + 2) {
                    throw new IllegalStateException("Wrong hdmx device record size.");
                }
                final DeviceRecord deviceRecord = new DeviceRecord();
                final TableStream stream = dataReader.stream;
                deviceRecord.pixelSize = stream.readInt();
                deviceRecord.maxWidth = stream.readInt();
                deviceRecord.widths = stream.readWidths(n);
                // skip the padding up to the record size
                final SeekableBuffer buffer = stream.buffer;
                // With n = 3 and recordSize 8, the position moves 3 bytes past the widths, so the
                // next record starts on its boundary.
                buffer.seek(buffer.tell() + (size - (n + 2)));
                deviceRecords[i] = deviceRecord;
            }
            return hdmxTable;
        }
        throw new IllegalStateException("Unsupported hdmx table format.");
    }
    
    @Override
    public final void writeTo(final TableWriter tableWriter) {
        // Masking writes the short's bit pattern as an unsigned 16-bit value, so a negative
        // version comes out in the range 0x8000 to 0xFFFF.
        tableWriter.writeVersion(version & 0xffff);
        tableWriter.writeNumRecords(deviceRecords.length);
        tableWriter.writeRecordSize(recordSize);
        for (int i = 0; i < deviceRecords.length; ++i) {
            final int size = recordSize;
            if (size < 2 + deviceRecords[i].widths.length) {
                throw new IllegalStateException("Wrong hdmx device record size.");
            }
            tableWriter.writeByte(deviceRecords[i].pixelSize);
            tableWriter.writeByte(deviceRecords[i].maxWidth);
            tableWriter.writeBytes(deviceRecords[i].widths);
            final SeekableBuffer buffer = tableWriter.stream.buffer;
            // Padding is passed over by moving the buffer position rather than by writing bytes.
            buffer.seek(buffer.tell() + (size - (2 + deviceRecords[i].widths.length)));
        }
    }
}
