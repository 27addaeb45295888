/*
 * Binding for a layout with a StkRecycleView, a tvFinish text view and five other id-tagged views;
 * no variables or expressions are bound, so only mDirtyFlags changes. invalidateAll sets it to 1
 * and requests a rebind, executeBindings resets it to 0 and leaves the views alone, and
 * hasPendingBindings tests it, all while holding the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Seven view ids, indices 1 to 7.
 */
public class ActivitySelPicBindingImpl extends ActivitySelPicBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ll_l_content, 2);
        sViewsWithIds.put(R.id.rvPic, 3);
        sViewsWithIds.put(R.id.iv_placeholder, 4);
        // tvFinish takes index 5, before ll_h_permission and tvDtn, although the constructor takes
        // it last.
        sViewsWithIds.put(R.id.tvFinish, 5);
        sViewsWithIds.put(R.id.ll_h_permission, 6);
        sViewsWithIds.put(R.id.tvDtn, 7);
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
        // Returns false and leaves mDirtyFlags alone, so a field change does not mark this binding
        // dirty.
        return false;
    }

    public ActivitySelPicBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivBack,
            TextView llNoData, LinearLayout srlPer, RelativeLayout srlPic, StkRecycleView rvPic,
            StkTextView tvDtn, StkTextView tvFinish) {
        super(bindingComponent, root, ivBack, llNoData, srlPer, srlPic, rvPic, tvDtn,
                tvFinish);
    }
}
