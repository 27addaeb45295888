/*
 * Abstract binding base holding an EditText, a back ImageView and a StkTextView in final fields,
 * set once by the constructor and passed on with no observed fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class ActivityWebBinding extends ViewDataBinding {
    public final EditText etUrl;

    public final ImageView ivBack;

    public final StkTextView tvGo;

    public ActivityWebBinding(DataBindingComponent _bindingComponent, View _root
        , EditText etUrl, ImageView ivBack, StkTextView tvGo) {
        // Zero means no local fields are observed.
        super((Object) _bindingComponent, _root, 0);
        this.etUrl = etUrl;
        this.ivBack = ivBack;
        this.tvGo = tvGo;
    }

}
