/*
 * Wraps a jsoup element of a parsed HTML document and, for contents files, gathers topic paths
 * from it.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import org.jsoup.nodes.Element;

/** A node of a parsed HTML document. */
public class HtmlNode {
    public final Element element;
    public HtmlNode parent;

    public HtmlNode(Element element) {
        this.element = element;
    }

    /** The Local values of the sitemap objects of a .hhc contents file, in order, each path once. */
    public void collectTopics(ArrayList files, List known) {
        // Selects param elements named Local that sit inside object elements of type text/sitemap,
        // in document order.
        for (Element param : element.select("object[type='text/sitemap'] param[name=Local]")) {
            String local = param.attr("value");
            // Empty values are skipped. Because known may be shared across calls, a path that is
            // already listed is never added to files again.
            if (!local.isEmpty() && !known.contains(local)) {
                known.add(local);
                files.add(local);
            }
        }
    }
}
