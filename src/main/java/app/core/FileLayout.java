/*
 * One Section per table of the file, all created empty with the layout.
 */
package app.core;

/** The offsets and lengths of the file's tables; section is the stylesheet. */
public class FileLayout {
    public final Section section = new Section(), latentTable = new Section(), fontTable = new Section(),
            authorTable = new Section(), entryTable = new Section();
}
