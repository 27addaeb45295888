/*
 * View binding for a layout whose six id-tagged views come in through the constructor; it binds no
 * variables or expressions, so its only state is a pending-rebind flag. invalidateAll raises
 * mDirtyFlags and asks for a rebind, executeBindings lowers it without touching any view, and
 * hasPendingBindings reports it, each under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkEvent1Container;

public class ActivityIdentifyDesBindingImpl extends ActivityIdentifyDesBinding {
    /**
     * Static and filled once by the initializer below at class load, so every instance shares one
     * table from view id to an index from 1 to 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * This class only ever writes 0 (clean) or 1 (dirty) here, and any nonzero value counts as
     * pending.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvShaveTemp, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.iv_object, 4);
        sViewsWithIds.put(R.id.tvDescTitle, 5);
        sViewsWithIds.put(R.id.tvDesc, 6);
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

    public ActivityIdentifyDesBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container event1Container, ImageView ivBack, RoundImageView ivObject, ImageView ivShare,
            TextView tvDesc, StkTextView tvDescTitle) {
        super(bindingComponent, root, event1Container, ivBack, ivObject, ivShare, tvDesc, tvDescTitle);
    }
}
