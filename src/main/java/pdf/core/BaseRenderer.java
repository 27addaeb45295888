/*
 * Abstract sink for drawing commands. Each subclass implements one callback for every primitive a
 * page can draw, and all of them share the render context, fill flag and error context fixed at
 * construction. Points travel as packed longs, point runs as long arrays, and several shapes at
 * once as an array of arrays, so an implementation must decode them with the same packing as
 * whoever emits them.
 */
package pdf.core;

import app.core.ErrorContext;

/** Receives what a page draws. */
public abstract class BaseRenderer {
    public final RenderContext context;
    /**
     * Final, so a renderer keeps a single fill setting for its whole life.
     */
    public final boolean fill;
    public final ErrorContext errors;

    public BaseRenderer(RenderContext context, boolean fill, ErrorContext errors) {
        this.context = context;
        this.fill = fill;
        this.errors = errors;
    }

    public abstract void addCurve(Rect2 bounds, long p, long q);

    public abstract void addBezier(Rect2 bounds, long p, long q);

    public abstract void addArc(Rect2 bounds, long p, long q);

    public abstract void addPolyline(long[] points);

    public abstract void addPolygon(long[] points);

    /**
     * Each inner array is one separate shape, which is what sets it apart from a single
     * addPolyline call.
     */
    public abstract void addPolylines(long[][] shapes);

    public abstract void addRectHighlight(Rect2 r);

    public abstract void addRectFill(Rect2 r);

    public abstract void addRectStroke(Rect2 r);

    public abstract void addRectClip(Rect2 r);

    public abstract void addRectOutline(Rect2 outer, Rect2 inner, byte[] style);

    /**
     * Like addRectOutline, with an extra width argument; the two are separate entry points, and a
     * subclass must implement both.
     */
    public abstract void addRectOutlineWidth(Rect2 outer, Rect2 inner, byte[] style, int width);

    public abstract void addOriginLine(long endPoint);

    public abstract void addMarker(long origin, Rect2 r);

    public abstract void addImage(Shape shape, StrokeStyle style, Transform transform);

    /**
     * Text arrives as a string, while addGlyphs takes glyph indexes with the same style, quality,
     * size and paint arguments.
     */
    public abstract void addText(long scale, String s, boolean reverse, TextStyle style, int quality, float width, float height, Paint2 paint);

    public abstract void addPathPoint(long p, PathSink sink);

    public abstract void addGlyphs(long scale, int[] glyphs, TextStyle style, int quality, float width, float height, Paint2 paint);
}
