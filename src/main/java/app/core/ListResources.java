package app.core;

/** The lists of the export. */
public class ListResources {
}
