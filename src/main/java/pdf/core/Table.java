package pdf.core;

public abstract class Table {
    public abstract void writeTo(TableWriter writer);

    /** The first NamedItem of the holder with this name, or null. */
    public static Object lookup(ItemHolder holder, String name) {
        for (Object o : holder.items()) {
            if (o instanceof NamedItem && name.equals(((NamedItem) o).name)) return o;
        }
        return null;
    }
}
