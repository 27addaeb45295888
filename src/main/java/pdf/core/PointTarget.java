/*
 * Receives the first count entries of an array of packed points.
 */
package pdf.core;

public interface PointTarget {
    void addPoints(long[] points, int count);
}
