/*
 * Declares an empty interface, usable purely as a type marker for list items.
 */
package pdf.core;

public interface ListItem {
}
