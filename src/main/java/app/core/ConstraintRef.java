/*
 * Names what a constraint applies to: a constraint type, whose nodes (by relation and name), and
 * which point types.
 */
package app.core;

public class ConstraintRef {
    public int type;
    /** 0 children, 1 descendants, 2 self. */
    public int forKind;
    public String forName;
    public int pointType;

    public ConstraintRef(int type, int forKind, String forName, int pointType) {
        this.type = type;
        this.forKind = forKind;
        this.forName = forName;
        this.pointType = pointType;
    }

    public ConstraintRef(int type) {
        // Defaults: self, no name, point type 0.
        this(type, 2, null, 0);
    }
}
