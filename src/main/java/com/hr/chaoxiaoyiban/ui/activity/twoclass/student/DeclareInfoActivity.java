package com.hr.chaoxiaoyiban.ui.activity.twoclass.student;

import com.hr.chaoxiaoyiban.ui.activity.twoclass.TwoClassPlainActivity;

/** A student's declaration {id}, opened from a notification: only its name tells of it. */
public class DeclareInfoActivity extends TwoClassPlainActivity {

    @Override
    protected String title() {
        return "申报详情";
    }
}
