/*
 * Immutable pair of two Polyline references, both fixed when the pair is built.
 */
package pdf.core;

public final class FontPair
{
    public final Polyline first;
    public final Polyline second;
    
    public FontPair(final Polyline first, final Polyline second) {
        this.first = first;
        this.second = second;
    }
}
