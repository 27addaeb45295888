/*
 * Holds the given expressions in the varargs array itself, without a copy.
 */
package app.core;

public final class ExprList {
    public final Expr[] items;

    public ExprList(Expr... items) {
        this.items = items;
    }
}
