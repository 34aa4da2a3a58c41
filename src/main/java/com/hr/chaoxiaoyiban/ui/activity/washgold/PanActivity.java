/*
 * A PlainActivity that supplies only its title, R.string.pan_title, through titleRes.
 */
package com.hr.chaoxiaoyiban.ui.activity.washgold;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.my.PlainActivity;

public class PanActivity extends PlainActivity {

    @Override
    protected int titleRes() {
        return R.string.pan_title;
    }
}
