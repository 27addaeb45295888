/*
 * Pager adapter for the template screen that asks TemplatePptActivity for its fragments and tab
 * titles on every call, so those two lists must stay the same length and in the same order.
 */
package flc.ast.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/** One TempFragment per tag, titled with the tag's name. */
public class TemplatePagerAdapter extends FragmentPagerAdapter {
    private final TemplatePptActivity activity;

    public TemplatePagerAdapter(TemplatePptActivity activity, FragmentManager fm) {
        // Only the page on screen is moved up to resumed; the pages beside it stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Each call goes back to the activity's list, so the pager only sees a change to that list
        // when it queries again.
        return TemplatePptActivity.getFragments(activity).get(position);
    }

    @Override
    public int getCount() {
        return TemplatePptActivity.getFragments(activity).size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TemplatePptActivity.getTabTitles(activity).get(position);
    }
}
