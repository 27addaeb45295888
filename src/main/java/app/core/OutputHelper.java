/*
 * Static helpers shared by the document writers: one passes a contents tree's topics into the
 * given lists, and the other writes a run's formatting as XAML attributes through an XmlWriter.
 * Neither keeps state.
 */
package app.core;

import app.layout.ShapeAdapter;
import java.util.ArrayList;
import java.util.List;
import pdf.core.NumberFormatter;

/** Output helpers of the document writers. */
public final class OutputHelper {
    private OutputHelper() {
    }

    /** The XAML attributes of a run: font family, size in pixels (96 dpi), weight, style, strikethrough, baseline. */
    /** Adds the topics of a .hhc contents file that are not yet known. */
    public static void collectTopics(HtmlNode root, ArrayList files, List known) {
        root.collectTopics(files, known);
    }

    public static void writeRunProperties(XmlWriter w, ShapeAdapter run, int index, WriterContext ctx, boolean flag) {
        String font = run.getAsciiFontName();
        if (font != null) {
            w.writeAttribute("FontFamily", font);
        }
        // Converts points to pixels at 96 per inch by multiplying by 96/72, so 12 pt gives 16 and
        // 9 pt gives 12.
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
        // The vertical position is unboxed to an int: 0 writes nothing, 1 writes Superscript, and
        // any other value writes Subscript.
        int position = (Integer) run.getAttribute(210);
        if (position != 0) {
            w.writeAttribute("BaselineAlignment", position == 1 ? "Superscript" : "Subscript");
        }
    }
}
