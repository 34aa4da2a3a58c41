package com.hr.chaoxiaoyiban.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The H5 container's WebView. */
public class KYWebView extends WebView {

    public KYWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lets pages loaded from file URLs reach other origins (needs Android 4.1+). */
    public void enablecrossdomain41() {
        getSettings().setAllowFileAccessFromFileURLs(true);
        getSettings().setAllowUniversalAccessFromFileURLs(true);
    }
}
