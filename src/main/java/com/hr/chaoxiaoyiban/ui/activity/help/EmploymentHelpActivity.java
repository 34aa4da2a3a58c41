/*
 * Subclasses PlainActivity and only supplies its title resource, the home_employment_help string,
 * through titleRes.
 */
package com.hr.chaoxiaoyiban.ui.activity.help;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.my.PlainActivity;

public class EmploymentHelpActivity extends PlainActivity {

    @Override
    protected int titleRes() {
        return R.string.home_employment_help;
    }
}
