package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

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
    public Boolean doBackground() {
        List<String> paths = SPUtil.getObject(activity, new TypeToken<List<String>>() {
        }.getType());
        if (paths == null || paths.isEmpty()) return false;
        for (String path : paths) {
            Bitmap bmp = BitmapFactory.decodeFile(path);
            if (bmp == null || ImageUtils.save2Album(bmp, Bitmap.CompressFormat.JPEG) == null) return false;
        }
        return true;
    }

    @Override
    public void accept(Boolean saved) {
        activity.dismissDialog();
        ToastUtils.showShort(Boolean.TRUE.equals(saved) ? R.string.save_success : R.string.save_fail);
    }
}
