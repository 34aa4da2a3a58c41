package com.hr.chaoxiaoyiban.http;

import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The H5 container's client: pages open inside the web view; a page whose certificate fails is not loaded. */
public class SslWebViewClient extends WebViewClient {

    public SslWebViewClient(Context context) {
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
