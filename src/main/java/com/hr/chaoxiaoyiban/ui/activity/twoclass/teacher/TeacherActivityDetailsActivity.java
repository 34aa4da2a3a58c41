package com.hr.chaoxiaoyiban.ui.activity.twoclass.teacher;

import android.os.Bundle;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

/** A teacher's activity {id}, opened from a notification: only its name tells of it. */
public class TeacherActivityDetailsActivity extends BaseActivity {

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_two_class_plain;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("活动详情");
    }

    @Override
    protected void loadData() {
    }
}
