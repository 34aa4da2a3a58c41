/*
 * Subclasses PlainActivity and only supplies its title resource, the home_mall string, through
 * titleRes.
 */
package com.hr.chaoxiaoyiban.ui.activity.goods;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.my.PlainActivity;

public class MallHomeActivity extends PlainActivity {

    @Override
    protected int titleRes() {
        return R.string.home_mall;
    }
}
