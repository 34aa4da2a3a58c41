package com.hr.chaoxiaoyiban.ui.activity.twoclass.student;

import android.os.Bundle;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

/** An audio or video item {id, type}: only its name tells of it. */
public class TwoClassVoiceAndVideoActivity extends BaseActivity {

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
        setTwoClassBlackTitleShow("音视频");
    }

    @Override
    protected void loadData() {
    }
}
