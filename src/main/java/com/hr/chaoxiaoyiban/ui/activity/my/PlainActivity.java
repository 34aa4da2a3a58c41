package com.hr.chaoxiaoyiban.ui.activity.my;

import android.os.Bundle;
import android.view.View;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

/** A screen the app opens but whose content it does not hold: the title bar with the screen's name. */
public abstract class PlainActivity extends BaseActivity {

    protected abstract int titleRes();

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_plain;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(titleRes());
    }

    @Override
    protected void loadData() {
    }
}
