package pdf.core;

/** A colour value, stored and handed on as it is. */
public class ColorValue {
}
