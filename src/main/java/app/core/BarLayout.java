/*
 * Places clustered bars: from a category's width and the overlap percentage it gives each series'
 * bar its left edge.
 */
package app.core;

public final class BarLayout {
    /**
     * Left edge of a series' bar relative to the left of seriesCount slots of categoryWidth: bars step by
     * width * (1 - overlap%) and the overlapped group is centred; a reversed axis (scaling 1) mirrors the order.
     */
    public static float seriesOffset(float categoryWidth, int seriesCount, int seriesIndex, int overlap, Object scaling) {
        // Example: width 10, 3 series, overlap 50: step 5, centring term (30-10-10)/2 = 5, so
        // edges are 5, 10, 15 and the group spans 5 to 25 of 30. Overlap 100 puts every bar in the
        // middle slot; negative overlap leaves gaps.
        float step = categoryWidth * (1 - overlap / 100F);
        // Only an Integer equal to 1 counts as reversed.
        int i = Integer.valueOf(1).equals(scaling) ? seriesCount - 1 - seriesIndex : seriesIndex;
        return i * step + (seriesCount * categoryWidth - categoryWidth - (seriesCount - 1) * step) / 2;
    }
}
