// Stand-in for utilcodex's obfuscated full permission callback.
package com.blankj.utilcode.util;

import java.util.List;

public interface u_2 {
    void callback(boolean allGranted, List<String> granted, List<String> deniedForever, List<String> denied);
}
