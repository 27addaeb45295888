/*
 * Turns a series into the points of a trendline curve. computePoints reads y from the series
 * values and x from its categories, then uses fit to get a least-squares polynomial in a
 * transformed space. It samples that polynomial back into packed float points held in points.
 * Exponential, logarithmic and power fits become straight-line fits by taking logs of y, x or
 * both, and exp undoes the y log on the way out. points is rebuilt on every call and stays empty
 * when too few usable points remain.
 */
package app.core;

import pdf.core.PointCodec;
import pdf.core.PointList;

/**
 * A series trendline. Types: 0 exponential, 1 linear, 2 logarithmic, 3 moving average, 4 polynomial,
 * 5 power. options: 7 = moving-average period, 8 = polynomial order (default 2).
 */
public class Trendline {
    static final int SAMPLES = 50;
    public final ChartSeries series;
    public final int type;
    public boolean visible = true;
    public PointList points;
    public final SeriesFormat format = new SeriesFormat();
    public final FormatOptions options = new FormatOptions();

    public Trendline(ChartSeries series, int type) {
        this.series = series;
        this.type = type;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getType() {
        return type;
    }

    public SeriesFormat getFormat() {
        return format;
    }

    public TrendCategories getCategories() {
        return series.categories;
    }

    /**
     * Fits the type to the series (x = category value, or its 1-based position for indirect categories)
     * and samples the curve from the first to the last x; a moving average keeps the data points.
     * Exponential and power fits drop values <= 0, logarithmic and power fits x <= 0.
     */
    public void computePoints() {
        double[] ys = series.values;
        int n = ys.length;
        double[] xs = new double[n];
        // For indirect categories x is the 1-based position: the first value gets x = 1, the
        // second x = 2.
        for (int i = 0; i < n; i++) xs[i] = getCategories().isIndirect() ? i + 1 : getCategories().get(i).getValue();
        points = new PointList();
        if (type == 3) {
            for (int i = 0; i < n; i++) points.add(PointCodec.pack((float) xs[i], (float) ys[i]));
            return;
        }
        // Example: power y = a x^b becomes ln y = ln a + b ln x, so both axes take logs;
        // exponential takes the log of y only, logarithmic of x only.
        boolean logX = type == 2 || type == 5, logY = type == 0 || type == 5;
        int m = 0;
        double[] tx = new double[n], ty = new double[n];
        double lo = Double.MAX_VALUE, hi = -Double.MAX_VALUE;
        for (int i = 0; i < n; i++) {
            // Points whose log is undefined are skipped, and lo and hi track the raw x of the kept
            // points only.
            if (logX && xs[i] <= 0 || logY && ys[i] <= 0) continue;
            tx[m] = logX ? Math.log(xs[i]) : xs[i];
            ty[m++] = logY ? Math.log(ys[i]) : ys[i];
            lo = Math.min(lo, xs[i]);
            hi = Math.max(hi, xs[i]);
        }
        // The polynomial order comes from option 8 and must be stored as an Integer, with 2 as the
        // default; every other type fits degree 1.
        int degree = type == 4 ? (Integer) options.properties.getOrDefault(8, 2) : 1;
        // A degree-d fit needs at least d+1 points. With fewer, or with none kept, points stays
        // empty and the lo and hi sentinels are never used.
        if (m <= degree) return;
        double[] c = fit(tx, ty, m, degree);
        // A straight line needs only its two end points; curves get SAMPLES points.
        int count = type == 1 ? 2 : SAMPLES;
        for (int k = 0; k < count; k++) {
            // Example: lo 1, hi 10 and count 50 give x = 1, 1 + 9/49, and so on up to 10.
            double x = lo + (hi - lo) * k / (count - 1), t = logX ? Math.log(x) : x, y = 0;
            // Horner's rule: for degree 2 this computes (c2 t + c1) t + c0.
            for (int j = degree; j >= 0; j--) y = y * t + c[j];
            points.add(PointCodec.pack((float) x, (float) (logY ? Math.exp(y) : y)));
        }
    }

    /** Least-squares polynomial coefficients c0..c[degree] (normal equations, Gaussian elimination). */
    static double[] fit(double[] x, double[] y, int n, int degree) {
        // a is the augmented matrix of the normal equations: a[r][k] sums x^(r+k) and a[r][d] sums
        // x^r times y.
        int d = degree + 1;
        double[][] a = new double[d][d + 1];
        for (int i = 0; i < n; i++) {
            // p holds the powers x^0 to x^(2d-1), which covers the largest index needed, r+k =
            // 2d-2.
            double[] p = new double[2 * d];
            p[0] = 1;
            for (int k = 1; k < 2 * d; k++) p[k] = p[k - 1] * x[i];
            for (int r = 0; r < d; r++) {
                for (int k = 0; k < d; k++) a[r][k] += p[r + k];
                a[r][d] += p[r] * y[i];
            }
        }
        // This is Gauss-Jordan elimination with partial pivoting. Each column is cleared from
        // every other row, which leaves a diagonal system.
        for (int col = 0; col < d; col++) {
            int piv = col;
            for (int r = col + 1; r < d; r++) if (Math.abs(a[r][col]) > Math.abs(a[piv][col])) piv = r;
            double[] t = a[col]; a[col] = a[piv]; a[piv] = t;
            for (int r = 0; r < d; r++) {
                // A zero pivot skips the column, and a zero diagonal later gives a coefficient of
                // 0, as happens when all x are equal.
                if (r == col || a[col][col] == 0) continue;
                double f = a[r][col] / a[col][col];
                for (int k = col; k <= d; k++) a[r][k] -= f * a[col][k];
            }
        }
        double[] c = new double[d];
        // Example: the points (1,2) and (2,4) at degree 1 give the rows [2 3 | 6] and [3 5 | 10],
        // which solve to c0 = 0 and c1 = 2.
        for (int r = 0; r < d; r++) c[r] = a[r][r] == 0 ? 0 : a[r][d] / a[r][r];
        return c;
    }
}
