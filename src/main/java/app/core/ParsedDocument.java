/*
 * Parses source text with jsoup and wraps the result as an HtmlNode root.
 */
package app.core;

import org.jsoup.Jsoup;
import pdf.core.StringSource;

/** A parsed HTML document (jsoup). */
public class ParsedDocument {
    public Object root;

    public static ParsedDocument parse(StringSource source, ParseOptions options, boolean fragment) {
        ParsedDocument d = new ParsedDocument();
        // A fragment goes into the body of a generated jsoup document.
        d.root = new HtmlNode(fragment ? Jsoup.parseBodyFragment(source.text) : Jsoup.parse(source.text));
        return d;
    }
}
