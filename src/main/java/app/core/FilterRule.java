/*
 * A Rule of kind 3 that accepts nodes of kind 29 or 30, or any node Nodes.isCompatible approves.
 * acceptVisitor always returns 0 after calling visit, while visitWith returns visitForResult's
 * value.
 */
package app.core;

public final class FilterRule extends Rule {

  public FilterRule(RuleTarget target, int flags) {
    super(target, flags);
  }

  @Override
  public boolean isAcceptable(Node node) {
    return node.getKind() == 29 || node.getKind() == 30 || Nodes.isCompatible(node);
  }

  @Override
  public int acceptVisitor(Visitor visitor) {
    visitor.visit(this);
    return 0;
  }

  @Override
  public int visitWith(Visitor visitor) {
    return visitor.visitForResult(this);
  }

  @Override
  public int getKind() {
    return 0x3;
  }
}
