// Stand-in for utilcodex's package-private ToastUtils.AbsToast: a Toast, its settings and its view.
package com.blankj.utilcode.util;

import android.view.View;
import android.widget.Toast;

public abstract class AbsToast {
    public final Toast platformToast = new Toast(Utils.getApp());
    public final ToastMaker maker;
    public View toastView;

    AbsToast(ToastMaker maker) {
        this.maker = maker;
    }

    /** Applies the settings: a short toast. */
    public void applySettings() {
        platformToast.setDuration(Toast.LENGTH_SHORT);
    }

    /** Shows it. */
    public abstract void show();

    /** Cancels it. */
    public void cancel() {
        platformToast.cancel();
    }
}
