/*
 * View binding for a layout built around a CameraView, with sixteen id-tagged views and no bound
 * variables or expressions. Its one piece of state, mDirtyFlags, is set to 1 by invalidateAll just
 * before it requests a rebind, cleared by executeBindings, and tested by hasPendingBindings; all
 * three hold the instance lock while touching it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.otaliastudios.cameraview.CameraView;

import flc.ast.R;
import flc.ast.utils.FunctionSliderView;

import stark.common.basic.view.StkTextView;

public class ActivityMyScanBindingImpl extends ActivityMyScanBinding {
    /**
     * Sixteen entries with indices 1 to 16 in the order listed, shared by all instances because
     * the table is static and filled at class load.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.cameraView, 1);
        sViewsWithIds.put(R.id.ll_a_cam_bar, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.iv_flash, 4);
        sViewsWithIds.put(R.id.ll_k_cam_tip, 5);
        sViewsWithIds.put(R.id.iv_shot_guide, 6);
        sViewsWithIds.put(R.id.ll_f_cam_opt1, 7);
        sViewsWithIds.put(R.id.iv_shot_text1, 8);
        sViewsWithIds.put(R.id.ll_d_cam_opt2, 9);
        sViewsWithIds.put(R.id.iv_shot_text2, 10);
        sViewsWithIds.put(R.id.functionSliderView, 11);
        sViewsWithIds.put(R.id.iv_album, 12);
        sViewsWithIds.put(R.id.iv_shot_take, 13);
        sViewsWithIds.put(R.id.iv_photos, 14);
        sViewsWithIds.put(R.id.ll_h_permission, 15);
        sViewsWithIds.put(R.id.tvDtn, 16);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so the value is discarded and true comes back for any id.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, and returning false leaves mDirtyFlags untouched, so a field change
        // does not mark this binding dirty.
        return false;
    }

    public ActivityMyScanBindingImpl(DataBindingComponent bindingComponent, View root, CameraView cameraView,
            FunctionSliderView sliderView, ImageView ivBack, TextView tvAlbum, ImageView ivFlash,
            TextView tvPhotos, ImageView ivGuide, ImageView ivTake, StkTextView tvOpt1,
            StkTextView tvOpt2, RelativeLayout rlCamBar, LinearLayout llOpt2,
            LinearLayout llOpt1, LinearLayout srlPer, LinearLayout llTip,
            StkTextView tvDtn) {
        // All sixteen views pass through unchanged in parameter order, which is not the index
        // order above, so callers must match the superclass constructor's slots rather than the
        // indices.
        super(bindingComponent, root, cameraView, sliderView, ivBack, tvAlbum, ivFlash, tvPhotos, ivGuide,
                ivTake, tvOpt1, tvOpt2, rlCamBar, llOpt2, llOpt1, srlPer,
                llTip, tvDtn);
    }
}
