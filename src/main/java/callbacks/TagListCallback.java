/*
 * Handles the tag-list result for a TemplatePptActivity. A failure shows the message as a toast,
 * and a non-empty list goes to the activity's static applyTabData.
 */
package callbacks;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import flc.ast.activity.TemplatePptActivity;
import stark.common.api.StkResApi;
import stark.common.bean.StkTagResBean;

/** The template tags: they become the tabs; a failure or no tag leaves the screen without tabs. */
public class TagListCallback implements StkResApi.IRetCallback<List<StkTagResBean>> {
    private final TemplatePptActivity activity;

    public TagListCallback(TemplatePptActivity activity, int type) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String msg, List<StkTagResBean> data) {
        if (!success) {
            ToastUtils.showShort(msg);
        } else if (data != null && !data.isEmpty()) {
            TemplatePptActivity.applyTabData(activity, data);
        }
    }
}
