/*
 * Gives PlainActivity the topic detail title string and changes nothing else about it.
 */
package com.hr.chaoxiaoyiban.ui.activity.microtopic;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.my.PlainActivity;

public class MicroTopicDetailActivity extends PlainActivity {

    @Override
    protected int titleRes() {
        return R.string.my_topic_detail;
    }
}
