package com.hr.chaoxiaoyiban.ui.activity.twoclass.teacher;

import com.hr.chaoxiaoyiban.ui.activity.twoclass.TwoClassPlainActivity;

/** A teacher's activity {id}, opened from a notification: only its name tells of it. */
public class TeacherActivityDetailsActivity extends TwoClassPlainActivity {

    @Override
    protected String title() {
        return "活动详情";
    }
}
