// Stand-in for the maker's user/payment library web client: a plain WebViewClient that keeps
// navigation inside the WebView.
package com.stark.usersyspay.lib;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class SimpleWebViewClient extends WebViewClient {
    public SimpleWebViewClient(Context context, int type) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
