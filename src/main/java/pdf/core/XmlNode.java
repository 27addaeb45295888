package pdf.core;

/** An XML element's name. */
public final class XmlNode {
    private final String namespace, localName;

    public XmlNode(String namespace, String localName) {
        this.namespace = namespace;
        this.localName = localName;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getLocalName() {
        return localName;
    }
}
