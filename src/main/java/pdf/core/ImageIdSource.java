/*
 * Exposes a long image id for objects that stand for an image.
 */
package pdf.core;

public interface ImageIdSource {
    long getImageId();
}
