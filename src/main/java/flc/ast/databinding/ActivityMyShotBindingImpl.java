/*
 * View binding for a layout holding a PhotoModelView among eight id-tagged views, with no bound
 * variables. invalidateAll sets mDirtyFlags to 1 and requests a rebind, executeBindings resets it
 * to 0 without updating views, and hasPendingBindings reads it, all under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.PhotoModelView;

public class ActivityMyShotBindingImpl extends ActivityMyShotBinding {
    /**
     * Eight indices, 1 to 8; the four iv_shot_op views are not contiguous, since op2 and op3 take
     * 4 and 5 while op1 and op4 take 7 and 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.photoModelView, 1);
        sViewsWithIds.put(R.id.rl_c_shot_top, 2);
        sViewsWithIds.put(R.id.rl_d_shot_extra, 3);
        sViewsWithIds.put(R.id.iv_shot_op2, 4);
        sViewsWithIds.put(R.id.iv_shot_op3, 5);
        sViewsWithIds.put(R.id.rl_b_shot_bottom, 6);
        sViewsWithIds.put(R.id.iv_shot_op1, 7);
        sViewsWithIds.put(R.id.iv_shot_op4, 8);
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActivityMyShotBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivShotOp1,
            ImageView ivShotOp2, ImageView ivShotOp3, ImageView ivShotOp4, PhotoModelView photoModelView,
            RelativeLayout rlBottom, RelativeLayout rlTop) {
        // The constructor lists the four images as op1 to op4, so their parameter order differs
        // from their index order 7, 4, 5, 8.
        super(bindingComponent, root, ivShotOp1, ivShotOp2, ivShotOp3, ivShotOp4, photoModelView, rlBottom,
                rlTop);
    }
}
