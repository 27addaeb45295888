package pdf.core;

public class PdfSettings {
}
