/*
 * Abstract binding base that keeps three views of a layout containing a WebView in final fields,
 * each set once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPreviewWebBinding extends ViewDataBinding {
    public final ImageView imgBack;

    public final ImageView imgShare;

    public final WebView webView;

    public ActivityPreviewWebBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView imgBack, ImageView imgShare, WebView webView) {
        // Zero observed local fields, in line with the subclass's onFieldChange returning false.
        super((Object) _bindingComponent, _root, 0);
        this.imgBack = imgBack;
        this.imgShare = imgShare;
        this.webView = webView;
    }

}
