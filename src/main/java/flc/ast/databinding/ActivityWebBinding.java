package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

/**
 * Holds the edit text, image and text views; all are final and set only in the constructor.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
    public final EditText editText;

    public final ImageView imageView;

    public final StkTextView textView;

    public ActivityWebBinding(DataBindingComponent _bindingComponent, View _root
        , EditText editText, ImageView imageView, StkTextView textView) {
        // 0 observable local fields, so nothing here triggers field-change callbacks.
        super((Object) _bindingComponent, _root, 0);
        this.editText = editText;
        this.imageView = imageView;
        this.textView = textView;
    }

}
