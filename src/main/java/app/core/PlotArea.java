/*
 * Holds a chart's plot rectangle and data ranges, and turns values into device points and bar
 * widths; horizontal makes categories run along the height.
 */
package app.core;

import pdf.core.PointCodec;

/** Maps data values into the plot rectangle (device units, y down). */
public class PlotArea {
    public float left, top, width, height;
    public double xMin, xMax, yMin, yMax;
    public int categoryCount = 1;
    /** Gap between bar groups in percent of a bar, by group index. */
    public int[] gapWidths = {150};
    public boolean horizontal;

    /** Width of one bar: the category span less the gap, shared by overlapping bars. */
    public float categoryWidth(int seriesCount, int groupIndex, int overlap) {
        float span = (horizontal ? height : width) / categoryCount;
        // An index past the array uses the last gap. Example: width 600 and 3 categories give a
        // span of 200; gap 150 leaves 200 / 2.5 = 80 per group; 2 series with overlap 0 get 40
        // each, and with overlap 100 they get 80.
        float group = span / (1 + gapWidths[Math.min(groupIndex, gapWidths.length - 1)] / 100F);
        return group / (seriesCount - (seriesCount - 1) * overlap / 100F);
    }

    /** Device point of (x, y); clip keeps it inside the plot rectangle. */
    public long toDevice(double x, double y, boolean clip) {
        // y is flipped: yMin maps to top + height and yMax maps to top.
        double dx = left + (x - xMin) / (xMax - xMin) * width, dy = top + height - (y - yMin) / (yMax - yMin) * height;
        if (clip) {
            dx = Math.max(left, Math.min(left + width, dx));
            dy = Math.max(top, Math.min(top + height, dy));
        }
        return PointCodec.pack((float) dx, (float) dy);
    }
}
