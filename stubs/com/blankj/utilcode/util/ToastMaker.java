// Stand-in for utilcodex's private ToastUtils state: a maker's icon slots, the default maker and the last toast.
package com.blankj.utilcode.util;

import android.graphics.drawable.Drawable;
import java.lang.ref.WeakReference;

public class ToastMaker {
    public static final ToastMaker DEFAULT_MAKER = new ToastMaker();
    public static WeakReference<AbsToast> lastToast;
    /** Left, top, right and bottom icons. */
    public final Drawable[] icons = new Drawable[4];
}
