package com.hr.chaoxiaoyiban.pay;

import android.app.Activity;
import android.webkit.WebView;

import com.unionpay.UPPayAssistEx;

/**
 * Pays the order an H5 page hands over. Pay type "unionpay" opens the UnionPay plugin with the page's
 * order number (payConfig); its answer comes back to the activity's onActivityResult as extra
 * pay_result. Any other pay type is not supported here and the page's callback gets 'fail' at once.
 */
public class PayUtil {

    private final Activity activity;
    private final WebView webView;

    private PayUtil(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public static PayUtil getInstance(Activity activity, WebView webView) {
        return new PayUtil(activity, webView);
    }

    public void toPay(String payType, String payConfig, String callback) {
        if ("unionpay".equalsIgnoreCase(payType)) {
            UPPayAssistEx.startPay(activity, null, null, payConfig, "00");
        } else {
            webView.loadUrl("javascript:" + callback + "('fail')");
        }
    }
}
