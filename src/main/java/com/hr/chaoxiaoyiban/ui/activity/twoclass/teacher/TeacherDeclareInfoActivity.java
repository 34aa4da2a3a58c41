package com.hr.chaoxiaoyiban.ui.activity.twoclass.teacher;

import com.hr.chaoxiaoyiban.ui.activity.twoclass.TwoClassPlainActivity;

/** A declaration to a teacher {id}, opened from a notification: only its name tells of it. */
public class TeacherDeclareInfoActivity extends TwoClassPlainActivity {

    @Override
    protected String title() {
        return "申报详情";
    }
}
