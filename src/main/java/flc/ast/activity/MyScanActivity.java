/*
 * Runs a camera screen that writes each shot as a JPEG file under scan in the app's files
 * directory and collects the paths in order. After the last shot, the path list is stored through
 * SPUtil, ShotResultActivity's static scanType and shotBitmap are set, and that screen starts in
 * place of this one. scanKind, scanType and isBackSide are static, so callers set them before
 * starting the activity and they hold across instances.
 */
package flc.ast.activity;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Flash;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityMyScanBinding;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * The camera: the shutter stores the shot as a file. Cards (kind 21, or type 21 from the print
 * tab) take the front and then the back; the paths then go to ShotResultActivity.
 */
public class MyScanActivity extends BaseAc<ActivityMyScanBinding> {
    public static int scanKind;
    public static int scanType;
    public static boolean isBackSide;
    private final List<String> paths = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_my_scan;
    }

    /**
     * Either static value alone turns on front-and-back capture.
     */
    private boolean isTwoSided() {
        return scanKind == 21 || scanType == 21;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivTake.setOnClickListener(this);
        mDataBinding.ivFlash.setOnClickListener(this);
        mDataBinding.tvDtn.setOnClickListener(this);
        // The side selectors and the guide image appear only in two-sided mode.
        int sides = isTwoSided() ? View.VISIBLE : View.GONE;
        mDataBinding.llOpt1.setVisibility(sides);
        mDataBinding.llOpt2.setVisibility(sides);
        mDataBinding.ivGuide.setVisibility(sides);
        // Marks the front or back option from isBackSide before any shot is taken.
        showSide();
        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                onShot(result.getData());
            }
        });
    }

    @Override
    public void initData() {
        // Binding the camera to this activity's lifecycle lets CameraView open and close with it.
        mDataBinding.cameraView.setLifecycleOwner(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is checked again on every resume, so the permission overlay hides once the camera
        // permission has been granted elsewhere, such as in system settings.
        mDataBinding.srlPer.setVisibility(PermissionUtils.isGranted(Manifest.permission.CAMERA) ? View.GONE : View.VISIBLE);
    }

    private void showSide() {
        mDataBinding.tvOpt1.setSelected(!isBackSide);
        mDataBinding.tvOpt2.setSelected(isBackSide);
    }

    private void onShot(byte[] jpeg) {
        File dir = new File(getFilesDir(), "scan");
        // The name joins the current time with the number of paths so far, so a front shot ends in
        // _0.jpg and the back shot in _1.jpg.
        File file = new File(dir, "scan_" + System.currentTimeMillis() + "_" + paths.size() + ".jpg");
        // The folder is created before the stream opens, because FileOutputStream fails when the
        // folder is missing.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
        } catch (IOException e) {
            // A failed write leaves the path list and the side unchanged, so the same side can be
            // shot again.
            ToastUtils.showShort(R.string.save_fail);
            return;
        }
        paths.add(file.getPath());
        // After the front of a two-sided card, the screen switches to the back and waits for the
        // next shutter press instead of leaving.
        if (isTwoSided() && !isBackSide) {
            isBackSide = true;
            showSide();
            ToastUtils.showShort(R.string.shoot_back);
            return;
        }
        // The TypeToken keeps the full List<String> type; SaveImgCallback reads the list back with
        // the same type.
        SPUtil.putObject(this, paths, new TypeToken<List<String>>() {
        }.getType());
        ShotResultActivity.scanType = scanType;
        // Only single shots pass a decoded bitmap; two-sided results pass null and rely on the
        // stored paths.
        ShotResultActivity.shotBitmap = isTwoSided() ? null : BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        startActivity(ShotResultActivity.class);
        // finish removes the camera from the back stack, so going back from the results skips it.
        finish();
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.iv_shot_take) {
            mDataBinding.cameraView.takePicture();
        } else if (id == R.id.iv_flash) {
            // Any mode other than TORCH counts as off, so the press turns the torch on; pressing
            // again turns it off.
            boolean on = mDataBinding.cameraView.getFlash() != Flash.TORCH;
            mDataBinding.cameraView.setFlash(on ? Flash.TORCH : Flash.OFF);
            mDataBinding.ivFlash.setSelected(on);
        } else if (id == R.id.tvDtn) {
            // The overlay button asks for the camera permission. On grant the overlay hides and
            // the camera opens at once without waiting for a resume; a denial leaves the overlay
            // showing.
            StkPermissionHelper.permission(Manifest.permission.CAMERA)
                    .reqPermissionDesc(getString(R.string.cam_hint))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            mDataBinding.srlPer.setVisibility(View.GONE);
                            mDataBinding.cameraView.open();
                        }

                        @Override
                        public void onDenied() {
                        }
                    }).request();
        }
    }
}
