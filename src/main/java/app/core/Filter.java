/*
 * Abstract node filter; accepts treats any non-zero visitWith result as acceptance.
 */
package app.core;

/** A node filter that visitors can ask for a result. */
public abstract class Filter {
    public abstract int acceptVisitor(Visitor v);

    public abstract int visitWith(Visitor v);

    public abstract boolean isAcceptable(Node node);

    public abstract int getKind();

    public boolean accepts(Visitor v) {
        return visitWith(v) != 0;
    }
}
