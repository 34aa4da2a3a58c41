package com.hr.chaoxiaoyiban.ui.activity.twoclass.student;

import android.os.Bundle;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

/** A student's declaration {id}, opened from a notification: only its name tells of it. */
public class DeclareInfoActivity extends BaseActivity {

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
        setTwoClassBlackTitleShow("申报详情");
    }

    @Override
    protected void loadData() {
    }
}
