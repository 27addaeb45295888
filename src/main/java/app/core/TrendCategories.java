/*
 * Keeps the category values of one series for trendline fitting. get wraps one value in a new
 * CategoryValue on each call, and isIndirect tells callers to use positions 1, 2, 3 in place of
 * the stored values.
 */
package app.core;

/** Category values of a series; indirect (text) categories are placed at 1, 2, 3 ... */
public class TrendCategories {
    public final double[] values;
    public final boolean indirect;

    public TrendCategories(double[] values, boolean indirect) {
        this.values = values;
        this.indirect = indirect;
    }

    public boolean isIndirect() {
        return indirect;
    }

    public CategoryValue get(int index) {
        return new CategoryValue(values[index]);
    }
}
