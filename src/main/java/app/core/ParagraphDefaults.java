/*
 * Supplies the fallback for a paragraph key with neither a direct nor a style value; unknown keys
 * give null. The value types match what ParagraphPropertyReader stores: flag keys give Boolean,
 * numeric keys give Integer, and key 1430 gives a SpacingValue.
 */
package app.core;

import pdf.core.DefaultValueProvider;

/** Defaults of paragraph attributes (twips where a length). */
public final class ParagraphDefaults implements DefaultValueProvider {
    public static final ParagraphDefaults INSTANCE = new ParagraphDefaults();
    public static final DefaultValueProvider DEFAULTS = INSTANCE;
    /**
     * These are shared instances handed to every caller, so a caller must not change them, for
     * example the rule of SINGLE.
     */
    private static final SpacingValue SINGLE = new SpacingValue(240);
    private static final TwipsValue BORDER_WIDTH = new TwipsValue(0, true);

    private ParagraphDefaults() {
    }

    @Override
    public Object getDefault(int key) {
        switch (key) {
            case 1022:
            case 1040:
            case 1050:
            case 1060:
            case 1090:
            case 1095:
            case 1210:
            case 1230:
            case 1280:
            case 1560:
                return false;
            case 1430:
                return SINGLE;
            case 1470:
                return true;
            case 1490:
                return 4; // automatic
            case 1510:
                return 9; // body text
            case 1650:
                return BORDER_WIDTH;
            case 1000:
            case 1020:
            case 1120:
            case 1150:
            case 1160:
            case 1170:
            case 1180:
            case 1480:
            case 1200:
            case 1220:
            case 1310:
                // Key 1000, the style index, defaults to 0 here, and ParagraphAttributes then uses
                // that 0 to look up the style.
                return 0;
            default:
                return null;
        }
    }
}
