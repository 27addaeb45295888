/*
 * Lets an object hand out its items for a for-each loop.
 */
package pdf.core;

public interface ItemHolder {
    Iterable items();
}
