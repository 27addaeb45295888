package app.core;

/** The tab stops of a paragraph. */
public class TabStops {
}
