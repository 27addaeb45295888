/*
 * Places an untyped image in the render tree with a position, size and transform, and numbers
 * instances as they are created.
 */
package pdf.core;

import java.util.concurrent.atomic.AtomicLong;

/** An image placed at a position with a size and transform; each gets a new id. */
public class ImageShape extends Element {
    private static final AtomicLong IDS = new AtomicLong();
    /**
     * Ids start at 1 and rise by one per instance, taken atomically across threads.
     */
    public long id = IDS.incrementAndGet();
    public long position;
    public Size size;
    public Transform transform;
    public Object image;

    public ImageShape(long position, Size size, Transform transform, Object image) {
        this.position = position;
        this.size = size;
        this.transform = transform;
        this.image = image;
    }
}
