/*
 * Result handler for a resource-list request. On success the returned list replaces all items in
 * PptFragment's teach adapter; on failure the server message is shown as a short toast, and the
 * list already on screen is left alone.
 */
package handler;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import flc.ast.fragment.PptFragment;
import flc.ast.utils.MyStkResMovieExtra;
import stark.common.api.StkResApi;
import stark.common.bean.StkResBeanExtraData;

/** The tutorials: shown in the PPT tab's grid. */
public class ResourceListCallback implements StkResApi.IRetCallback<List<StkResBeanExtraData<MyStkResMovieExtra>>> {
    private final PptFragment fragment;

    public ResourceListCallback(PptFragment fragment, int type) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, String msg, List<StkResBeanExtraData<MyStkResMovieExtra>> data) {
        if (success) {
            // The whole list is replaced, never appended to, so an empty success result empties
            // the grid.
            PptFragment.getTeachAdapter(fragment).setList(data);
        } else {
            ToastUtils.showShort(msg);
        }
    }
}
