package pdf.core;

/** A layout tag. */
public class Tag {
}
