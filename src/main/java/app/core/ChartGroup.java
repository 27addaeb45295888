/*
 * Mutable description of one chart-type group: type code, 3-D and stacked flags, its series and
 * its format options.
 */
package app.core;

/** The series of one chart type. Types 0, 2, 4, 6, 10 and 15 may carry trendlines; 10 is a bar/column group. */
public class ChartGroup {
    public int chartType;
    public boolean threeDimensional, stacked;
    /**
     * series and format are created here and never replaced, so callers change them in place
     * through the getters.
     */
    public final SeriesCollection series = new SeriesCollection();
    /** properties: 15 = bar direction (0 horizontal bars). */
    public final FormatOptions format = new FormatOptions();

    public ChartGroup(int chartType) {
        this.chartType = chartType;
    }

    public boolean isThreeDimensional() {
        return threeDimensional;
    }

    public boolean isStacked() {
        return stacked;
    }

    public int getChartType() {
        return chartType;
    }

    public SeriesCollection getSeries() {
        return series;
    }

    public FormatOptions getFormat() {
        return format;
    }
}
