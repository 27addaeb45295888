/*
 * Imports a CHM container's HTML topics into a TextDocument as plain paragraphs. importFiles
 * checks and de-duplicates each path, finds its entry, reads the bytes with readEntry (stored or
 * through LzxSection), parses them with Jsoup, keeps the page in htmlFiles and appends one
 * paragraph per text block. binaryReader, contentOffset, directory, scope, topics and htmlFiles
 * must be set before importFiles runs; lzxSection is needed only for compressed entries.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import pdf.core.BinaryReader;
import pdf.core.ObjectList;

/** Reads the files of a CHM (ITSF) container and imports its HTML topics into the document. */
public class ChmReader implements ContentImporter {
    public HashMap htmlFiles;
    public HashMap resources;
    public BinaryReader binaryReader;
    public ImportScope scope;
    public ObjectList topics;
    public ObjectList pending;
    public ChmLoadOptions options;
    public long contentOffset;
    public ChmDirectory directory;
    public LzxSection lzxSection;

    /** The entry of that name, ignoring case, or null. */
    public ChmEntry findEntry(String name) {
        // Linear scan; if names differ only by case, the HashMap's iteration order decides which
        // is found.
        for (Object e : directory.entries.entrySet()) {
            Map.Entry entry = (Map.Entry) e;
            if (((String) entry.getKey()).equalsIgnoreCase(name)) return (ChmEntry) entry.getValue();
        }
        return null;
    }

    /** The bytes of an entry: section 0 read as stored, section 1 through the LZX decoder. */
    public byte[] readEntry(ChmEntry entry) {
        // Checked before the casts to int below.
        if (entry.length > Integer.MAX_VALUE) throw new IllegalStateException("Entry too large.");
        if (entry.compressed) {
            if (lzxSection == null) throw new IllegalStateException("The file has no compressed section.");
            return lzxSection.read(entry.offset, (int) entry.length);
        }
        // Stored offsets count from contentOffset, so the stream is repositioned before each read.
        binaryReader.stream.seek(contentOffset + entry.offset);
        return binaryReader.readBytes((int) entry.length);
    }

    /** A path naming a file inside the container (not empty, not an URL or another file's path). */
    public static boolean isUsablePath(String path) {
        // Rejects paths with "::", which point into another file, and anything starting with a
        // scheme such as "http:"; a one-letter drive such as "c:" matches too.
        return path != null && !path.trim().isEmpty() && !path.contains("::") && !path.matches("(?i)^[a-z][a-z0-9+.-]*:.*");
    }

    /** Imports the topics in order, once each: a paragraph for each text block of each page. */
    public void importFiles(ArrayList files) {
        TextDocument document = scope.document;
        for (Object file : files) {
            // Drops any fragment and one leading slash: "/Topic.htm#a" becomes "Topic.htm".
            String path = ((String) file).replaceFirst("#.*", "").replaceFirst("^/", "");
            // topics holds lower-cased paths, so a topic named again in another case is imported
            // once.
            ChmEntry entry = isUsablePath(path) && !topics.contains(path.toLowerCase()) ? findEntry(path) : null;
            if (entry == null) continue;
            topics.add(path.toLowerCase());
            Document page;
            try {
                // A null charset lets Jsoup detect the encoding from the bytes.
                page = Jsoup.parse(new ByteArrayInputStream(readEntry(entry)), null, "");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            htmlFiles.put(path, page);
            // Divs are taken only when they hold no block children, so their text is not read
            // twice.
            for (Element block : page.body().select("h1,h2,h3,h4,h5,h6,p,li,dt,dd,pre,td,th,div:not(:has(p,div,ul,ol,table,h1,h2,h3,pre))")) {
                String text = block.wholeText().trim().replaceAll("\\s+", " ");
                // A block inside p, li, pre, td, th, dt or dd is skipped because that ancestor's
                // text already includes it; e.g. a p in a td yields one paragraph, from the td.
                if (text.isEmpty() || block.parents().is("p,li,pre,td,th,dt,dd")) continue;
                Paragraph paragraph = new Paragraph(document);
                paragraph.appendChild(new TextNode(document, text));
                document.appendChild(paragraph);
            }
        }
    }

    /** Text of an imported block. */
    static final class TextNode extends DocumentNode {
        final String text;

        TextNode(DocumentBase document, String text) {
            super(document, 21);
            this.text = text;
        }

        @Override
        public String getText() {
            return text;
        }
    }
}
