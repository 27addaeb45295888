/*
 * Concrete binding for the three-view WebView layout; it binds no variables, so mDirtyFlags is its
 * only state. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero, each inside a lock on the instance.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

public class ActivityPreviewWebBindingImpl extends ActivityPreviewWebBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Indices 1 to 3 match the order of the constructor parameters imgBack, imgShare, webView.
        sViewsWithIds.put(R.id.imgBack, 1);
        sViewsWithIds.put(R.id.imgShare, 2);
        sViewsWithIds.put(R.id.webView, 3);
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
        // Every variable id is accepted and ignored, since this binding holds no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActivityPreviewWebBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imgBack,
            ImageView imgShare, WebView webView) {
        super(bindingComponent, root, imgBack, imgShare, webView);
    }
}
