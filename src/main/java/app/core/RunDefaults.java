/*
 * Supplies the fallback value of each run attribute key. A single shared instance returns fixed
 * numbers, one shared font name, or null for keys it has no default for.
 */
package app.core;

import pdf.core.DefaultValueProvider;

/** Defaults of run attributes: sizes in half-points, languages as LCIDs. */
public final class RunDefaults implements DefaultValueProvider {
    /**
     * The only instance; the constructor is private.
     */
    public static final RunDefaults INSTANCE = new RunDefaults();
    /**
     * Parsed once and returned for all four font keys, so callers share one FontName.
     */
    private static final FontName FONT = FontName.parse("Times New Roman");

    private RunDefaults() {
    }

    @Override
    public Object getDefault(int key) {
        // Keys 50, 190 and 350 match the sizes RunPropertyReader reads, and keys 230 to 270 match
        // its font sprms.
        switch (key) {
            case 50:
                return 10;
            case 140:
            case 200:
            case 210:
                return 0;
            case 190:
            case 350:
                return 20;
            case 230:
            case 235:
            case 240:
            case 270:
                return FONT;
            case 340:
            case 390:
                return 1033;
            case 380:
                return 1025;
            default:
                // No default; callers see null for any key not listed.
                return null;
        }
    }
}
