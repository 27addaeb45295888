/*
 * Wraps payload bytes with equality based on their content.
 */
package app.core;

import java.util.Arrays;

/** Binary payload bytes. */
public final class PayloadData {
    public final byte[] bytes;

    public PayloadData(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Clones the array, so the copy is independent; the constructor instead keeps the caller's
     * array, so later changes to that array alter equals and hashCode.
     */
    public PayloadData duplicate() {
        return new PayloadData(bytes.clone());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PayloadData && Arrays.equals(bytes, ((PayloadData) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
