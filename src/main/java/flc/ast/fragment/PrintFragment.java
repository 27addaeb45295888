/*
 * Shows the print page with five entries: choose a document, choose a picture, two scan modes and
 * a web page. Each click either starts an activity directly or first sets the static scan fields
 * on MyScanActivity. The page loads no data.
 */
package flc.ast.fragment;

import android.view.View;

import flc.ast.R;
import flc.ast.activity.MyScanActivity;
import flc.ast.activity.SelDocActivity;
import flc.ast.activity.SelPicActivity;
import flc.ast.activity.WebActivity;
import flc.ast.databinding.FragmentPrintBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class PrintFragment extends BaseNoModelFragment<FragmentPrintBinding> {
    @Override
    public int onCreate() {
        return R.layout.fragment_print;
    }

    @Override
    public void initView() {
        // Only the first event container is reported here, unlike the scan and PPT pages, which
        // report two.
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        mDataBinding.selDoc.setOnClickListener(this);
        mDataBinding.selPic.setOnClickListener(this);
        mDataBinding.scanType21.setOnClickListener(this);
        mDataBinding.openWeb.setOnClickListener(this);
        mDataBinding.scanType22.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        // An id not listed below falls to default and starts nothing.
        switch (v.getId()) {
            // Both scan cases use kind 11 and differ only in type 21 or 22. The fields are static,
            // so they are set before the start. isBackSide is reset so a value left by an earlier
            // launch does not carry over.
            case R.id.iv_print_scan21:
                MyScanActivity.scanKind = 11;
                MyScanActivity.scanType = 21;
                MyScanActivity.isBackSide = false;
                startActivity(MyScanActivity.class);
                break;
            case R.id.iv_menu_doc:
                // Document, picture and web entries start their activities with no settings
                // passed.
                startActivity(SelDocActivity.class);
                break;
            case R.id.iv_print_sel_pic:
                startActivity(SelPicActivity.class);
                break;
            case R.id.iv_menu_scan22:
                MyScanActivity.scanKind = 11;
                MyScanActivity.scanType = 22;
                MyScanActivity.isBackSide = false;
                startActivity(MyScanActivity.class);
                break;
            case R.id.iv_web:
                startActivity(WebActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getPageType() {
        // Returns 1, the lowest of the three page types.
        return 1;
    }
}
