/*
 * Abstract binding for the document picker: a back button, the llNoData text, the srlPer and
 * srlDoc panels, the rvDoc list and the tvDtn button, all final fields the constructor sets once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySelDocBinding extends ViewDataBinding {
    public final ImageView ivBack;
    /**
     * Despite its ll prefix, this field is a TextView, not a layout.
     */
    public final TextView llNoData;
    public final LinearLayout srlPer;
    public final LinearLayout srlDoc;
    public final StkRecycleView rvDoc;
    public final StkTextView tvDtn;

    /**
     * srlPer and srlDoc are both LinearLayouts placed next to each other, so an argument swap
     * would compile and put the wrong panel on screen.
     */
    public ActivitySelDocBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivBack
        , TextView llNoData, LinearLayout srlPer, LinearLayout srlDoc, StkRecycleView rvDoc, StkTextView tvDtn) {
        super((Object) _bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.llNoData = llNoData;
        this.srlPer = srlPer;
        this.srlDoc = srlDoc;
        this.rvDoc = rvDoc;
        this.tvDtn = tvDtn;
    }
}
