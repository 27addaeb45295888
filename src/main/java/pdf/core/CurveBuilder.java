/*
 * Builds the outline of a stroked path as a PathVisitor, taking begin for each segment, then
 * addLine or addCurve for each node, then processSegment. Each node's points are pushed half the
 * stroke width to both sides, and adjoining offset lines are joined where they cross, filling
 * leftSide and rightSide. processSegment stores the result in pathState.segments. currentSegment
 * and both sides are shared between calls, so begin must come first for each segment and pathState
 * must be set beforehand.
 */
package pdf.core;

import geometry.Vec2;
import support.ArrayHolder;

import java.util.ArrayList;

public final class CurveBuilder implements PathVisitor {
    public Segment currentSegment;
    public float strokeWidth;
    public Segment leftSide;
    public Segment rightSide;
    public OutlineState pathState;

    /**
     * Solves the two lines a*x + b*y = c by Cramer's rule, with x read from the low 32 bits as
     * float bits. Parallel lines (g near zero) fall back to firstEnd. E.g. (0,0)-(2,0) and
     * (1,-1)-(1,1) give a=0, b=-2, c=0, d=2, e=0, f=2, g=4, so x=1 and y=0.
     */
    public static long intersectLines(long firstStart, long firstEnd, long secondStart, long secondEnd) {
        var a = PointCodec.getY(firstEnd) - PointCodec.getY(firstStart);
        var b = Float.intBitsToFloat((int) firstStart) - Float.intBitsToFloat((int) firstEnd);
        var c = Float.intBitsToFloat((int) firstStart) * a + PointCodec.getY(firstStart) * b;
        var d = PointCodec.getY(secondEnd) - PointCodec.getY(secondStart);
        var e = Float.intBitsToFloat((int) secondStart) - Float.intBitsToFloat((int) secondEnd);
        var f = Float.intBitsToFloat((int) secondStart) * d + PointCodec.getY(secondStart) * e;
        var g = a * e - d * b;
        if (!NumUtil.isNearZero(g)) {
            float intersectX = (e * c - b * f) / g;
            float intersectY = (a * f - d * c) / g;
            float minX = NumUtil.minOf(Float.intBitsToFloat((int) firstStart), Float.intBitsToFloat((int) firstEnd), Float.intBitsToFloat((int) secondStart), Float.intBitsToFloat((int) secondEnd));
            float maxX = NumUtil.maxOf(Float.intBitsToFloat((int) firstStart), Float.intBitsToFloat((int) firstEnd), Float.intBitsToFloat((int) secondStart), Float.intBitsToFloat((int) secondEnd));
            float minY = NumUtil.minOf(PointCodec.getY(firstStart), PointCodec.getY(firstEnd), PointCodec.getY(secondStart), PointCodec.getY(secondEnd));
            float maxY = NumUtil.maxOf(PointCodec.getY(firstStart), PointCodec.getY(firstEnd), PointCodec.getY(secondStart), PointCodec.getY(secondEnd));
            // The bounding box grows by 1 per side, and a crossing may lie up to half its size
            // beyond it; in the example x may range from -3 to 5.
            minX -= 1.0F;
            maxX += 1.0F;
            minY -= 1.0F;
            maxY += 1.0F;
            float hw = (maxX - minX) / 2.0F;
            float hh = (maxY - minY) / 2.0F;
            // reject intersections far outside the segments' bounds
            if (!(intersectX < minX - hw) && !(intersectX > maxX + hw) && !(intersectY < minY - hh) && !(intersectY > maxY + hh)) {
                return PointCodec.pack(intersectX, intersectY);
            }
        }

        return firstEnd;
    }

    /**
     * theta is the direction from p2 to p1, and (sin theta, -cos theta) is a unit normal to it, so
     * a negative distance selects the other side. E.g. p1=(0,0), p2=(10,0) gives theta=pi, dx
     * about 0 and dy equal to distance.
     */
    public static long[] offsetSegment(long p1, long p2, float distance) {
        double v = PointCodec.getY(p1) - PointCodec.getY(p2);
        double u = Float.intBitsToFloat((int) p1) - Float.intBitsToFloat((int) p2);
        double theta = Math.atan2(v, u);
        double dx = distance * (float) Math.sin(theta);
        double dy = -distance * (float) Math.cos(theta);
        float x1 = (float) (dx + Float.intBitsToFloat((int) p1));
        float y1 = (float) dy;
        float x2 = (float) (dx + Float.intBitsToFloat((int) p2));
        float y2 = (float) dy;
        return new long[]{Vec2.shifted(y1, x1, p1), Vec2.shifted(y2, x2, p2)};
    }

    /**
     * Next node's start, wrapping to the first node on a closed segment, or node's own end when it
     * is last in an open one; indexOf makes each call a linear scan.
     */
    public final long nextPoint(PathNode node) {
        var index = currentSegment.nodes.indexOf(node) + 1;
        if (index < currentSegment.nodes.size()) {
            return ((PathNode) currentSegment.nodes.get(index)).startPoint();
        } else if (currentSegment.closed) {
            return ((PathNode) currentSegment.nodes.get(0)).startPoint();
        } else {
            return node.endPoint();
        }
    }

    /**
     * Mirror of nextPoint, falling back to node's own start for the first node of an open segment.
     */
    public final long previousPoint(PathNode node) {
        var index = currentSegment.nodes.indexOf(node) - 1;
        if (index >= 0) {
            return ((PathNode) currentSegment.nodes.get(index)).endPoint();
        } else if (currentSegment.closed) {
            return ((PathNode) currentSegment.nodes.get(currentSegment.nodes.size() - 1)).endPoint();
        } else {
            return node.startPoint();
        }
    }

    @Override
    public final boolean processSegment(Segment segment) {
        // A closed segment yields two separate closed outlines, one per side.
        if (segment.closed) {
            leftSide.closed = true;
            this.rightSide.closed = true;
            ListUtil.append(this.pathState.segments, this.leftSide);
            ListUtil.append(this.pathState.segments, this.rightSide);
        } else {
            // an open outline is the left side followed by the reversed right side
            ArrayList rightNodes = this.rightSide.nodes;
            int size = rightNodes.size();
            // rightSide already runs backward because addOffsets prepends to it, and reversing
            // each node keeps the joined loop continuous.
            for (int i = 0; i < size; i++) {
                ListUtil.append(leftSide.nodes, ((PathNode) rightNodes.get(i)).reversed());
            }
            leftSide.closed = true;
            ListUtil.append(this.pathState.segments, this.leftSide);
        }

        return true;
    }

    /**
     * For each corner, the lines from the previous point (startPoint, then the previous corner)
     * and to the next point (the next corner, or endPoint after the last) are offset by half the
     * stroke width on both sides, and each side's two offset lines are intersected to give that
     * corner's new point. The holders return one point per control point.
     */
    public final void computeOffsets(PointList controlPoints, long startPoint, long endPoint, ArrayHolder leftPoints, ArrayHolder rightPoints) {
        leftPoints.value = new long[controlPoints.count];
        rightPoints.value = new long[controlPoints.count];

        for (int i = 0; i < controlPoints.count; ++i) {
            long startLineEnd = controlPoints.get(i);
            long endLineStart = i < controlPoints.count - 1 ? controlPoints.get(i + 1) : endPoint;
            float halfWidth = strokeWidth / 2.0F;
            long[] line1LeftOffset = offsetSegment(startPoint, startLineEnd, halfWidth);
            long[] line2LeftOffset = offsetSegment(startLineEnd, endLineStart, halfWidth);
            long[] line1RightOffset = offsetSegment(startPoint, startLineEnd, -halfWidth);
            long[] line2RightOffset = offsetSegment(startLineEnd, endLineStart, -halfWidth);
            long leftPoint;
            long rightPoint;
            // A zero-length line has no direction, so the other line's offset point is used
            // instead of an intersection.
            if (PointCodec.samePoint(startPoint, startLineEnd)) {
                leftPoint = line2LeftOffset[0];
                rightPoint = line2RightOffset[0];
            } else if (PointCodec.samePoint(startLineEnd, endLineStart)) {
                leftPoint = line1LeftOffset[1];
                rightPoint = line1RightOffset[1];
            } else {
                leftPoint = intersectLines(line1LeftOffset[0], line1LeftOffset[1], line2LeftOffset[0], line2LeftOffset[1]);
                rightPoint = intersectLines(line1RightOffset[0], line1RightOffset[1], line2RightOffset[0], line2RightOffset[1]);
            }

            long[] offsetPoints = new long[]{leftPoint, rightPoint};
            ((long[]) leftPoints.value)[i] = offsetPoints[0];
            // open paths collect the right side in reverse order
            var rightIndex = this.currentSegment.closed ? i : ((long[]) rightPoints.value).length - i - 1;
            ((long[]) rightPoints.value)[rightIndex] = offsetPoints[1];
            // This corner becomes the previous point of the next one.
            startPoint = startLineEnd;
        }
    }

    /**
     * Prepending keeps an open segment's right side in reverse path order, which processSegment
     * relies on.
     */
    public final void addOffsets(PathNode left, PathNode right) {
        ListUtil.append(leftSide.nodes, left);
        if (currentSegment.closed) {
            ListUtil.append(rightSide.nodes, right);
        } else {
            rightSide.nodes.add(0, right);
        }
    }

    @Override
    public final void begin(Segment segment) {
        // New side lists per segment, so the previous segment's sides must already be in
        // pathState.
        currentSegment = segment;
        leftSide = new Segment(0);
        rightSide = new Segment(0);
    }

    @Override
    public final boolean addLine(LinePath node) {
        long startPoint = previousPoint(node);
        long endPoint = nextPoint(node);
        ArrayHolder leftPoints = new ArrayHolder(null, 18);
        ArrayHolder rightPoints = new ArrayHolder(null, 18);
        computeOffsets(node.points, startPoint, endPoint, leftPoints, rightPoints);
        addOffsets(new LinePath((long[]) leftPoints.value, false), new LinePath((long[]) rightPoints.value, false));
        return true;
    }

    @Override
    public final boolean addCurve(CubicPath node) {
        // The start, both control points and the end are offset as four corners, giving a cubic of
        // four points per side.
        long startPoint = previousPoint(node);
        long endPoint = nextPoint(node);
        PointList controlPoints = new PointList();
        controlPoints.add(node.start);
        controlPoints.add(node.firstControl);
        controlPoints.add(node.secondControl);
        controlPoints.add(node.end);
        ArrayHolder leftPoints = new ArrayHolder(null, 18);
        ArrayHolder rightPoints = new ArrayHolder(null, 18);
        computeOffsets(controlPoints, startPoint, endPoint, leftPoints, rightPoints);
        addOffsets(new CubicPath((long[]) leftPoints.value), new CubicPath((long[]) rightPoints.value));
        return true;
    }
}
