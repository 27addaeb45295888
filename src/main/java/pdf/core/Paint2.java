/*
 * An empty class with no state or behaviour of its own.
 */
package pdf.core;

public class Paint2 {
}
