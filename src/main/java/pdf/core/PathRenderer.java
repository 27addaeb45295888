/*
 * Measures the extent of drawing calls. Each shape, line, image or text call is cut down to a few
 * packed points. Those points go to the rasterizer's output target (text goes to a text target)
 * and are folded into the public minX/maxX/minY/maxY box. A point is a long whose low 32 bits hold
 * the x float. Stroked geometry widens the box by half the current stroke width on each side, and
 * text by nothing. Rectangles add two opposite corners; curves, Béziers and arcs add their end
 * points plus one emit for each axis a counter-clockwise sweep around their bounds' centre
 * crosses.
 */
package pdf.core;

import app.core.ErrorContext;
import pdf.core.GlyphRun;
import geometry.Vec2;

/**
 * Renderer that only accumulates the bounding box of the geometry passed to it.
 */
public final class PathRenderer extends BaseRenderer {

  public PathRenderer(final RenderContext context, final boolean fill, final ErrorContext errors) {
    super(context, fill, errors);
  }

  /**
   * Two opposite corners are enough for an axis-aligned box: a rect at x=2, y=3, width 4, height 5
   * adds (2,3) and (6,8), each widened by half the stroke width.
   */
  public final void addRect(final Rect2 s) {
    final float lineWidth = getHalfWidth();
    final long[] pts = {Geometry.pack(s.x, s.y), Geometry.pack(s.x + s.width, s.y + s.height), };
    addPoints(pts, lineWidth);
  }

  /**
   * Curves, Béziers and arcs all go through addSegment, so each one adds its end points plus the
   * sides of its bounds that it passes.
   */
  @Override
  public final void addCurve(final Rect2 bounds, final long p, final long q) { addSegment(bounds, p, q); }
  @Override
  public final void addBezier(final Rect2 bounds, final long p, final long q) { addSegment(bounds, p, q); }
  @Override
  public final void addArc(final Rect2 bounds, final long p, final long q) { addSegment(bounds, p, q); }
  @Override
  public final void addPolyline(final long[] points) { addPoints(points, getHalfWidth()); }
  @Override
  public final void addPolygon(final long[] points) { addPoints(points, getHalfWidth()); }

  /**
   * The half width is read once and used for every shape; an empty outer array adds nothing.
   */
  @Override
  public final void addPolylines(final long[][] shapes) {
    final float lineWidth = getHalfWidth();
    for (int i = 0; i < shapes.length; i++) {
      final long[] s = shapes[i];
      addPoints(s, lineWidth);
    }
  }

  @Override
  public final void addRectHighlight(final Rect2 s) { addRect(s); }
  @Override
  public final void addRectFill(final Rect2 s) { addRect(s); }
  @Override
  public final void addRectStroke(final Rect2 b) { addRect(b); }
  @Override
  public final void addRectClip(final Rect2 s) { addRect(s); }

  /**
   * Only the inner rectangle is measured.
   */
  @Override
  public final void addRectOutline(final Rect2 outer, final Rect2 inner, final byte[] style) {
    addRect(inner);
  }

  @Override
  public final void addRectOutlineWidth(final Rect2 b, final Rect2 s, final byte[] style, final int width) {
    addRect(s);
  }

  /**
   * The line runs from the rasterizer's current origin to endPoint and is measured by its two
   * ends.
   */
  @Override
  public final void addOriginLine(final long endPoint) {
    final float w = getHalfWidth();
    final long p = context.rasterizer.origin;
    final long[] pts = new long[] {p, endPoint, };
    addPoints(pts, w);
  }

  @Override
  public final void addMarker(final long origin, final Rect2 a) { addRect(a); }

  /**
   * The image counts as the bounds rectangle of its outer shape, widened by the stroke half width
   * like any rect.
   */
  @Override
  public final void addImage(final Shape outer, final StrokeStyle style, final Transform extent) { addRect(outer.bounds); }

  /**
   * Text and glyph calls both build a GlyphRun and measure it through addGlyphQuad, so neither is
   * widened by the stroke.
   */
  @Override
  public final void addText(final long scale, final String s, final boolean reverse, final TextStyle style, final int quality, final float width, final float height, final Paint2 paint) {
    final GlyphRun run = GlyphRun.fromText(s, reverse, style, context);
    addGlyphQuad(scale, run, quality, width, height);
  }

  @Override
  public final void addPathPoint(final long p, final PathSink sink) { addPoint(getHalfWidth(), p); }

  @Override
  public final void addGlyphs(final long scale, final int[] glyphs, final TextStyle style, final int quality, final float width, final float height, final Paint2 paint) {
    final GlyphRun run = GlyphRun.fromGlyphs(glyphs, style, context);
    addGlyphQuad(scale, run, quality, width, height);
  }

  /**
   * These are the running extremes of everything measured. They start at 0f and only move outward
   * through Math.min/max, so the box always holds the origin unless a caller sets them first.
   */
  public float minX, maxX, minY, maxY;

  /**
   * Gives 0 when the rasterizer has no stroke style, so geometry then widens nothing; a stroke
   * width of 3 gives 1.5.
   */
  public final float getHalfWidth() {
    final StrokeStyle state = context.rasterizer.getStrokeStyle();
    return (state!=null) ? state.width * 0.5f : 0f;
  }

  /**
   * Sends the point to the output target and then widens the box, the same as addPoints with one
   * element.
   */
  public final void addPoint(final float lineWidth, final long p) {
    final long[] pts = new long[] {p, };
    context.rasterizer.output.target().addPoints(pts, pts.length);
    expandBounds(lineWidth, pts[0]);
  }

  /**
   * The whole array is sent as one batch, then each point widens the box in turn; an empty array
   * changes nothing.
   */
  public final void addPoints(final long[] points, final float lineWidth) {
    context.rasterizer.output.target().addPoints(points, points.length);
    for (int i = 0; i < points.length; i++)
      expandBounds(lineWidth, points[i]);
  }

  /**
   * x is the float in the low 32 bits of p and y comes from Geometry.yOf. For p = (10, 5) and hw =
   * 1, the box grows to take in x 9..11 and y 4..6.
   */
  public final void expandBounds(final float hw, final long p) {
    minX = Math.min(minX, Float.intBitsToFloat((int) p) - hw);
    minY = Math.min(minY, Geometry.yOf(p) - hw);
    maxX = Math.max(maxX, Float.intBitsToFloat((int) p) + hw);
    maxY = Math.max(maxY, Geometry.yOf(p) + hw);
  }

  // Text widens the bounds by the corners of its placed box only, without stroke width.
  public final void addGlyphQuad(final long scale, final GlyphRun run, final int quality, final float width, final float height) {
    // size packs the run width in its low 32 bits and a height read by Sizes.heightOf. The corners
    // span (0,0) to (width, height) in the run's own coordinates with no offset, and go to a text
    // target built from quality, scale, width, height and size.
    final long size = run.size;
    final PointTarget target = context.rasterizer.textTarget(quality, scale, width, height, size);
    final float runWidth = Float.intBitsToFloat((int) size);
    final long[] corners = {Geometry.pack(0.0f, 0.0f), Geometry.pack(runWidth, 0.0f), Geometry.pack(0.0f, Sizes.heightOf(size)),
      Geometry.pack(runWidth, Sizes.heightOf(size))};
    target.addPoints(corners, 4);
    for (int i = 0; i < 4; i++)
      expandBounds(0.0f, corners[i]);
  }

  /**
   * Quadrants are chosen by sign with y up: 1 takes x>0, y>=0; 2 takes x<=0, y>0; 3 takes x<0,
   * y<=0; 4 takes the rest, which is x>=0 with y<0, the centre (0,0) itself and any NaN. So each
   * half-axis falls in exactly one quadrant, and the result is always 1 to 4.
   */
  public static int quadrant(final long p) {
    final float x = Float.intBitsToFloat((int) p);
    if (x > 0f && Geometry.yOf(p) >= 0f)
      return 1;
    if (x <= 0f && Geometry.yOf(p) > 0f)
      return 2;
    if (x < 0f && Geometry.yOf(p) <= 0f)
      return 3;
    return 4;
  }

  /**
   * After adding both ends, one Vec2.emit runs for each axis the counter-clockwise sweep from p to
   * q crosses: positive x with (centre, right), positive y with (topleft, middle), negative x with
   * (centre, left), negative y with (bottomright, middle).
   */
  public final void addSegment(final Rect2 b, final long p, final long q) {
    final float lineWidth = getHalfWidth();

    addPoints(new long[] {p, q}, lineWidth);

    final long topleft = Geometry.pack(b.x, b.y);
    final long bottomright = Geometry.pack(b.x + b.width, b.y + b.height);
    final float left = Float.intBitsToFloat((int) topleft);
    final float right = Float.intBitsToFloat((int) bottomright);
    final long centre = Geometry.pack(
      (right + left) / 2.0f,
      (Geometry.yOf(bottomright) + Geometry.yOf(topleft)) / 2.0f
    );
    // middle is the centre's x, while left and right are the x edges of b.
    final float middle = Float.intBitsToFloat((int) centre);

    // End points relative to the centre of the bounds, y growing upwards as quadrant() takes it.
    final long a1 = Geometry.pack(Float.intBitsToFloat((int) p) - middle, Geometry.yOf(centre) - Geometry.yOf(p));
    final long a2 = Geometry.pack(Float.intBitsToFloat((int) q) - middle, Geometry.yOf(centre) - Geometry.yOf(q));

    // Worked case: b = (0,0,10,10) has centre (5,5). p = (10,5) gives a1 = (5,0), quadrant 1, and
    // q = (5,0) gives a2 = (0,5), quadrant 2. Only the (topleft, middle) emit runs, for the top
    // side crossed between them.
    final int q1 = quadrant(a1);
    final int q2 = quadrant(a2);

    // Emits within a case do not follow the sweep order: 1 to 4 crosses top, left and bottom, but
    // emits bottom first.
    switch (q1) {
    default:
      throw new IllegalStateException("Unknown quarter.");
    case 1: // First quarter
      switch (q2) {
      default:
        throw new IllegalStateException("Unknown quarter.");
      case 1: // First quarter
        // Same quadrant: nothing more is added only when a2 follows a1 counter-clockwise, the way
        // of the cycle (here: left of and above a1). Otherwise all four boundary emits run. The
        // other same-quadrant cases use their own pair of comparisons.
        if ((Float.intBitsToFloat((int) a2) < Float.intBitsToFloat((int) a1)) && (Geometry.yOf(a2) > Geometry.yOf(a1)))
          ;
        else
          {
            // This branch is also reached when a1 equals a2, for example when p equals q, because
            // both tests are strict; the sweep then counts as a full turn.
            Vec2.emit(centre, right, this, lineWidth);
            Vec2.emit(bottomright, middle, this, lineWidth);
            Vec2.emit(centre, left, this, lineWidth);
            Vec2.emit(topleft, middle, this, lineWidth);
          }
        break;
      case 2: // Second quarter
        Vec2.emit(topleft, middle, this, lineWidth);
        break;
      case 3: // Third quarter
        Vec2.emit(centre, left, this, lineWidth);
        Vec2.emit(topleft, middle, this, lineWidth);
        break;
      case 4: // Fourth quarter
        Vec2.emit(bottomright, middle, this, lineWidth);
        Vec2.emit(centre, left, this, lineWidth);
        Vec2.emit(topleft, middle, this, lineWidth);
        break;
      }
      break;
    case 2: // Second quarter
      switch (q2) {
      default:
        throw new IllegalStateException("Unknown quarter.");
      case 1: // First quarter
        Vec2.emit(centre, right, this, lineWidth);
        Vec2.emit(bottomright, middle, this, lineWidth);
        Vec2.emit(centre, left, this, lineWidth);
        break;
      case 2: // Second quarter
        // In quadrant 2 the counter-clockwise direction moves toward smaller x and smaller y, so
        // both must drop for nothing to be added.
        if ((Float.intBitsToFloat((int) a2) < Float.intBitsToFloat((int) a1)) && (Geometry.yOf(a2) < Geometry.yOf(a1)))
          ;
        else
          {
            Vec2.emit(topleft, middle, this, lineWidth);
            Vec2.emit(centre, right, this, lineWidth);
            Vec2.emit(bottomright, middle, this, lineWidth);
            Vec2.emit(centre, left, this, lineWidth);
          }
        break;
      case 3: // Third quarter
        Vec2.emit(centre, left, this, lineWidth);
        break;
      case 4: // Fourth quarter
        Vec2.emit(bottomright, middle, this, lineWidth);
        Vec2.emit(centre, left, this, lineWidth);
        break;
      }
      break;
    case 3: // Third quarter
      switch (q2) {
      default:
        throw new IllegalStateException("Unknown quarter.");
      case 1: // First quarter
        Vec2.emit(centre, right, this, lineWidth);
        Vec2.emit(bottomright, middle, this, lineWidth);
        break;
      case 2: // Second quarter
        Vec2.emit(topleft, middle, this, lineWidth);
        Vec2.emit(centre, right, this, lineWidth);
        Vec2.emit(bottomright, middle, this, lineWidth);
        break;
      case 3: // Third quarter
        // In quadrant 3 the counter-clockwise direction moves toward larger x and smaller y.
        if ((Float.intBitsToFloat((int) a2) > Float.intBitsToFloat((int) a1)) && (Geometry.yOf(a2) < Geometry.yOf(a1)))
          ;
        else
          {
            Vec2.emit(centre, left, this, lineWidth);
            Vec2.emit(topleft, middle, this, lineWidth);
            Vec2.emit(centre, right, this, lineWidth);
            Vec2.emit(bottomright, middle, this, lineWidth);
          }
        break;
      case 4: // Fourth quarter
        Vec2.emit(bottomright, middle, this, lineWidth);
        break;
      }
      break;
    case 4: // Fourth quarter
      switch (q2) {
      default:
        throw new IllegalStateException("Unknown quarter.");
      case 1: // First quarter
        Vec2.emit(centre, right, this, lineWidth);
        break;
      case 2: // Second quarter
        Vec2.emit(topleft, middle, this, lineWidth);
        Vec2.emit(centre, right, this, lineWidth);
        break;
      case 3: // Third quarter
        Vec2.emit(centre, left, this, lineWidth);
        Vec2.emit(topleft, middle, this, lineWidth);
        Vec2.emit(centre, right, this, lineWidth);
        break;
      case 4: // Fourth quarter
        // In quadrant 4 the counter-clockwise direction moves toward larger x and larger y.
        if ((Float.intBitsToFloat((int) a2) > Float.intBitsToFloat((int) a1)) && (Geometry.yOf(a2) > Geometry.yOf(a1)))
          ;
        else
          {
            Vec2.emit(bottomright, middle, this, lineWidth);
            Vec2.emit(centre, left, this, lineWidth);
            Vec2.emit(topleft, middle, this, lineWidth);
            Vec2.emit(centre, right, this, lineWidth);
          }
        break;
      }
      break;
    }
  }

} // PathRenderer
