/*
 * Gives PlainActivity the micro topic title string and changes nothing else.
 */
package com.hr.chaoxiaoyiban.ui.activity.microtopic;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.my.PlainActivity;

public class MicroTopicActivity extends PlainActivity {

    @Override
    protected int titleRes() {
        return R.string.micro_topic;
    }
}
