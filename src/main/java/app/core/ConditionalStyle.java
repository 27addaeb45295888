/*
 * Holds the properties and table format that one conditional part of a table style applies; format
 * is null until set.
 */
package app.core;

/** The formatting a table style gives one part of a table. */
public class ConditionalStyle {
    public final PropertyMap properties = new PropertyMap();
    public TableFormat format;

    public PropertyMap getProperties() {
        return properties;
    }

    public TableFormat getFormat() {
        return format;
    }
}
