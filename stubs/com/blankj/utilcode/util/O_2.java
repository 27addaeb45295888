// Stand-in for utilcodex's obfuscated ToastUtils.AbsToast: a Toast, its settings and its view.
package com.blankj.utilcode.util;

import android.view.View;
import android.widget.Toast;

public abstract class O_2 {
    public final Toast a = new Toast(Utils.getApp());
    public final T_2 b;
    public View c;

    O_2(T_2 b) {
        this.b = b;
    }

    /** Applies the settings: a short toast. */
    public void c() {
        a.setDuration(Toast.LENGTH_SHORT);
    }

    /** Shows it. */
    public abstract void d();

    /** Cancels it. */
    public void a() {
        a.cancel();
    }
}
