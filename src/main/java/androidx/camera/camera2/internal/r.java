package androidx.camera.camera2.internal;

import java.util.ArrayList;

/** Small arithmetic, list and string-builder helpers shared by several parts. */
public final class r {
    /** (c - a * b) / d: one coordinate of a line intersection by Cramer's rule. */
    public static float c(float a, float b, float c, float d) {
        return (c - a * b) / d;
    }

    /** The n-th element from the end: n = 1 gives the last. */
    public static Object e(int n, ArrayList l) {
        return l.get(l.size() - n);
    }

    public static StringBuilder z(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    public static StringBuilder x(String a) {
        return new StringBuilder(a);
    }

    /** The n-th char from the end: n = 1 gives the last. */
    public static char a(int n, String s) {
        return s.charAt(s.length() - n);
    }

    /** s from start, without its last n chars. */
    public static String h(int n, int start, String s) {
        return s.substring(start, s.length() - n);
    }

    public static String k(int code, String prefix, String suffix) {
        return prefix + code + suffix;
    }

    /** The cache key of a pair: the two texts joined by a character neither holds. */
    public static String q(String a, String b) {
        return a + '\u0000' + b;
    }
}
