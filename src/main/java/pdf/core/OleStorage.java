/*
 * Parses a compound file held in memory. The constructor checks the header, rebuilds the FAT from
 * the header and DIFAT sector ids, loads the directory, mini FAT and mini stream, and lists the
 * streams under the root. read then finds a name and follows its sector chain, either through the
 * FAT over file sectors or through the mini FAT over the mini stream, depending on the size
 * cutoff. All tables are built in the constructor, and reading changes none of them, so reads can
 * repeat.
 */
package pdf.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/** A compound file (CFB, MS-CFB) read from bytes: the streams at its root by name. */
public class OleStorage {
    /**
     * Chain terminator in FAT and mini FAT entries; readChain stops on it.
     */
    private static final int END_OF_CHAIN = -2;
    private final ByteBuffer data;
    /**
     * log2 of the sector size, 7 to 16 after the header check; 9 means 512-byte sectors.
     */
    private final int sectorShift;
    /**
     * log2 of the mini sector size, kept below sectorShift.
     */
    private final int miniShift;
    /**
     * Streams strictly smaller than this many bytes live in the mini stream.
     */
    private final int miniCutoff;
    private final int[] fat;
    private final int[] miniFat;
    private final byte[] miniStream;
    private final ArrayList<String> names = new ArrayList<>();
    /**
     * Parallel to names: each stream's start sector, and its size read as unsigned 32 bits.
     */
    private final ArrayList<long[]> streams = new ArrayList<>(); // start sector, size

    public OleStorage(byte[] bytes) throws IOException {
        data = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        // Needs a full 512-byte header and the 8-byte signature read little-endian.
        if (bytes.length < 512 || data.getLong(0) != 0xE11AB1A1E011CFD0L) {
            throw new IOException("Not a compound file.");
        }
        sectorShift = data.getShort(0x1E);
        miniShift = data.getShort(0x20);
        miniCutoff = data.getInt(0x38);
        // These bounds keep 1 << shift positive and mini sectors smaller than sectors before any
        // shift is used.
        if (sectorShift < 7 || sectorShift > 16 || miniShift < 1 || miniShift >= sectorShift) {
            throw new IOException("Bad compound file header.");
        }
        // Sector ids take 4 bytes, so a 512-byte sector holds 128 entries.
        int perSector = (1 << sectorShift) / 4;
        int fatSectors = data.getInt(0x2C);
        ArrayList<Integer> fatIds = new ArrayList<>();
        // The header holds up to 109 FAT sector ids from offset 0x4C; no more are taken than the
        // declared FAT sector count.
        for (int i = 0; i < 109 && fatIds.size() < fatSectors; i++) {
            fatIds.add(data.getInt(0x4C + 4 * i));
        }
        int difat = data.getInt(0x44);
        // Further ids come from the DIFAT chain, which a negative id ends; the guard caps the loop
        // at the file's sector count, so a cyclic chain cannot loop forever.
        for (int guard = 0; fatIds.size() < fatSectors && difat >= 0 && guard < bytes.length >> sectorShift; guard++) {
            int offset = sectorOffset(difat);
            // Each DIFAT sector holds perSector - 1 ids, and its last slot names the next DIFAT
            // sector.
            for (int i = 0; i < perSector - 1 && fatIds.size() < fatSectors; i++) {
                fatIds.add(data.getInt(offset + 4 * i));
            }
            difat = data.getInt(offset + 4 * (perSector - 1));
        }
        // Entry i names the sector after sector i; the table is the FAT sectors' entries laid end
        // to end.
        fat = new int[fatIds.size() * perSector];
        for (int s = 0; s < fatIds.size(); s++) {
            int offset = sectorOffset(fatIds.get(s));
            for (int i = 0; i < perSector; i++) {
                fat[s * perSector + i] = data.getInt(offset + 4 * i);
            }
        }
        // The directory and mini FAT chains are read whole (size -1), so they keep any padding of
        // their last sector.
        ByteBuffer dir = ByteBuffer.wrap(readChain(data.getInt(0x30), -1, fat, sectorShift, null)).order(ByteOrder.LITTLE_ENDIAN);
        ByteBuffer miniFatBytes = ByteBuffer.wrap(readChain(data.getInt(0x3C), -1, fat, sectorShift, null)).order(ByteOrder.LITTLE_ENDIAN);
        // Integer division drops a trailing partial entry, and a mini FAT starting at END_OF_CHAIN
        // gives an empty table.
        miniFat = new int[miniFatBytes.capacity() / 4];
        for (int i = 0; i < miniFat.length; i++) {
            miniFat[i] = miniFatBytes.getInt(4 * i);
        }
        // Directory entry 0 is the root; its start sector and size at 0x74 and 0x78 locate the
        // mini stream in file sectors.
        miniStream = readChain(dir.getInt(0x74), (int) dir.getLong(0x78), fat, sectorShift, null);
        // Offset 0x4C of the root entry holds the child id from which the tree of root streams is
        // walked.
        collect(dir, dir.getInt(0x4C), 0);
    }

    /** Adds the streams of the root storage: its child tree, walked by the left and right siblings. */
    private void collect(ByteBuffer dir, int id, int depth) throws IOException {
        // A negative id means no entry on this branch.
        if (id < 0) {
            return;
        }
        // Entries are 128 bytes each; an id outside the directory or a depth over 512 aborts, so a
        // cyclic tree cannot recurse without end.
        if (id >= dir.capacity() / 128 || depth > 512) {
            throw new IOException("Bad compound file directory.");
        }
        int at = id * 128;
        // In-order walk: left sibling, this entry, then right sibling, so names come out in tree
        // order.
        collect(dir, dir.getInt(at + 0x44), depth + 1);
        // Type 2 marks a stream; other entries are not added and their children are never visited,
        // so only streams directly under the root are listed.
        if (dir.get(at + 0x42) == 2) {
            // The stored byte length counts the terminating UTF-16 null, so it is capped at 64,
            // halved and reduced by one: 12 gives 5 chars, and 0 gives 0 through the max.
            int length = Math.max(0, Math.min(dir.getShort(at + 0x40), 64) / 2 - 1);
            byte[] name = new byte[length * 2];
            // The relative get reads from the buffer position, so it is moved to the entry first;
            // the absolute getters ignore that position.
            dir.position(at);
            dir.get(name);
            names.add(new String(name, StandardCharsets.UTF_16LE));
            // The size is masked to unsigned, while the start sector stays signed.
            streams.add(new long[] {dir.getInt(at + 0x74), dir.getInt(at + 0x78) & 0xffffffffL});
        }
        collect(dir, dir.getInt(at + 0x48), depth + 1);
    }

    private int sectorOffset(int sector) throws IOException {
        // Sector n starts after a header block one sector long, at (n + 1) << shift, computed in
        // long so a large id cannot wrap: sector 0 of 512-byte sectors is at 512.
        long offset = (long) (sector + 1) << sectorShift;
        // Rejects negative ids and sectors not wholly inside the buffer.
        if (sector < 0 || offset + (1 << sectorShift) > data.capacity()) {
            throw new IOException("Sector out of range: " + sector);
        }
        return (int) offset;
    }

    /** The bytes of a sector chain, size bytes long (-1: the whole chain), from the file or from the mini stream. */
    private byte[] readChain(int start, int size, int[] table, int shift, byte[] source) throws IOException {
        int unit = 1 << shift;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Copies whole sectors until END_OF_CHAIN or until size bytes are gathered; the padding is
        // trimmed after the loop.
        for (int sector = start, steps = 0; sector != END_OF_CHAIN && (size < 0 || out.size() < size); steps++) {
            // A valid chain visits each sector at most once, so more steps than table entries
            // signals a cycle.
            if (sector < 0 || sector >= table.length || steps > table.length) {
                throw new IOException("Bad sector chain.");
            }
            if (source == null) {
                // A null source means file sectors, read from the wrapped array at offsets that
                // sectorOffset has checked.
                out.write(data.array(), sectorOffset(sector), unit);
            } else if ((sector + 1) * unit <= source.length) {
                out.write(source, sector * unit, unit);
            } else {
                throw new IOException("Mini sector out of range: " + sector);
            }
            sector = table[sector];
        }
        byte[] bytes = out.toByteArray();
        // A chain ending before size bytes is an error, not a short result.
        if (size >= 0 && bytes.length < size) {
            throw new IOException("Stream is truncated.");
        }
        // Trims the last sector's padding: size 700 over 512-byte sectors gathers 1024 bytes and
        // keeps 700.
        return size < 0 || bytes.length == size ? bytes : Arrays.copyOf(bytes, size);
    }

    /** Index of the stream of this name (compared ignoring case, as CFB does), or -1. */
    public int indexOf(String name) {
        // Linear scan; when two names differ only in case, the first match wins.
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }

    /** The content of a stream; IllegalArgumentException if there is none of this name. */
    public byte[] read(String name) {
        int index = indexOf(name);
        if (index < 0) {
            throw new IllegalArgumentException("No stream named " + name);
        }
        long[] stream = streams.get(index);
        try {
            // Below miniCutoff the bytes sit in the mini stream in mini-sector units, otherwise in
            // file sectors; with a cutoff of 4096, a 100-byte stream is read from mini sectors.
            return stream[1] < miniCutoff
                    ? readChain((int) stream[0], (int) stream[1], miniFat, miniShift, miniStream)
                    : readChain((int) stream[0], (int) stream[1], fat, sectorShift, null);
        } catch (IOException e) {
            // Wrapped as unchecked so read needs no IOException in its signature.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public MemoryStream openStream(String name) {
        // Read-only stream over the new array that read builds.
        return new MemoryStream(read(name), false);
    }
}
