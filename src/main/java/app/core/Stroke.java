/*
 * Stroke width, colour and dash pattern.
 */
package app.core;

public class Stroke {
    public float width;
    public int color;
    public float[] dash;
}
