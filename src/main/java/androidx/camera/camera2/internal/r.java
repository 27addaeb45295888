package androidx.camera.camera2.internal;

/** Small string-builder helpers shared by several parts. */
public final class r {
    public static StringBuilder z(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    public static StringBuilder x(String a) {
        return new StringBuilder(a);
    }
}
