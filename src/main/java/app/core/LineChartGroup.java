/*
 * A chart group of type 10 with an index, an overlap and its own category axis, which is created
 * together with the group.
 */
package app.core;

/** The group of chart type 10: bars or columns, with an overlap in percent. */
public class LineChartGroup extends ChartGroup {
    public int index, overlap;
    public final CategoryAxis categoryAxis = new CategoryAxis();

    public LineChartGroup() {
        super(10);
    }

    public int getIndex() {
        return index;
    }

    public int getOverlap() {
        return overlap;
    }

    public CategoryAxis getCategoryAxis() {
        return categoryAxis;
    }
}
