/*
 * Receives the result of a template-resource request for one TempFragment. On success the returned
 * list replaces the fragment's adapter content; on failure the message appears as a short toast.
 */
package callback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import flc.ast.tab.TempFragment;
import flc.ast.utils.MyStkResMovieExtra;
import stark.common.api.StkResApi;
import stark.common.bean.StkResBeanExtraData;

/** One tag's templates: shown in its tab's grid. */
public class TempResourceCallback implements StkResApi.IRetCallback<List<StkResBeanExtraData<MyStkResMovieExtra>>> {
    private final TempFragment fragment;

    public TempResourceCallback(TempFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, String msg, List<StkResBeanExtraData<MyStkResMovieExtra>> data) {
        if (success) {
            // The adapter is reached through TempFragment's static accessor, using the fragment
            // held since construction.
            TempFragment.getTempAdapter(fragment).setList(data);
        } else {
            ToastUtils.showShort(msg);
        }
    }
}
