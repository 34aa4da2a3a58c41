// Stand-in for the UnionPay payment plugin's screen (com.unionpay). No payment can be made here: the
// screen closes at once and answers the caller with pay_result "fail", so the order stays unpaid.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", "fail"));
        finish();
    }
}
