package app.core;

/** Composite table-format properties moved out of a table style's properties. */
public class TableFormat extends PropertyMap {
}
