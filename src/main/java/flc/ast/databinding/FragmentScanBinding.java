/*
 * Abstract binding for the scan tab's fragment. It holds two event containers, the ivScanType1 and
 * ivScanType2 images and six LinearLayout rows, each a final field the constructor sets once, and
 * the zero passed upward means nothing is observed.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class FragmentScanBinding extends ViewDataBinding {
    public final StkEvent1Container event1Container;
    public final StkEvent5Container event5Container;
    public final ImageView ivScanType1;
    public final ImageView ivScanType2;
    public final LinearLayout llScanType8;
    public final LinearLayout llScanType4;
    public final LinearLayout llScanType3;
    public final LinearLayout llScanType6;
    public final LinearLayout llScanType5;
    public final LinearLayout llScanType7;

    /**
     * The six rows arrive in the order 8, 4, 3, 6, 5, 7, not by number, and all share one type;
     * the generated subclass must keep exactly this order, or a row opens the wrong scan type
     * while still compiling.
     */
    public FragmentScanBinding(DataBindingComponent _bindingComponent, View _root
        , StkEvent1Container event1Container, StkEvent5Container event5Container, ImageView ivScanType1
        , ImageView ivScanType2, LinearLayout llScanType8, LinearLayout llScanType4, LinearLayout llScanType3
        , LinearLayout llScanType6, LinearLayout llScanType5, LinearLayout llScanType7) {
        super((Object) _bindingComponent, _root, 0);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivScanType1 = ivScanType1;
        this.ivScanType2 = ivScanType2;
        this.llScanType8 = llScanType8;
        this.llScanType4 = llScanType4;
        this.llScanType3 = llScanType3;
        this.llScanType6 = llScanType6;
        this.llScanType5 = llScanType5;
        this.llScanType7 = llScanType7;
    }
}
