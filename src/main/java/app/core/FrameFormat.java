/*
 * Answers whether a paragraph has any direct frame setting by probing its owner's attributes.
 */
package app.core;

/** The frame settings of a paragraph, read from its owner's attributes. */
public class FrameFormat {
    public final AttributeProvider owner;

    public FrameFormat(AttributeProvider owner) {
        this.owner = owner;
    }

    /** True when the paragraph sets none of the frame properties (keys 1330 to 1400). */
    public boolean isDefault() {
        // Steps by 10, so eight keys are checked: 1330, 1340 up to 1400. The first non-null value
        // ends the scan.
        for (int key = 1330; key <= 1400; key += 10) {
            if (owner.getDirectAttribute(key) != null) return false;
        }
        return true;
    }
}
