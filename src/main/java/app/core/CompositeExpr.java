/*
 * Base of expressions made of a sequence of operands: text output is the operands' output with no
 * separator, and equality compares operand by operand.
 */
package app.core;

/** An expression made of operands, written one after another. */
public abstract class CompositeExpr extends Expr {
    public final ExprList operands;

    protected CompositeExpr(ExprList operands) {
        super(1, operands);
        this.operands = operands;
    }

    @Override
    public void appendTo(StringBuilder sb) {
        for (Expr e : operands.items) e.appendTo(sb);
    }

    @Override
    public boolean isEqualTo(Expr other) {
        if (other.getClass() != getClass()) return false;
        Expr[] a = operands.items, b = ((CompositeExpr) other).operands.items;
        if (a.length != b.length) return false;
        // Classes are compared first, so each operand's isEqualTo only sees an operand of its own
        // class.
        for (int i = 0; i < a.length; i++) if (a[i].getClass() != b[i].getClass() || !a[i].isEqualTo(b[i])) return false;
        return true;
    }
}
