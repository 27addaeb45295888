/*
 * Binding for a layout with two RoundImageViews, tvPrint and tvSubment among six id-tagged views,
 * binding no variables. The only state is mDirtyFlags: invalidateAll sets it to 1 and requests a
 * rebind, executeBindings sets it to 0, and hasPendingBindings checks it, all under the instance
 * lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

public class ActivityShotResultBindingImpl extends ActivityShotResultBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvPrint, 2);
        sViewsWithIds.put(R.id.rl_a_shot_images, 3);
        sViewsWithIds.put(R.id.iv_img_a, 4);
        sViewsWithIds.put(R.id.iv_img_b, 5);
        sViewsWithIds.put(R.id.tvSubment, 6);
    }

    @Override
    public final void executeBindings() {
        // Clears the flag only; no view values are computed because no variables are bound.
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActivityShotResultBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivBack,
            RoundImageView ivR, RoundImageView ivShotImaao, ImageView tvPrint,
            StkTextView tvSubment, LinearLayout llImg) {
        // Passes ivBack, ivR, ivShotImaao, tvPrint, tvSubment and llImg on unchanged, in that
        // order, which is not the index order above.
        super(bindingComponent, root, ivBack, ivR, ivShotImaao, tvPrint, tvSubment,
                llImg);
    }
}
