/*
 * Subclasses PlainActivity and only supplies its title resource, the declare_title string, through
 * titleRes.
 */
package com.hr.chaoxiaoyiban.ui.activity.declare;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.my.PlainActivity;

public class DeclareActivity extends PlainActivity {

    @Override
    protected int titleRes() {
        return R.string.declare_title;
    }
}
