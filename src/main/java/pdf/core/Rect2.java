package pdf.core;

public class Rect2 {
    public float x, y, width, height;
}
