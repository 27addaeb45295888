/*
 * Run formatting paired with the run's text.
 */
package app.core;

/** Run formatting of a run with its text. */
public class TextRunAttributes extends RunAttributes {
    public String text;

    public TextRunAttributes(StyleCollection styles, String text) {
        super(styles);
        this.text = text;
    }
}
