package com.hr.chaoxiaoyiban.ui.activity.leave;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.my.PlainActivity;

/**
 * Subclasses PlainActivity and only supplies its title resource, the leave_title string, through
 * titleRes.
 */
public class LeaveActivity extends PlainActivity {

    @Override
    protected int titleRes() {
        return R.string.leave_title;
    }
}
