// Stand-in for utilcodex's private permission screen delegate (PermissionUtils.PermissionActivityImpl):
// asks for the session's ungranted permissions, sorts the answers into granted, denied and denied
// forever, and reports them.
package com.blankj.utilcode.util;

import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.document.DocumentSession;

public class PermissionActivityImpl extends UtilsTransActivity.TransActivityDelegate {
    public static final PermissionActivityImpl INSTANCE = new PermissionActivityImpl();

    @Override
    public void onCreated(UtilsTransActivity activity, Bundle savedInstanceState) {
        List<String> ask = (List<String>) DocumentSession.instance.flags;
        activity.requestPermissions(ask.toArray(new String[0]), 1);
    }

    @Override
    public void onRequestPermissionsResult(UtilsTransActivity activity, int requestCode, String[] permissions, int[] grantResults) {
        DocumentSession s = DocumentSession.instance;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                ((ArrayList<String>) s.log).add(permissions[i]);
            } else {
                ((ArrayList<String>) s.trace).add(permissions[i]);
                if (!activity.shouldShowRequestPermissionRationale(permissions[i])) {
                    ((ArrayList<String>) s.index).add(permissions[i]);
                }
            }
        }
        s.notifyResult();
        activity.finish();
    }
}
