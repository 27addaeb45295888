/*
 * Sorts a character into one of three script classes by fixed UTF-16 code ranges.
 */
package app.core;

/** Script class of a character for picking a run font. */
public final class CharClassifier {
    private CharClassifier() {
    }

    /** 1 = East Asian; 0 = shared by Latin and East Asian text (the run's hint decides); 2 = other. */
    public static int classify(char c) {
        // Hangul Jamo, CJK radicals through Yi, Hangul syllables, CJK compatibility ideographs and
        // forms, and half- and fullwidth forms; e.g. U+4E2D gives 1.
        if (c >= 0x1100 && c <= 0x11FF || c >= 0x2E80 && c <= 0xA4CF || c >= 0xAC00 && c <= 0xD7AF
                || c >= 0xF900 && c <= 0xFAFF || c >= 0xFE30 && c <= 0xFE4F || c >= 0xFF00 && c <= 0xFFEF) {
            return 1;
        }
        // Latin-1 from U+00A1 and general punctuation onward; e.g. U+20AC gives 0, while 'A' gives
        // 2.
        if (c >= 0xA1 && c <= 0xFF || c >= 0x2000 && c <= 0x2E7F) {
            return 0;
        }
        return 2;
    }
}
