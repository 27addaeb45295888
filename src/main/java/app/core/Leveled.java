/*
 * A contract for objects that have an integer level that can be read and set.
 */
package app.core;

public interface Leveled {
    int getLevel();

    void setLevel(int level);
}
