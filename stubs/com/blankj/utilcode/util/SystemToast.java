// Stand-in for utilcodex's package-private ToastUtils.SystemToast: shown by the system.
package com.blankj.utilcode.util;

public class SystemToast extends AbsToast {
    public SystemToast(ToastMaker maker) {
        super(maker);
    }

    @Override
    public void show() {
        platformToast.show();
    }
}
