/*
 * Attaches imported image data to the PDF result tree. importImage looks up an ImageShape by id
 * with a depth-first search through element children. When no shape has that id it creates one
 * directly under the result. It then sets the shape's stream and, when the data gives one, its
 * size.
 */
package app.core;

import pdf.core.Element;
import pdf.core.ImageShape;
import pdf.core.MemoryStream;
import pdf.core.PdfResult;
import pdf.core.Size;

public final class ImageImporter {
    /**
     * Puts the image stream into the result's image element of that id (a new one at the origin when
     * none has it), sized by the image data when it gives a size. Fonts are for vector images with text.
     */
    public static void importImage(PdfResult result, long id, MemoryStream stream, ImageData image, FontCache fonts) {
        ImageShape shape = find(result, id);
        if (shape == null) {
            // The new shape takes the image data's size even when that size is zero; only a
            // positive size overrides it further down.
            shape = new ImageShape(0, Size.of(image.width, image.height), pdf.core.Transform.identity(), null);
            shape.parent = result;
            result.children.add(shape);
        }
        shape.image = stream;
        // Both dimensions must be positive, so an existing shape keeps its size when the data
        // gives 0.
        if (image.width > 0 && image.height > 0) shape.size = Size.of(image.width, image.height);
    }

    static ImageShape find(Element e, long id) {
        for (Object c : e.children) {
            if (c instanceof ImageShape && ((ImageShape) c).id == id) return (ImageShape) c;
            // Children that are not Elements are not searched, and the first match in child order
            // wins.
            ImageShape s = c instanceof Element ? find((Element) c, id) : null;
            if (s != null) return s;
        }
        return null;
    }
}
