/*
 * Lets the user type a web address, prefilled with a sample, and opens it in PreviewWebActivity
 * when it looks like a URL. The format check happens only here; PreviewWebActivity just loads
 * whatever it receives in the "webUrl" extra.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityWebBinding;

public class WebActivity extends BaseAc<ActivityWebBinding> {


    @Override
    public int onCreate() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvGo.setOnClickListener(this);
    }


    @Override
    public void initData() {
        mDataBinding.etUrl.setText(R.string.url_sample);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvGo) {
            String url = mDataBinding.etUrl.getText().toString();
            if (TextUtils.isEmpty(url)) {
                return;
            } else {
                if (RegexUtils.isMatch("[a-zA-Z]+://[^\\s]*", url)) {
                    Intent intent = new Intent(this, PreviewWebActivity.class);
                    intent.putExtra("webUrl", url);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(R.string.addr_err);
                }
            }
        }
    }
}
