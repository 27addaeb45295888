package pdf.core;

public class ParseResult {
}
