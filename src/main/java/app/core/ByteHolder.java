/*
 * Holds one data object of any type, set directly through the public field.
 */
package app.core;

public class ByteHolder {
    public Object data;

    public ByteHolder(int unused) {
    }
}
