/*
 * A contract for objects that report an integer index and accept a new one.
 */
package app.core;

public interface Indexed {
    int getIndex();

    void assignIndex(int index);
}
