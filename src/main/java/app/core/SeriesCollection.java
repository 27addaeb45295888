/*
 * A list of chart series with a count accessor.
 */
package app.core;

import java.util.ArrayList;

public class SeriesCollection extends ArrayList<ChartSeries> {
    public int getCount() {
        return size();
    }
}
