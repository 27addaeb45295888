package app.core;

public class ColorValue {
    public static final ColorValue AUTO = new ColorValue();
}
