/*
 * A PlainActivity that only sets the my-wallet title.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import com.hr.chaoxiaoyiban.R;

public class MyWalletActivity extends PlainActivity {

    @Override
    protected int titleRes() {
        return R.string.my_wallet;
    }
}
