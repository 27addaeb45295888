// Stand-in for utilcodex's obfuscated ToastUtils.SystemToast: shown by the system.
package com.blankj.utilcode.util;

public class S_2 extends O_2 {
    public S_2(T_2 b) {
        super(b);
    }

    @Override
    public void d() {
        a.show();
    }
}
