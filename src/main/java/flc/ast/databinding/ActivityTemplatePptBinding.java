/*
 * Abstract binding base that keeps a ViewPager, a TabLayout, a StkEvent1Container and an ImageView
 * in final fields, each assigned once from the matching constructor argument.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityTemplatePptBinding extends ViewDataBinding {
    public final ViewPager viewPager;

    public final TabLayout tabLayout;

    public final StkEvent1Container container;

    public final ImageView imageView;

    public ActivityTemplatePptBinding(DataBindingComponent _bindingComponent, View _root
        , ViewPager viewPager, TabLayout tabLayout, StkEvent1Container container
        , ImageView imageView) {
        // Zero observed local fields, consistent with the subclass never reporting field changes.
        super((Object) _bindingComponent, _root, 0);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.container = container;
        this.imageView = imageView;
    }

}
