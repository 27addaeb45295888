/*
 * Abstract binding for the template detail screen: an event container, the back button, the
 * template image, the tvDown and tvShaveTemp buttons and the rvTempDes list, all final fields set
 * once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityTempDesBinding extends ViewDataBinding {
    public final StkEvent1Container layout;
    public final ImageView ivBack;
    public final ImageView ivTempDes;
    /**
     * Both tv fields are ImageViews despite their prefix.
     */
    public final ImageView tvDown;
    public final ImageView tvShaveTemp;
    public final StkRecycleView rvTempDes;

    /**
     * Four ImageViews arrive in a row here, so the generated subclass's argument order is what
     * ties each field to its view.
     */
    public ActivityTempDesBinding(DataBindingComponent _bindingComponent, View _root, StkEvent1Container layout
        , ImageView ivBack, ImageView ivTempDes, ImageView tvDown, ImageView tvShaveTemp
        , StkRecycleView rvTempDes) {
        super((Object) _bindingComponent, _root, 0);
        this.layout = layout;
        this.ivBack = ivBack;
        this.ivTempDes = ivTempDes;
        this.tvDown = tvDown;
        this.tvShaveTemp = tvShaveTemp;
        this.rvTempDes = rvTempDes;
    }
}
