package com.hr.chaoxiaoyiban.ui.activity.activities;

import android.os.Bundle;
import android.view.View;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

/**
 * The quiz (answer) page of an activity (extra "id"); only its name is known, so a titled empty screen.
 */
public class AnswerActivity extends BaseActivity {

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_content_plain;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.answer);
    }

    @Override
    protected void loadData() {
    }
}
