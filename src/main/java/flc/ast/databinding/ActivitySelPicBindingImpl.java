package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Seven view ids; keys 2131362275, 2131363074 and 2131362299 sit at the same indices 1, 2 and 4 as
 * in ActivitySelDocBindingImpl.
 */
public class ActivitySelPicBindingImpl extends ActivitySelPicBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362275, 1);
        sViewsWithIds.put(2131363074, 2);
        sViewsWithIds.put(2131363265, 3);
        sViewsWithIds.put(2131362299, 4);
        // From here the indices diverge: 2131363063 is 6 here but 5 in ActivitySelDocBindingImpl.
        sViewsWithIds.put(2131363519, 5);
        sViewsWithIds.put(2131363063, 6);
        sViewsWithIds.put(2131363514, 7);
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
        // Accepts every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActivitySelPicBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView,
            TextView textView, LinearLayout linearLayout, RelativeLayout relativeLayout, StkRecycleView recycleView,
            StkTextView stkTextView, StkTextView stkTextView2) {
        super(bindingComponent, root, imageView, textView, linearLayout, relativeLayout, recycleView, stkTextView,
                stkTextView2);
    }
}
