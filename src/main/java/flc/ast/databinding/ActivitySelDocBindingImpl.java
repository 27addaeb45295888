/*
 * Binding for a layout with a back image, a StkRecycleView and four other id-tagged views, binding
 * no variables. mDirtyFlags is set to 1 by invalidateAll before it requests a rebind, cleared by
 * executeBindings and read by hasPendingBindings, each time inside a lock on this instance.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Six view ids, indices 1 to 6.
 */
public class ActivitySelDocBindingImpl extends ActivitySelDocBinding {
    /**
     * Static, so filled once at class load and shared by every instance.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ll_l_content, 2);
        sViewsWithIds.put(R.id.rvDoc, 3);
        sViewsWithIds.put(R.id.iv_placeholder, 4);
        sViewsWithIds.put(R.id.ll_h_permission, 5);
        sViewsWithIds.put(R.id.tvDtn, 6);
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
        // Holds no variables, so every id yields true and the value is dropped.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActivitySelDocBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivBack,
            TextView llNoData, LinearLayout srlPer, LinearLayout srlDoc, StkRecycleView rvDoc,
            StkTextView tvDtn) {
        // Parameter order (ivBack, llNoData, srlPer, srlDoc, rvDoc, tvDtn) differs from index
        // order, where rvDoc is 3 and tvDtn 6; arguments pass through unchanged.
        super(bindingComponent, root, ivBack, llNoData, srlPer, srlDoc, rvDoc, tvDtn);
    }
}
