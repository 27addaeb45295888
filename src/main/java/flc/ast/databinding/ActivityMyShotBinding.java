/*
 * Abstract binding for the shot screen: four shot-option buttons, a PhotoModelView, and top and
 * bottom bars, all final fields set once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.PhotoModelView;

public abstract class ActivityMyShotBinding extends ViewDataBinding {
    public final ImageView ivShotOp1;
    public final ImageView ivShotOp2;
    public final ImageView ivShotOp3;
    public final ImageView ivShotOp4;
    public final PhotoModelView photoModelView;
    public final RelativeLayout rlBottom;
    public final RelativeLayout rlTop;

    /**
     * The four option ImageViews are positional and share one type, so the generated subclass must
     * pass them in the order ivShotOp1 to ivShotOp4 or clicks land on the wrong button.
     */
    public ActivityMyShotBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivShotOp1
        , ImageView ivShotOp2, ImageView ivShotOp3, ImageView ivShotOp4, PhotoModelView photoModelView
        , RelativeLayout rlBottom, RelativeLayout rlTop) {
        // Zero observable fields: nothing in this layout updates itself through data binding.
        super((Object) _bindingComponent, _root, 0);
        this.ivShotOp1 = ivShotOp1;
        this.ivShotOp2 = ivShotOp2;
        this.ivShotOp3 = ivShotOp3;
        this.ivShotOp4 = ivShotOp4;
        this.photoModelView = photoModelView;
        this.rlBottom = rlBottom;
        this.rlTop = rlTop;
    }
}
