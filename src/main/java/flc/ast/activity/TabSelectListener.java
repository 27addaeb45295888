/*
 * Handles tab selection on the template screen. Selecting a tab stores its position in the static
 * TemplatePptActivity.pos and turns that tab's title blue; unselecting it turns the title back to
 * dark grey.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import flc.ast.R;

/** Colours the chosen tab's title and remembers its position for the next launch. */
public class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public TabSelectListener(TemplatePptActivity activity) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TemplatePptActivity.pos = tab.getPosition();
        title(tab).setTextColor(Color.parseColor("#0057FF"));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        title(tab).setTextColor(Color.parseColor("#333333"));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Every tab must carry a custom view that holds tvTabTitle, because both colour changes go
     * through this lookup.
     */
    private static TextView title(TabLayout.Tab tab) {
        return tab.getCustomView().findViewById(R.id.tvTabTitle);
    }
}
