/*
 * Gives PlainActivity the micro topic publish title string and changes nothing else.
 */
package com.hr.chaoxiaoyiban.ui.activity.microtopic;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.my.PlainActivity;

public class MicroTopicPublishActivity extends PlainActivity {

    @Override
    protected int titleRes() {
        return R.string.home_micro_topic_publish;
    }
}
