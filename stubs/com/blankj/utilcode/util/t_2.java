// Stand-in for utilcodex's obfuscated simple permission callback.
package com.blankj.utilcode.util;

public interface t_2 {
    void onGranted();

    void onDenied();
}
