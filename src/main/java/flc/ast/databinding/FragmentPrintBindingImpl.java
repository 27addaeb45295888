/*
 * Binding for a layout with a StkEvent1Container and five ImageViews, binding no variables;
 * mDirtyFlags is set to 1 by invalidateAll before a rebind request, cleared by executeBindings and
 * read by hasPendingBindings, each inside a lock on the instance.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Six view ids at indices 1 to 6.
 */
public class FragmentPrintBindingImpl extends FragmentPrintBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.iv_menu_doc, 2);
        sViewsWithIds.put(R.id.iv_print_sel_pic, 3);
        // iv_print_scan21 at index 4 comes before iv_menu_scan22 at index 6, yet the constructor
        // lists scanType22 ahead of scanType21.
        sViewsWithIds.put(R.id.iv_print_scan21, 4);
        sViewsWithIds.put(R.id.iv_web, 5);
        sViewsWithIds.put(R.id.iv_menu_scan22, 6);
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
        // Returning false leaves mDirtyFlags unchanged, so field changes do not make a rebind
        // pending.
        return false;
    }

    public FragmentPrintBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container event1Container,
            ImageView selDoc, ImageView scanType22, ImageView scanType21, ImageView selPic,
            ImageView openWeb) {
        // Forwards all six views unchanged, in parameter order rather than index order.
        super(bindingComponent, root, event1Container, selDoc, scanType22, scanType21, selPic, openWeb);
    }
}
