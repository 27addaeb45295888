/*
 * Shows the scan page, where each of eight views starts MyScanActivity through startScan with a
 * kind and a type. The two images use kind 21 with types 1 and 2, and the six rows use kind 22
 * with types 3 to 8. The view ids come from the table in FragmentScanBindingImpl. The page loads
 * no data.
 */
package flc.ast.fragment;

import android.view.View;

import flc.ast.R;
import flc.ast.activity.MyScanActivity;
import flc.ast.databinding.FragmentScanBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class ScanFragment extends BaseNoModelFragment<FragmentScanBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_scan;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);
        // All eight views are registered so the switch in onClickCallback receives them.
        mDataBinding.ivScanType1.setOnClickListener(this);
        mDataBinding.ivScanType2.setOnClickListener(this);
        mDataBinding.llScanType3.setOnClickListener(this);
        mDataBinding.llScanType4.setOnClickListener(this);
        mDataBinding.llScanType5.setOnClickListener(this);
        mDataBinding.llScanType6.setOnClickListener(this);
        mDataBinding.llScanType7.setOnClickListener(this);
        mDataBinding.llScanType8.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * The settings go into static fields on MyScanActivity before it starts. isBackSide is always reset
     * to false, so a value left by another page does not carry over.
     */
    private void startScan(int kind, int type) {
        // The fields must be written before startActivity, since they are the only channel to the
        // new activity.
        MyScanActivity.scanKind = kind;
        MyScanActivity.scanType = type;
        MyScanActivity.isBackSide = false;
        startActivity(MyScanActivity.class);
    }

    @Override
    public void onClickCallback(View v) {
        // For example, ll_c_scan4 calls startScan(22, 4), giving scanKind 22, scanType 4 and
        // isBackSide false. There is no default case, so other ids do nothing.
        switch (v.getId()) {
            case R.id.ivA_scan_type1:
                startScan(21, 1);
                break;
            case R.id.iv_scan_type2:
                startScan(21, 2);
                break;
            case R.id.ll_e_scan3:
                startScan(22, 3);
                break;
            case R.id.ll_c_scan4:
                startScan(22, 4);
                break;
            case R.id.ll_i_scan5:
                startScan(22, 5);
                break;
            case R.id.ll_g_scan6:
                startScan(22, 6);
                break;
            case R.id.ll_m_scan7:
                startScan(22, 7);
                break;
            case R.id.ll_b_scan8:
                startScan(22, 8);
                break;
        }
    }

    @Override
    public int getPageType() {
        // Returns 2, placing this page between print (1) and PPT (3).
        return 2;
    }
}
