/*
 * Binding for a layout whose six id-tagged views include a StkEvent1Container and a
 * StkRecycleView; with no variables bound, the only state is mDirtyFlags, which invalidateAll sets
 * before requesting a rebind, executeBindings clears and hasPendingBindings reads, each under the
 * instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Six view ids at indices 1 to 6.
 */
public class ActivityTempDesBindingImpl extends ActivityTempDesBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * This class writes only 0 or 1 here; any nonzero value counts as pending.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvDown, 2);
        sViewsWithIds.put(R.id.tvShaveTemp, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.iv_img_cover, 5);
        sViewsWithIds.put(R.id.rvDes, 6);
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
        // Runs after the lock is released, with the flag already at 1, so hasPendingBindings
        // answers true from this point until executeBindings clears it.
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

    public ActivityTempDesBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container layout,
            ImageView ivBack, ImageView ivTempDes, ImageView tvDown, ImageView tvShaveTemp,
            StkRecycleView rvTempDes) {
        // Views are forwarded unchanged; the parameter order (layout, ivBack, ivTempDes, tvDown,
        // tvShaveTemp, rvTempDes) is not the index order.
        super(bindingComponent, root, layout, ivBack, ivTempDes, tvDown, tvShaveTemp, rvTempDes);
    }
}
