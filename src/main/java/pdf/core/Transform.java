package pdf.core;

public class Transform {
    public final Matrix matrix = new Matrix();

    public static Transform identity() {
        return new Transform();
    }
}
