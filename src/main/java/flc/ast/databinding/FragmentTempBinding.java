/*
 * Abstract binding for the template fragment: just the rvTemp list, held as a final field and
 * tracking no observables.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentTempBinding extends ViewDataBinding {
    public final StkRecycleView rvTemp;

    public FragmentTempBinding(DataBindingComponent _bindingComponent, View _root, StkRecycleView rvTemp) {
        super((Object) _bindingComponent, _root, 0);
        this.rvTemp = rvTemp;
    }
}
