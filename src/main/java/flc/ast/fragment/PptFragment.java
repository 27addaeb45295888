/*
 * Shows the PPT page. Six images each open the template activity with a position from 0 to 5, and
 * a two-column grid lists teaching items fetched from a tag resource list. The grid's adapter is
 * created in initView, and the request's callback reaches it through the static getTeachAdapter.
 * Image clicks go through onClickCallback, and grid item clicks go through onItemClickCallback to
 * the detail activity.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import handler.ClickDelegate;
import handler.ResourceListCallback;

import flc.ast.R;
import flc.ast.activity.TempDesActivity;
import flc.ast.activity.TemplatePptActivity;
import flc.ast.adapter.MyTeachAdapter;
import flc.ast.databinding.FragmentPptBinding;
import flc.ast.utils.MyStkResMovieExtra;

import stark.common.api.StkApi;
import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class PptFragment extends BaseNoModelFragment<FragmentPptBinding> {

    /**
     * Null until initView creates it.
     */
    private MyTeachAdapter teachAdapter;

    private void openTemplates(int pos) {
        // The index reaches the template activity through a static field that is set before the
        // start, so it must be written first.
        TemplatePptActivity.pos = pos;
        startActivity(TemplatePptActivity.class);
    }

    // Lets the resource callback reach the adapter.
    public static MyTeachAdapter getTeachAdapter(PptFragment fragment) {
        return fragment.teachAdapter;
    }

    private void getData() {
        // Results are delivered to ResourceListCallback, which holds this fragment and the number
        // 29, and is how the items reach teachAdapter.
        StkResApi.getTagResourceListWithExtraData(this, "http://api.resources.example/api/tag/getTagResourceList/mI9fpjNNUHP", StkApi.createParamMap(0, 4), true, MyStkResMovieExtra.class, new ResourceListCallback(this, 29));
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);
        // This listener is replaced further down, because a view keeps only one click listener.
        mDataBinding.seeTeach.setOnClickListener(this);
        mDataBinding.ivPpt1.setOnClickListener(this);
        mDataBinding.ivPpt2.setOnClickListener(this);
        mDataBinding.ivPpt3.setOnClickListener(this);
        mDataBinding.ivPpt4.setOnClickListener(this);
        mDataBinding.ivPpt5.setOnClickListener(this);
        mDataBinding.ivPpt6.setOnClickListener(this);

        // Two columns per row.
        mDataBinding.rvTeach.setLayoutManager(new GridLayoutManager(mContext, 2));
        teachAdapter = new MyTeachAdapter();
        mDataBinding.rvTeach.setAdapter(teachAdapter);
        teachAdapter.setOnItemClickListener(this);
        // Replaces the earlier listener on seeTeach, so its clicks go to ClickDelegate with code 5
        // rather than to onClickCallback.
        mDataBinding.seeTeach.setOnClickListener(new ClickDelegate(this, 5));
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onClickCallback(View v) {
        // For example, iv_ppt3 opens the templates with position 2; any other id falls to default
        // and does nothing.
        switch (v.getId()) {
            case R.id.iv_ppt1:
                openTemplates(0);
                break;
            case R.id.iv_ppt2:
                openTemplates(1);
                break;
            case R.id.iv_ppt3:
                openTemplates(2);
                break;
            case R.id.iv_ppt4:
                openTemplates(3);
                break;
            case R.id.iv_ppt5:
                openTemplates(4);
                break;
            case R.id.iv_ppt6:
                openTemplates(5);
                break;
            default:
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_ppt;
    }

    @Override
    public int getPageType() {
        // Returns 3, while PrintFragment returns 1 and ScanFragment returns 2.
        return 3;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The position indexes teachAdapter, the only adapter given this listener. The item is
        // passed through a static field before the start.
        TempDesActivity.resBean = teachAdapter.getItem(position);
        startActivity(TempDesActivity.class);
    }
}
