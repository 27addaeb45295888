// Stand-in for utilcodex's obfuscated UtilsBridge.runOnUiThread; hands on to ThreadUtils.
package com.blankj.utilcode.util;

public class L_2 {
    public static void a(Runnable r) {
        ThreadUtils.runOnUiThread(r);
    }
}
