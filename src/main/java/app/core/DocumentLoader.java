/*
 * Single-method contract for an import; load takes no arguments and returns nothing.
 */
package app.core;

/** Imports a document. */
public interface DocumentLoader {
    void load();
}
