/*
 * Plain holder for one scan record, with the picture path as a public field that anyone can
 * change.
 */
package flc.ast.bean;

/** A scan record: the stored picture's path. */
public class MyScanBean {
    public String path;
}
