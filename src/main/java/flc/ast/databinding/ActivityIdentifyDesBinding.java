/*
 * Abstract binding for the ActivityIdentifyDesBinding layout. It exposes the back and share
 * buttons, the rounded object image, the description title and its text, and an event container,
 * each as a final field set once by the constructor. The zero passed to the superclass means the
 * binding tracks no observables, so these views only change when code sets them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityIdentifyDesBinding extends ViewDataBinding {
    public final StkEvent1Container event1Container;
    public final ImageView ivBack;
    public final RoundImageView ivObject;
    public final ImageView ivShare;
    public final TextView tvDesc;
    public final StkTextView tvDescTitle;

    /**
     * Parameters arrive in the order the generated subclass passes them; several of them are
     * ImageViews, so swapping two would still compile.
     */
    public ActivityIdentifyDesBinding(DataBindingComponent _bindingComponent, View _root
        , StkEvent1Container event1Container, ImageView ivBack, RoundImageView ivObject, ImageView ivShare
        , TextView tvDesc, StkTextView tvDescTitle) {
        super((Object) _bindingComponent, _root, 0);
        this.event1Container = event1Container;
        this.ivBack = ivBack;
        this.ivObject = ivObject;
        this.ivShare = ivShare;
        this.tvDesc = tvDesc;
        this.tvDescTitle = tvDescTitle;
    }
}
