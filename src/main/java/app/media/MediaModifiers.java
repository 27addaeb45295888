/*
 * Wraps one boolean flag that is set at construction and writable afterwards.
 */
package app.media;

/** Whether media-specific sizes apply while measuring. */
public class MediaModifiers {
    public boolean active;

    public MediaModifiers(boolean active) {
        this.active = active;
    }
}
