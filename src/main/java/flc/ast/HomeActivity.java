/*
 * Sets up the home screen as a ViewPager of three fragments, with a TabLayout whose tabs take
 * their labels from the pager's page titles.
 */
package flc.ast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.PptFragment;
import flc.ast.fragment.PrintFragment;
import flc.ast.fragment.ScanFragment;

/** The start screen: the print, scan and PPT template tabs. */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    /**
     * fragments and titles are parallel: position i shows fragments[i] under titles[i]. The
     * fragments are created once with the activity and reused by the adapter.
     */
    private final Fragment[] fragments = {new PrintFragment(), new ScanFragment(), new PptFragment()};
    private final int[] titles = {R.string.print, R.string.scan, R.string.templates};

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // A limit equal to the page count keeps all three pages alive once they are created, so
        // switching tabs doesn't rebuild their views.
        mDataBinding.viewPager.setOffscreenPageLimit(fragments.length);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT holds off-screen pages at STARTED, so only the
        // visible fragment reaches onResume.
        mDataBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        // setupWithViewPager builds one tab per page from getPageTitle and keeps tab and page
        // selection in step.
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
    }

    @Override
    public void initData() {
    }
}
