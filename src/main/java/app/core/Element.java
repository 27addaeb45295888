package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** A table or chart element: rows of cells, a key and styles looked up through its owner. */
public abstract class Element {
    public Owner owner;
    public final Key key = new Key();
    public final Rows rows = new Rows();

    public abstract int getKind();

    public StyleRef getStyle() {
        return null;
    }

    public StyleRef getVariantStyle() {
        return null;
    }

    public Key getKey() {
        return key;
    }

    public Rows getRows() {
        return rows;
    }

    public static final class Key {
        public final List values = new ArrayList();
    }

    public static final class Rows extends ArrayList<Row> {
        public int getCount() {
            return size();
        }
    }

    /** Styles by id, and variants by id and variant number. */
    public static class Owner {
        public final HashMap<Long, StyleRef> styles = new HashMap<>();

        public StyleRef findStyle(int id) {
            return styles.get((long) id << 32);
        }

        public StyleRef findVariantStyle(int id, int variant) {
            return styles.get((long) id << 32 | variant & 0xFFFFFFFFL);
        }
    }
}
