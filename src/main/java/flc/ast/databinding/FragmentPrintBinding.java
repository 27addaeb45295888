/*
 * Abstract binding for the print tab's fragment: an event container and five ImageViews (selDoc,
 * scanType22, scanType21, selPic, openWeb), each a final field the constructor sets once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class FragmentPrintBinding extends ViewDataBinding {
    public final StkEvent1Container event1Container;
    public final ImageView selDoc;
    public final ImageView scanType22;
    public final ImageView scanType21;
    public final ImageView selPic;
    public final ImageView openWeb;

    /**
     * The five ImageViews are positional and share one type; note that scanType22 comes before
     * scanType21, so a caller that passes them in numeric order swaps the two.
     */
    public FragmentPrintBinding(DataBindingComponent _bindingComponent, View _root
        , StkEvent1Container event1Container, ImageView selDoc, ImageView scanType22, ImageView scanType21
        , ImageView selPic, ImageView openWeb) {
        super((Object) _bindingComponent, _root, 0);
        this.event1Container = event1Container;
        this.selDoc = selDoc;
        this.scanType22 = scanType22;
        this.scanType21 = scanType21;
        this.selPic = selPic;
        this.openWeb = openWeb;
    }
}
