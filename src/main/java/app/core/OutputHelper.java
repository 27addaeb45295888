package app.core;

import app.layout.ShapeAdapter;
import pdf.core.NumberFormatter;

/** Output helpers of the document writers. */
public final class OutputHelper {
    private OutputHelper() {
    }

    /** The XAML attributes of a run: font family, size in pixels (96 dpi), weight, style, strikethrough, baseline. */
    public static void writeRunProperties(XmlWriter w, ShapeAdapter run, int index, WriterContext ctx, boolean flag) {
        String font = run.getAsciiFontName();
        if (font != null) {
            w.writeAttribute("FontFamily", font);
        }
        w.writeAttribute("FontSize", NumberFormatter.format(run.getEffectiveFontSize() * 4 / 3));
        if (run.isBold()) {
            w.writeAttribute("FontWeight", "Bold");
        }
        if (run.isItalic()) {
            w.writeAttribute("FontStyle", "Italic");
        }
        if (run.isStrikethrough()) {
            w.writeAttribute("TextDecorations", "Strikethrough");
        }
        int position = (Integer) run.getAttribute(210);
        if (position != 0) {
            w.writeAttribute("BaselineAlignment", position == 1 ? "Superscript" : "Subscript");
        }
    }
}
