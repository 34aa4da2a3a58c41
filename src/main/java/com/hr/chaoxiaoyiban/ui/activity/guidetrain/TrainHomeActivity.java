/*
 * Subclasses PlainActivity and only supplies its title resource, the home_train string, through
 * titleRes.
 */
package com.hr.chaoxiaoyiban.ui.activity.guidetrain;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.my.PlainActivity;

public class TrainHomeActivity extends PlainActivity {

    @Override
    protected int titleRes() {
        return R.string.home_train;
    }
}
