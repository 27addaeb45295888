/*
 * Hands the permission helper's answer to SelDocActivity: a grant reloads that activity's document
 * list through its static refreshPdfData, and a denial does nothing.
 */
package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

/** All-files access granted: load the document list. */
public class SelDocPermissionCallback implements StkPermissionHelper.ACallback {
    private final SelDocActivity activity;

    public SelDocPermissionCallback(SelDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        SelDocActivity.refreshPdfData(activity);
    }

    @Override
    public void onDenied() {
    }
}
