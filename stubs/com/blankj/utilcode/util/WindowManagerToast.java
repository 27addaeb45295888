// Stand-in for utilcodex's package-private ToastUtils.WindowManagerToast: the view added as a window of the given type.
package com.blankj.utilcode.util;

import android.content.Context;
import android.view.WindowManager;

public class WindowManagerToast extends AbsToast {
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private final WindowManager windowManager = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);

    public WindowManagerToast(int type) {
        this(ToastMaker.DEFAULT_MAKER, type);
    }

    public WindowManagerToast(ToastMaker maker, int type) {
        super(maker);
        params.type = type;
    }

    @Override
    public void show() {
        // No timed removal here, unlike utilcodex, which cancels the toast after its duration.
        windowManager.addView(toastView, params);
    }

    @Override
    public void cancel() {
        if (toastView != null && toastView.getParent() != null) windowManager.removeViewImmediate(toastView);
    }
}
