/*
 * A series' values and categories, both replaceable, and a raw, initially empty list of its
 * trendlines.
 */
package app.core;

import java.util.ArrayList;

/** A chart series: its values, categories and trendlines. */
public class ChartSeries {
    public final ArrayList trendlines = new ArrayList();
    public double[] values;
    public TrendCategories categories;

    public ChartSeries(double[] values, TrendCategories categories) {
        this.values = values;
        this.categories = categories;
    }
}
