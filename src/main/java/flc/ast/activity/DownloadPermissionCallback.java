/*
 * Links a permission request to the download: onGranted calls TempDesActivity's static
 * startDownload, and a denial does nothing, so the screen stays as it was.
 */
package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

/** Media access granted: start the template download. */
public class DownloadPermissionCallback implements StkPermissionHelper.ACallback {
    private final TempDesActivity activity;

    public DownloadPermissionCallback(TempDesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        TempDesActivity.startDownload(activity);
    }

    @Override
    public void onDenied() {
    }
}
