/*
 * Shows a web page whose address arrives as the "webUrl" intent extra and lets the user print it.
 * initData loads that address in the WebView with JavaScript on. The share icon hands the
 * WebView's print adapter to the system PrintManager, so the printout is whatever page is loaded
 * at the moment of the tap.
 */
package flc.ast.activity;

import android.content.Context;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.TextUtils;
import android.view.View;

import com.stark.usersyspay.lib.SimpleWebViewClient;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPreviewWebBinding;

public class PreviewWebActivity extends BaseAc<ActivityPreviewWebBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_preview_web;
    }

    @Override
    public void initView() {
        mDataBinding.imgBack.setOnClickListener(this);
        mDataBinding.imgShare.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.imgBack) {
            finish();
        } else if (id == R.id.imgShare) {
            PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
            // The adapter and the print job both use the name "web"; the attributes argument is
            // null, so the print dialog opens with its default settings.
            PrintDocumentAdapter printAdapter = mDataBinding.webView.createPrintDocumentAdapter("web");
            printManager.print("web", printAdapter, null);
        }
    }

    @Override
    public void initData() {
        loadUrl();
    }

    private void loadUrl() {
        String webUrl = getIntent().getStringExtra("webUrl");
        // With no extra or an empty string, the WebView gets neither a client nor a page.
        if (TextUtils.isEmpty(webUrl)) {
            return;
        }
        mDataBinding.webView.setWebViewClient(new SimpleWebViewClient(this, 1));
        mDataBinding.webView.getSettings().setJavaScriptEnabled(true);
        mDataBinding.webView.loadUrl(webUrl);
    }

}
