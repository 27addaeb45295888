/*
 * Builds a CustomGeometry for four named presets and seeds its guides with that preset's default
 * adjust values; any other name throws IllegalArgumentException.
 */
package app.core;

/** Preset geometries with their default adjust values (avLst), as DrawingML stores a preset shape. */
public final class PresetGeometries {
    private static final String[] NAMES = {"blockArc", "circularArrow", "leftCircularArrow", "leftRightCircularArrow"};
    /**
     * Rows follow NAMES by index; a row's length is the number of guides the preset gets.
     */
    private static final int[][] ADJ = {
        {10800000, 0, 25000},
        {12500, 1142319, 20457681, 10800000, 12500},
        {12500, -1142319, 1142319, 10800000, 12500},
        {12500, 1142319, 20457681, 11942319, 12500}};

    public static CustomGeometry create(String presetName) {
        for (int i = 0; i < NAMES.length; i++) {
            if (!NAMES[i].equals(presetName)) continue;
            CustomGeometry g = new CustomGeometry();
            g.preset = presetName;
            // Guides are named from adj1 upward, each as a val formula: circularArrow gets adj1 =
            // val 12500 through adj5.
            for (int j = 0; j < ADJ[i].length; j++) g.guides.set("adj" + (j + 1), "val " + ADJ[i][j], true);
            return g;
        }
        throw new IllegalArgumentException("Unknown preset geometry: " + presetName);
    }
}
