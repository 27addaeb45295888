// Stand-in for utilcodex's obfuscated Utils.getApp; hands on to Utils.
package com.blankj.utilcode.util;

import android.content.Context;

public class i_2 {
    public static Context o() {
        return Utils.getApp();
    }
}
