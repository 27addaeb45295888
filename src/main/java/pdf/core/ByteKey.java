/*
 * Wraps a byte array as a hash key compared by content; null or any length other than 10 is
 * replaced by a new 10-byte array, so bytes always has length 10.
 */
package pdf.core;

public final class ByteKey {
    public final byte[] bytes;

    public ByteKey(byte[] value) {
        if (value == null) {
            value = new byte[10];
        }

        this.bytes = value.length != 10 ? new byte[10] : value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (this == obj) {
            return true;
        } else if (obj.getClass() != ByteKey.class) {
            return false;
        } else {
            ByteKey key = (ByteKey) obj;
            return NumUtil.arraysEqual(this.bytes, key.bytes);
        }
    }

    @Override
    public final int hashCode() {
        var value = this.bytes;
        int num = value.length;
        int hash = 0;

        for (int i = 0; i < num; i++) {
            // Bytes are mixed as unsigned values and overflow just wraps; e.g. {1, 2} gives 1,
            // then 1*397 ^ 2 = 399.
            hash = hash * 397 ^ value[i] & 0xFF;
        }

        return hash;
    }
}
