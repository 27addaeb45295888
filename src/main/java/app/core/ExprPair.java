/*
 * Keeps two expressions as fields and, left first, in the ExprList given to CompositeExpr.
 */
package app.core;

public final class ExprPair extends CompositeExpr {
  public final Expr left;
  public final Expr right;

  public ExprPair(Expr left, Expr right) {
    super(new ExprList(left, right));
    this.left = left;
    this.right = right;
  }
}
