/*
 * Concrete binding for the home layout, which has no variables or expressions to bind. It pairs
 * the pager and tab ids with fixed indexes, and its dirty flag only records whether a rebind was
 * asked for.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import flc.ast.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {
    /**
     * Static and filled once: homePager is paired with 1 and homeTabs with 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.homePager, 1);
        sViewsWithIds.put(R.id.homeTabs, 2);
    }

    @Override
    public final void executeBindings() {
        // Shares the lock with invalidateAll and hasPendingBindings, so a request that is raised
        // while the flag is cleared never sees it half-way.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind, so hasPendingBindings reports true until
            // executeBindings clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // The mapper passes the views in ascending id order: homePager sorts before homeTabs.
    public ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, ViewPager viewPager,
            TabLayout tabLayout) {
        super(bindingComponent, root, viewPager, tabLayout);
    }
}
