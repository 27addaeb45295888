/*
 * Concrete binding for the four-view pager layout, with no bound variables; invalidateAll sets
 * mDirtyFlags to 1 and requests a rebind, executeBindings sets it back to 0 without updating
 * views, and hasPendingBindings reports whether it is nonzero, each holding the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import flc.ast.R;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Four view ids, indices 1 to 4; the mapper hands the views over in id order (TemplatePager,
 * TemplateTabs, container, ivBack), not in index order.
 */
public class ActivityTemplatePptBindingImpl extends ActivityTemplatePptBinding {
    /**
     * Static and filled in the initializer below, so it is ready before any instance exists and is
     * shared by all of them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.TemplateTabs, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.TemplatePager, 4);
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
        // Every id is accepted and its value dropped, since no variables are held.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so false is returned and the dirty flag stays as it was.
        return false;
    }

    public ActivityTemplatePptBindingImpl(DataBindingComponent bindingComponent, View root, ViewPager viewPager,
            TabLayout tabLayout, StkEvent1Container container, ImageView imageView) {
        super(bindingComponent, root, viewPager, tabLayout, container, imageView);
    }
}
