/*
 * Holds a public array of boolean flags on top of NumUtil.
 */
package pdf.core;

public final class BooleanMask extends NumUtil {
    public boolean[] values;
}
