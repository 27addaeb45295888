/*
 * Abstract binding for the home layout: it holds the view pager and tab layout as final fields set
 * once in the constructor, and the zero passed to the superclass means no observable fields are
 * tracked.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityHomeBinding extends ViewDataBinding {
    public final ViewPager viewPager;
    public final TabLayout tabLayout;

    public ActivityHomeBinding(DataBindingComponent _bindingComponent, View _root, ViewPager viewPager
        , TabLayout tabLayout) {
        super((Object) _bindingComponent, _root, 0);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
