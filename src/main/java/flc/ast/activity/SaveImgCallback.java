/*
 * Copies the stored shot files into the shared image collection. doBackground reads the path list
 * that MyScanActivity stored and inserts one MediaStore image row per path, writing the file's
 * bytes through the returned URI. accept then dismisses ShotResultActivity's dialog and shows the
 * success toast only for true.
 */
package flc.ast.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;

import flc.ast.R;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;

/** Saves the stored shots to the album in the background, then ends the dialog. */
public class SaveImgCallback implements RxUtil.Callback<Boolean> {
    private final ShotResultActivity activity;

    public SaveImgCallback(ShotResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean doBackground() throws Exception {
        List<String> paths = SPUtil.getObject(activity, new TypeToken<List<String>>() {
        }.getType());
        // A missing or empty list counts as nothing saved, so accept shows the failure toast.
        if (paths == null || paths.isEmpty()) return false;
        ContentResolver resolver = activity.getContentResolver();
        for (String path : paths) {
            ContentValues values = new ContentValues();
            // The display name reuses the file name, and the MIME type is fixed to JPEG because
            // the camera screen writes JPEG bytes.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, new File(path).getName());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = resolver.openOutputStream(uri)) {
                // Each file is read whole into memory, and try-with-resources closes the stream
                // even when the write fails.
                out.write(Files.readAllBytes(new File(path).toPath()));
            }
        }
        return true;
    }

    @Override
    public void accept(Boolean saved) {
        activity.dismissDialog();
        // Boolean.TRUE.equals treats a null result as not saved.
        ToastUtils.showShort(Boolean.TRUE.equals(saved) ? R.string.save_success : R.string.save_fail);
    }
}
