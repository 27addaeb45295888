/*
 * A plain holder for an image's width and height, both zero by default.
 */
package app.core;

/** Image metadata: size in points (0 = take the placeholder's). */
public class ImageData {
    public float width, height;
}
