// Stand-in for utilcodex's obfuscated ToastUtils runnable: cancels the last toast shown.
package com.blankj.utilcode.util;

public class a_2 implements Runnable {
    public a_2(int kind) {
    }

    @Override
    public void run() {
        O_2 t = T_2.c == null ? null : T_2.c.get();
        if (t != null) t.a();
    }
}
