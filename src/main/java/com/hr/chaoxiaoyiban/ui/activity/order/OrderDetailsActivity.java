/*
 * Shows only the title bar with the order-details title, through PlainActivity.
 */
package com.hr.chaoxiaoyiban.ui.activity.order;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.my.PlainActivity;

public class OrderDetailsActivity extends PlainActivity {

    @Override
    protected int titleRes() {
        return R.string.order_details;
    }
}
