package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

/**
 * Six views indexed 1 to 6; the binding has no variables, so a rebind only clears the flag.
 */
public class ActivityShotResultBindingImpl extends ActivityShotResultBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // 2131362275 is index 1 here, as in most of these bindings, but 3 in
        // ActivityMyScanBindingImpl.
        sViewsWithIds.put(2131362275, 1);
        sViewsWithIds.put(2131362319, 2);
        sViewsWithIds.put(2131363244, 3);
        sViewsWithIds.put(2131362279, 4);
        sViewsWithIds.put(2131362280, 5);
        sViewsWithIds.put(2131362322, 6);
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
            // Marks the binding pending; the flag is only ever tested against 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActivityShotResultBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView,
            RoundImageView roundImageView, RoundImageView roundImageView2, ImageView imageView2,
            StkTextView stkTextView, LinearLayout linearLayout) {
        super(bindingComponent, root, imageView, roundImageView, roundImageView2, imageView2, stkTextView,
                linearLayout);
    }
}
