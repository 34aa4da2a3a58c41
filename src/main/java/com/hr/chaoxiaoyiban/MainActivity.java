package com.hr.chaoxiaoyiban;

import android.os.Bundle;

import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

/**
 * The home screen reached after logging in (routing R1).
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_main;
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
