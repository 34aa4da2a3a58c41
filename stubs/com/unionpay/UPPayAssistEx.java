// Stand-in for the UnionPay payment plugin (com.unionpay, not on Maven Central). The payment host
// can't be had here: startPay opens the stand-in plugin screen, which answers unpaid.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {

    /** The request code the plugin's answer comes back under, as with the real plugin. */
    public static final int PAY_REQUEST_CODE = 10;

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("tn", orderInfo);
        intent.putExtra("mode", mode);
        ((Activity) context).startActivityForResult(intent, PAY_REQUEST_CODE);
        return 0;
    }
}
