package com.hr.chaoxiaoyiban.ui.activity.twoclass.student;

import com.hr.chaoxiaoyiban.ui.activity.twoclass.TwoClassPlainActivity;

/** An audio or video item {id, type}: only its name tells of it. */
public class TwoClassVoiceAndVideoActivity extends TwoClassPlainActivity {

    @Override
    protected String title() {
        return "音视频";
    }
}
