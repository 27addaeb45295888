/*
 * Finishes a template download started from TempDesActivity. In both outcomes the progress dialog
 * is dismissed first. A failure shows the generic failure text and ignores the message it
 * received.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.downloader.Downloader;

import java.io.File;

import flc.ast.R;

/** Ends the download dialog; a finished download marks the template as downloaded. */
public class DownloadImgCallback implements Downloader.ICallback {
    private final TempDesActivity activity;

    public DownloadImgCallback(TempDesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(File file) {
        activity.dismissDialog();
        // The activity's static markDownloaded runs before the success toast.
        TempDesActivity.markDownloaded(activity);
        ToastUtils.showShort(R.string.down_success);
    }

    @Override
    public void onFail(String msg) {
        activity.dismissDialog();
        ToastUtils.showShort(R.string.down_fail);
    }
}
