/*
 * Element subtype that adds no members and serves as a parse result type.
 */
package pdf.core;

public class ParseResult extends Element {
}
