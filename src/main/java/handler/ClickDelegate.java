/*
 * Click listener that resets TemplatePptActivity's static tab position to the first tab, then
 * starts that activity from the given fragment.
 */
package handler;

import android.view.View;

import flc.ast.activity.TemplatePptActivity;
import flc.ast.fragment.PptFragment;

/** "See all" on the PPT tab: the template screen, from its first tab. */
public class ClickDelegate implements View.OnClickListener {
    private final PptFragment fragment;

    public ClickDelegate(PptFragment fragment, int type) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Overwrites whatever position TabSelectListener last stored, so this path always starts
        // from the first tab.
        TemplatePptActivity.pos = 0;
        fragment.startActivity(TemplatePptActivity.class);
    }
}
