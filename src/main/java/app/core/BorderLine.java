/*
 * The read-only view of a border that the CSS border writer needs, so any line source can be
 * written.
 */
package app.core;

/** What the CSS writer reads of a border: Border implements it. */
public interface BorderLine {
    boolean isVisible();

    /** Space between the border and the text, in points. */
    double getDistance();

    /** Line width in points. */
    double getLineWidth();

    /** ARGB; alpha 0 is automatic (black). */
    int getColor();
}
