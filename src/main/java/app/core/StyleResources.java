package app.core;

/** The styles of the export. */
public class StyleResources {
}
