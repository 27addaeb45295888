/*
 * Single-method contract for anything that can be told to run its load through execute; it takes
 * no arguments and returns nothing.
 */
package loading;

public interface ManagedLoader {
    void execute();
}
