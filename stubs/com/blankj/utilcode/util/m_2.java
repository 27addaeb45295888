// Stand-in for utilcodex's obfuscated ToastUtils.showShort; hands on to ToastUtils.
package com.blankj.utilcode.util;

public class m_2 {
    public static void a(String s) {
        ToastUtils.showShort(s);
    }
}
