// Stand-in for utilcodex's obfuscated ToastUtils settings: icon slots, the default settings and the last toast.
package com.blankj.utilcode.util;

import android.graphics.drawable.Drawable;
import java.lang.ref.WeakReference;

public class T_2 {
    public static final T_2 b = new T_2();
    public static WeakReference<O_2> c;
    /** Left, top, right and bottom icons. */
    public final Drawable[] a = new Drawable[4];
}
