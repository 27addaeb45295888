/*
 * Concrete binding for the three-view layout with etUrl, ivBack and tvGo; it binds no variables,
 * so executeBindings only clears mDirtyFlags, invalidateAll sets it and requests a rebind, and
 * hasPendingBindings reads it, each under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.StkTextView;

public class ActivityWebBindingImpl extends ActivityWebBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // ivBack holds index 1 and etUrl 2, the reverse of their places in the constructor.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.etUrl, 2);
        sViewsWithIds.put(R.id.tvGo, 3);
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
        // False is returned for every call, leaving mDirtyFlags unchanged.
        return false;
    }

    public ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root, EditText etUrl,
            ImageView ivBack, StkTextView tvGo) {
        super(bindingComponent, root, etUrl, ivBack, tvGo);
    }
}
