package com.hr.chaoxiaoyiban.ui.activity.twoclass;

import android.os.Bundle;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

/** A two-class screen opened from a notification whose content the app does not hold: the black two-class bar with its name. */
public abstract class TwoClassPlainActivity extends BaseActivity {

    protected abstract String title();

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_plain;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow(title());
    }

    @Override
    protected void loadData() {
    }
}
