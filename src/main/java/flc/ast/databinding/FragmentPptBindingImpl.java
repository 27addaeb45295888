/*
 * Binding for a layout with two event containers, six ImageViews, a LinearLayout and a
 * StkRecycleView, ten id-tagged views with no bound variables or expressions. Its only state,
 * mDirtyFlags, goes to 1 in invalidateAll ahead of a rebind request, back to 0 in executeBindings,
 * and is read by hasPendingBindings, all under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Ten view ids at indices 1 to 10; the six template pictures iv_ppt1 to iv_ppt6 take
 * indices 3 to 8.
 */
public class FragmentPptBindingImpl extends FragmentPptBinding {
    /**
     * Static table shared by all instances, filled once when the class loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.container, 1);
        // Index 2 falls between the two container ids, which sit at 1 and 10.
        sViewsWithIds.put(R.id.ll_j_see_teach, 2);
        sViewsWithIds.put(R.id.iv_ppt1, 3);
        sViewsWithIds.put(R.id.iv_ppt2, 4);
        sViewsWithIds.put(R.id.iv_ppt3, 5);
        sViewsWithIds.put(R.id.iv_ppt4, 6);
        sViewsWithIds.put(R.id.iv_ppt5, 7);
        sViewsWithIds.put(R.id.iv_ppt6, 8);
        sViewsWithIds.put(R.id.rvTeach, 9);
        sViewsWithIds.put(R.id.container5, 10);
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
        // No variables are held, so every id returns true.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public FragmentPptBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container event1Container,
            StkEvent5Container event5Container, ImageView ivPpt1, ImageView ivPpt2, ImageView ivPpt3,
            ImageView ivPpt4, ImageView ivPpt5, ImageView ivPpt6, LinearLayout seeTeach,
            StkRecycleView rvTeach) {
        // Parameters put both containers first and rvTeach last, an order that differs from the
        // indices above; all ten views pass through unchanged.
        super(bindingComponent, root, event1Container, event5Container, ivPpt1, ivPpt2, ivPpt3, ivPpt4,
                ivPpt5, ivPpt6, seeTeach, rvTeach);
    }
}
