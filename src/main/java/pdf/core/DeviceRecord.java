/*
 * A plain mutable holder whose widths array has one byte per glyph.
 */
package pdf.core;

/** One hdmx record: the widths of every glyph at one pixel size. */
public final class DeviceRecord {
    public int pixelSize;
    public int maxWidth;
    public byte[] widths;
}
