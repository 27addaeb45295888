/*
 * Binds the scan page layout without any data variables. The static table maps ten view ids to
 * binding indexes. The single dirty flag only records whether a rebind is pending: invalidateAll
 * sets it and asks for a rebind, and executeBindings clears it. With no variables or observed
 * fields, clearing the flag is all a binding pass does. Every read and write of the flag is
 * synchronized on the instance.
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

public class FragmentScanBindingImpl extends FragmentScanBinding {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes run from 1 to 10 in the order the views appear in the table, container through
        // container5.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ivA_scan_type1, 2);
        sViewsWithIds.put(R.id.iv_scan_type2, 3);
        sViewsWithIds.put(R.id.ll_e_scan3, 4);
        sViewsWithIds.put(R.id.ll_c_scan4, 5);
        sViewsWithIds.put(R.id.ll_i_scan5, 6);
        sViewsWithIds.put(R.id.ll_g_scan6, 7);
        sViewsWithIds.put(R.id.ll_m_scan7, 8);
        sViewsWithIds.put(R.id.ll_b_scan8, 9);
        sViewsWithIds.put(R.id.container5, 10);
    }

    public FragmentScanBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container event1Container, StkEvent5Container event5Container,
            ImageView ivScanType1, ImageView ivScanType2, LinearLayout llScanType8, LinearLayout llScanType4,
            LinearLayout llScanType3, LinearLayout llScanType6, LinearLayout llScanType5, LinearLayout llScanType7) {
        // The twelve arguments go to the superclass in the order received, so the LinearLayout
        // order 8, 4, 3, 6, 5, 7 is kept as given.
        super(bindingComponent, root, event1Container, event5Container, ivScanType1, ivScanType2,
                llScanType8, llScanType4, llScanType3, llScanType6, llScanType5, llScanType7);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit used, and any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as accepted, although nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared, because there are no view values to set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
