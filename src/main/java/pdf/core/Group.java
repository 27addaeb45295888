/*
 * A render-tree element that also carries an integer id.
 */
package pdf.core;

public class Group extends Element {
    public int id;
}
