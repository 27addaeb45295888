// Stand-in for utilcodex's obfuscated ToastUtils.WindowManagerToast: the view added as a window of the given type.
package com.blankj.utilcode.util;

import android.content.Context;
import android.view.WindowManager;

public class Q_2 extends O_2 {
    private final WindowManager.LayoutParams p = new WindowManager.LayoutParams();
    private final WindowManager w = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);

    public Q_2(int type) {
        this(T_2.b, type);
    }

    public Q_2(T_2 b, int type) {
        super(b);
        p.type = type;
    }

    @Override
    public void d() {
        w.addView(c, p);
    }

    @Override
    public void a() {
        if (c != null && c.getParent() != null) w.removeViewImmediate(c);
    }
}
