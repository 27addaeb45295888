// Stand-in for the runnable of utilcodex's ToastUtils.cancel: cancels the last toast shown.
package com.blankj.utilcode.util;

public class ToastCanceller implements Runnable {
    public ToastCanceller(int kind) {
    }

    @Override
    public void run() {
        AbsToast toast = ToastMaker.lastToast == null ? null : ToastMaker.lastToast.get();
        if (toast != null) toast.cancel();
    }
}
