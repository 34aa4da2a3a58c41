/*
 * Shows only the title bar with the psychology-home title, through PlainActivity.
 */
package com.hr.chaoxiaoyiban.ui.activity.psychology;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.my.PlainActivity;

public class PsychologyHomeActivity extends PlainActivity {

    @Override
    protected int titleRes() {
        return R.string.home_psychology;
    }
}
