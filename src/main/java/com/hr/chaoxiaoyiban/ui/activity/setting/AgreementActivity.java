/*
 * Shows a static agreement page from the activity_agreement layout. initViewsAndEvents makes the
 * base title bar visible and sets its text; there is no data to load and no extras to read.
 */
package com.hr.chaoxiaoyiban.ui.activity.setting;

import android.os.Bundle;
import android.view.View;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

public class AgreementActivity extends BaseActivity {

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.setting_agreement);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_agreement;
    }
}
