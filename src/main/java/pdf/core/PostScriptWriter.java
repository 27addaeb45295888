package pdf.core;

/** The output of a PostScript program. */
public class PostScriptWriter extends PdfWriter {
}
