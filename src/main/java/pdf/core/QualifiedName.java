/*
 * Immutable, serializable name made of a namespace and a local part. A null namespace is stored as
 * the empty string, so equals, hashCode and toString never meet null.
 */
package pdf.core;

import java.io.Serializable;

public final class QualifiedName implements Serializable {
    public final String namespace;
    public final String localPart;

    public QualifiedName(String ns, String name, int dummy) {
        if (name == null) {
            throw new IllegalArgumentException("Local part not allowed to be null");
        }
        this.namespace = (ns == null) ? "" : ns;
        this.localPart = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) return false;
        if (!(o instanceof QualifiedName)) return false;
        QualifiedName other = (QualifiedName) o;
        return this.localPart.equals(other.localPart) &&
               this.namespace.equals(other.namespace);
    }

    @Override
    public final int hashCode() {
        return namespace.hashCode() ^ localPart.hashCode();
    }

    @Override
    public final String toString() {
        String ns = namespace;
        if (ns.equals("")) {
            return localPart;
        }
        // A non-empty namespace is shown in braces before the local part, so namespace urn:a with
        // local part b prints as {urn:a}b.
        return new StringBuffer("{")
            .append(ns)
            .append("}")
            .append(localPart)
            .toString();
    }
}
