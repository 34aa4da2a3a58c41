/*
 * Subclasses PlainActivity and only supplies its title resource, the home_learning_help string,
 * through titleRes.
 */
package com.hr.chaoxiaoyiban.ui.activity.help;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.my.PlainActivity;

public class LearningHelpActivity extends PlainActivity {

    @Override
    protected int titleRes() {
        return R.string.home_learning_help;
    }
}
