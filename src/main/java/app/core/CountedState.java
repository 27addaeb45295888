/*
 * Adds a public enabled flag and count, starting false and zero.
 */
package app.core;

public final class CountedState extends ContainerState {
  public boolean enabled;
  public int count;

  public CountedState(ValueContainer owner) {
    super(owner);
  }
}
