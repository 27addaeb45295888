/*
 * Holds the latent flags and priority of one style under a fixed built-in id; the flags and
 * priority can still be changed after construction.
 */
package app.core;

/** The latent settings of one built-in style. */
public class LatentStyleInfo {
    public final int id;
    public boolean locked, quickFormat, semiHidden, unhideWhenUsed;
    public int priority;

    /**
     * The parameter order differs from the field order: priority comes before unhideWhenUsed.
     */
    public LatentStyleInfo(int id, boolean locked, boolean quickFormat, boolean semiHidden, int priority, boolean unhideWhenUsed) {
        this.id = id;
        this.locked = locked;
        this.quickFormat = quickFormat;
        this.semiHidden = semiHidden;
        this.priority = priority;
        this.unhideWhenUsed = unhideWhenUsed;
    }
}
