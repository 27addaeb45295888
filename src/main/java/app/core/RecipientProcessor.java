/*
 * Reads a recipients element: it records the id, returns early unless the node's namespace matches
 * Namespaces.forMode for mode 1 and format 2, and then passes each recipientData child to the base
 * processor and skips all other children.
 */
package app.core;

import app.parser.XmlInput;
import pdf.core.NameTable;
import pdf.core.StringUtil;
import pdf.core.XmlNode;

public final class RecipientProcessor extends ElementProcessor {
  public static final NameTable RECIPIENT_KEYS = new NameTable(new String[]{"recipientData"});

  @Override
  public void process(Element element, ElementVisitor visitor) {
    final DocumentReader reader = (DocumentReader) element;
    reader.setId(reader.input.attribute("id", null));
    try {
      final XmlInput input = reader.input;
      if (!StringUtil.equal(((XmlNode) input.current).getNamespace(), Namespaces.forMode(1, reader.options.format == 2))) {
        return;
      }

      while (input.nextChild(0, "recipients")) {
        // indexOf gives 0 only for recipientData, the single name in the table.
        if (RECIPIENT_KEYS.indexOf(((XmlNode) input.current).getLocalName()) == 0) {
          super.process(reader, visitor);
        } else {
          input.skip();
        }
      }
    } finally {
      // Runs on the early return and on exceptions too, so the element is always ended.
      reader.endElement();
    }
  }
}
