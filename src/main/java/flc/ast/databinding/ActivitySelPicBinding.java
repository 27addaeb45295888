/*
 * Abstract binding for SelPicActivity's layout, whose fields that activity drives directly. srlPer
 * and srlPic flip on the permission result, rvPic and llNoData flip on whether any pictures were
 * found, tvDtn asks for permission again, and tvFinish builds the PDF. All are final fields set
 * once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySelPicBinding extends ViewDataBinding {
    public final ImageView ivBack;
    /**
     * A TextView despite its ll prefix; SelPicActivity shows it only when no pictures were loaded.
     */
    public final TextView llNoData;
    public final LinearLayout srlPer;
    /**
     * A RelativeLayout, unlike the srlPer panel; SelPicActivity shows it on a grant and hides it
     * on a denial.
     */
    public final RelativeLayout srlPic;
    public final StkRecycleView rvPic;
    public final StkTextView tvDtn;
    public final StkTextView tvFinish;

    public ActivitySelPicBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivBack
        , TextView llNoData, LinearLayout srlPer, RelativeLayout srlPic, StkRecycleView rvPic, StkTextView tvDtn
        , StkTextView tvFinish) {
        super((Object) _bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.llNoData = llNoData;
        this.srlPer = srlPer;
        this.srlPic = srlPic;
        this.rvPic = rvPic;
        this.tvDtn = tvDtn;
        this.tvFinish = tvFinish;
    }
}
