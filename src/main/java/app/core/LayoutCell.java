/*
 * A LayoutBox subtype that adds no members of its own.
 */
package app.core;

public class LayoutCell extends LayoutBox {
}
