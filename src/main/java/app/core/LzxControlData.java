/*
 * Holds the LZXC reset interval and window size, which are set after construction, together with
 * fixed flags and a version.
 */
package app.core;

/** LZXC control data: reset interval (in blocks) and window size in bytes. */
public class LzxControlData {
    public int resetInterval;
    public int windowSize;
    public final byte flags;
    public final int version;

    public LzxControlData(byte flags, int version) {
        this.flags = flags;
        this.version = version;
    }
}
