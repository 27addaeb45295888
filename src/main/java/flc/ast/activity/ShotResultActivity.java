/*
 * Shows the result of a shot and either saves it or turns it into a PDF for printing. Its input is
 * two static fields, shotBitmap and scanType, plus a path list stored in shared preferences, so
 * the caller must set these before this screen starts. initData shows the first path in ivR. When
 * there is no bitmap, it also shows the second path in a second image view. scanType decides which
 * of the save and print buttons appears.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.stark.pdf.lib.model.PdfUtil;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.databinding.ActivityShotResultBinding;

import java.util.List;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;

public class ShotResultActivity extends BaseAc<ActivityShotResultBinding> {

    /**
     * Only tested for null here; when it is set, the second image view is hidden.
     */
    public static Bitmap shotBitmap;
    public static int scanType;
    /**
     * Read from shared preferences in initData; it is null when nothing was stored.
     */
    private List<String> shotPaths;


    private void saveImg() {
        showDialog(getString(R.string.save_loading));
        // The progress dialog appears first; the saving work goes through RxUtil with
        // SaveImgCallback.
        RxUtil.create(new SaveImgCallback(this));
    }

    private void printImgs() {
        // The whole stored path list is handed to the PDF converter, with ImgPdfCallback as its
        // callback.
        PdfUtil.img2Pdf(shotPaths, new ImgPdfCallback(this, 1));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_shot_result;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvSubment.setOnClickListener(this);
        mDataBinding.tvPrint.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            startActivity(HomeActivity.class);
        } else if (id == R.id.tvSubment) {
            saveImg();
        } else if (id == R.id.tvPrint) {
            // A missing or empty list leaves nothing to convert to a PDF.
            if (shotPaths == null || shotPaths.size() == 0) {
                return;
            } else {
                printImgs();
            }
        }
    }

    @Override
    public void initData() {
        mDataBinding.ivR.setVisibility(View.VISIBLE);
        shotPaths = SPUtil.getObject(mContext, new TypeToken<List<String>>() {
        }.getType());
        if (shotBitmap == null) {
            mDataBinding.ivShotImaao.setVisibility(View.VISIBLE);
            if (shotPaths != null && shotPaths.size() > 0) {
                // Each path is checked for emptiness before it is loaded. With a single stored
                // path only ivR gets an image, and the second view stays visible with nothing
                // loaded into it.
                if (!TextUtils.isEmpty(shotPaths.get(0))) {
                    Glide.with(mContext).load(shotPaths.get(0)).into(mDataBinding.ivR);
                }
                if (shotPaths.size() > 1 && !TextUtils.isEmpty(shotPaths.get(1))) {
                    Glide.with(mContext).load(shotPaths.get(1)).into(mDataBinding.ivShotImaao);
                }
            }
        } else {
            if (shotPaths != null && shotPaths.size() > 0) {
                Glide.with(mContext).load(shotPaths.get(0)).into(mDataBinding.ivR);
            }
            mDataBinding.ivShotImaao.setVisibility(View.GONE);
        }
        // Types 21 and 22, the print tab's scans, get the print button instead of save.
        if (scanType == 22 || scanType == 21) {
            mDataBinding.tvPrint.setVisibility(View.VISIBLE);
            mDataBinding.tvSubment.setVisibility(View.GONE);
        } else {
            mDataBinding.tvPrint.setVisibility(View.GONE);
            mDataBinding.tvSubment.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onBackPressed() {
        // Back finishes this screen and opens HomeActivity, which the back icon opens too.
        super.onBackPressed();
        startActivity(HomeActivity.class);
    }
}
