/*
 * Declares one dispose call for objects that need explicit cleanup.
 */
package pdf.core;

public interface Disposable {
    void dispose();
}
