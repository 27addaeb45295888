/*
 * Abstract binding for the PPT tab's fragment. It holds two event containers, six ImageViews from
 * ivPpt1 to ivPpt6, the seeTeach row and the rvTeach list, each a final field the constructor sets
 * once. The zero passed to the superclass means no observable fields are tracked, so each view
 * changes only when code sets it.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentPptBinding extends ViewDataBinding {
    public final StkEvent1Container event1Container;
    public final StkEvent5Container event5Container;
    public final ImageView ivPpt1;
    public final ImageView ivPpt2;
    public final ImageView ivPpt3;
    public final ImageView ivPpt4;
    public final ImageView ivPpt5;
    public final ImageView ivPpt6;
    public final LinearLayout seeTeach;
    public final StkRecycleView rvTeach;

    /**
     * Six ImageViews in a row are matched to ivPpt1 to ivPpt6 purely by position; a swap would
     * compile but wire the wrong tile.
     */
    public FragmentPptBinding(DataBindingComponent _bindingComponent, View _root
        , StkEvent1Container event1Container, StkEvent5Container event5Container, ImageView ivPpt1
        , ImageView ivPpt2, ImageView ivPpt3, ImageView ivPpt4, ImageView ivPpt5, ImageView ivPpt6
        , LinearLayout seeTeach, StkRecycleView rvTeach) {
        // Only the view references are kept; all click handling and list contents are added by the
        // fragment that owns this binding.
        super((Object) _bindingComponent, _root, 0);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivPpt1 = ivPpt1;
        this.ivPpt2 = ivPpt2;
        this.ivPpt3 = ivPpt3;
        this.ivPpt4 = ivPpt4;
        this.ivPpt5 = ivPpt5;
        this.ivPpt6 = ivPpt6;
        this.seeTeach = seeTeach;
        this.rvTeach = rvTeach;
    }
}
