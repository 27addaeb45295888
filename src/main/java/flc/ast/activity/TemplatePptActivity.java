/*
 * Shows template categories as tabs over a view pager, with one TempFragment per tag. initData
 * requests child tags from the resource API. TagListCallback passes the list back through
 * applyTabData, which fills the titles and fragments and only then builds the pager adapter,
 * because TemplatePagerAdapter reads both lists through the static accessors. The static pos
 * chooses the tab the screen opens on, and TabSelectListener handles later tab changes.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import callbacks.TagListCallback;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityTemplatePptBinding;
import flc.ast.tab.TempFragment;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkTagResBean;

public class TemplatePptActivity extends BaseAc<ActivityTemplatePptBinding> {

    /**
     * Kept index-aligned with fragments, so entry i is the title of fragment i.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Public and static, so it outlives each activity instance; setTabData resets it when it is
     * out of range.
     */
    public static int pos;

    @Override
    public int onCreate() {
        return R.layout.activity_template_ppt;
    }

    // Accessors for the pager adapter and the tag list callback
    public static List<String> getTabTitles(TemplatePptActivity activity) {
        return activity.tabTitles;
    }

    public static List<Fragment> getFragments(TemplatePptActivity activity) {
        return activity.fragments;
    }

    public static void applyTabData(TemplatePptActivity activity, List<StkTagResBean> list) {
        activity.setTabData(list);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.imageView.setOnClickListener(view -> finish());
    }

    @Override
    public void initData() {
        loadTags();
    }

    private void loadTags() {
        // The tags arrive later in TagListCallback, so the screen has no tabs until that callback
        // runs.
        StkResApi.getChildTagList(this, "http://api.example/api/tag/getChildTagList/doI5NFkGH1b", StkResApi.createParamMap(0, 8), new TagListCallback(this, 11));
    }

    private void setTabData(List<StkTagResBean> list) {
        // Each tag yields one title and one fragment, and the fragment is built from the tag's
        // hashid.
        for (int i = 0; i < list.size(); i++) {
            tabTitles.add(list.get(i).getName());
            fragments.add(TempFragment.newInstance(list.get(i).getHashid()));
        }

        mDataBinding.viewPager.setAdapter(new TemplatePagerAdapter(this, getSupportFragmentManager()));
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
        // Each tab gets a custom view, so its title is set on that view from tabTitles.
        for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mDataBinding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }

        // A stale index falls back to the first tab, e.g. pos 9 with 8 tags becomes 0.
        if (pos >= list.size()) {
            pos = 0;
        }
        mDataBinding.viewPager.setCurrentItem(pos);

        TabLayout.Tab firstTab = mDataBinding.tabLayout.getTabAt(pos);
        firstTab.select();
        TextView tvTitle = firstTab.getCustomView().findViewById(R.id.tvTabTitle);
        tvTitle.setText(tabTitles.get(pos));
        tvTitle.setTextColor(Color.parseColor("#0057FF"));
        // The listener is added after the starting tab is selected and colored, so
        // TabSelectListener is not called for that first selection.
        mDataBinding.tabLayout.addOnTabSelectedListener(new TabSelectListener(this));
    }

    private View getTabView(int position) {
        // The view is inflated with a null parent, so it carries no layout params from a parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_temp, null);
        TextView tvTitle = view.findViewById(R.id.tvTabTitle);
        tvTitle.setText(tabTitles.get(position));
        return view;
    }




}
