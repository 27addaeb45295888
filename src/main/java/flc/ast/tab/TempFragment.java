/*
 * One tab of templates for a sort key. newInstance stores the key in the arguments, and initData
 * builds the request URL from it. Results go to TempResourceCallback, which reaches the adapter
 * through getTempAdapter. An item click hands that item to TempDesActivity through a static field
 * and starts it.
 */
package flc.ast.tab;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.activity.TempDesActivity;
import flc.ast.adapter.MyTempAdapter;
import flc.ast.databinding.FragmentTempBinding;
import flc.ast.utils.MyStkResMovieExtra;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;

import callback.TempResourceCallback;

public class TempFragment extends BaseNoModelFragment<FragmentTempBinding> {

    /**
     * Null until initView creates it.
     */
    private MyTempAdapter tempAdapter;

    // Lets the resource callback reach the adapter.
    public static MyTempAdapter getTempAdapter(TempFragment fragment) {
        return fragment.tempAdapter;
    }

    @Override
    public void initData() {
        // Every TempFragment is made by newInstance, which sets the arguments.
        String sort = getArguments().getString("Temp_Sort");
        // Without a key no request is made and the grid stays empty.
        if (sort == null) return;
        // For example, the key abc gives a URL ending in getTagResourceList/abc.
        getData("http://api.resources.example/api/tag/getTagResourceList/" + sort);
    }

    private void getData(String url) {
        // Unlike the PPT request, this passes createParamMap(1, 30) and false.
        StkResApi.getTagResourceListWithExtraData(this, url, StkResApi.createParamMap(1, 30), false, MyStkResMovieExtra.class, new TempResourceCallback(this));
    }

    @Override
    public void initView() {
        // Two columns per row.
        mDataBinding.rvTemp.setLayoutManager(new GridLayoutManager(mContext, 2));
        tempAdapter = new MyTempAdapter();
        mDataBinding.rvTemp.setAdapter(tempAdapter);
        tempAdapter.setOnItemClickListener(this);
    }

    public static TempFragment newInstance(String sort) {
        // The key is stored under Temp_Sort, the same name initData reads back.
        TempFragment fragment = new TempFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Temp_Sort", sort);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_temp;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The position indexes tempAdapter, the only adapter given this listener.
        TempDesActivity.resBean = tempAdapter.getItem(position);
        startActivity(TempDesActivity.class);
    }
}
