package pdf.core;

public class StrokeStyle {
    public float width;
}
