// Stand-in for the maker's SDK permission helper: real checks and requests through utilcode's
// PermissionUtils (runtime permissions) and the system's all-files-access screen.
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {
    /** Media read access: the media permissions from API 33 on, storage access below. */
    private static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    public interface ACallback {
        void onGranted();

        void onDenied();
    }

    private final String[] permissions;
    private final boolean manageStorage;
    private String desc;
    private ACallback callback;

    private StkPermissionHelper(boolean manageStorage, String... permissions) {
        this.manageStorage = manageStorage;
        this.permissions = permissions;
    }

    public static StkPermissionHelper permission(String... permissions) {
        List<String> real = new ArrayList<>();
        for (String p : permissions) {
            if (!ACCESS_IMAGE_VIDEO.equals(p)) {
                real.add(p);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                real.add(Manifest.permission.READ_MEDIA_IMAGES);
                real.add(Manifest.permission.READ_MEDIA_VIDEO);
            } else {
                real.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                real.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        return new StkPermissionHelper(false, real.toArray(new String[0]));
    }

    public static StkPermissionHelper reqManageExternalStoragePermission() {
        return new StkPermissionHelper(true, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean hasGrantManageExternalStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
        return PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        if (manageStorage && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Activity top = ActivityUtils.getTopActivity();
            if (hasGrantManageExternalStoragePermission(top)) {
                callback.onGranted();
            } else if (top != null) {
                // The answer comes back when the user returns from the settings screen: the caller
                // checks again in onResume.
                if (!TextUtils.isEmpty(desc)) ToastUtils.showLong(desc);
                top.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + top.getPackageName())));
            }
            return;
        }
        if (!TextUtils.isEmpty(desc) && !PermissionUtils.isGranted(permissions)) ToastUtils.showLong(desc);
        PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                callback.onGranted();
            }

            @Override
            public void onDenied() {
                callback.onDenied();
            }
        }).request();
    }
}
