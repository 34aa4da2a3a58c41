package com.hr.chaoxiaoyiban;

import android.os.Bundle;

import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

/**
 * The new student's home screen reached after logging in (routing R1).
 */
public class NewStuMainActivity extends BaseActivity {

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_new_stu_main;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
    }

    @Override
    protected void loadData() {
    }
}
