/*
 * A Filter of kind 0x25 that rejects every node and accepts every visitor, and whose two visitor
 * methods return 1 without calling the visitor.
 */
package app.core;

public final class PassthroughFilter extends Filter {

  @Override
  public int acceptVisitor(Visitor visitor) {
    return 1;
  }

  @Override
  public int visitWith(Visitor visitor) {
    return 1;
  }

  @Override
  public boolean isAcceptable(Node node) {
    return false;
  }

  @Override
  public int getKind() {
    return 0x25;
  }

  @Override
  public boolean accepts(Visitor visitor) {
    return true;
  }
}
