package com.hr.chaoxiaoyiban.ui.activity.login;

import android.os.Bundle;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

/**
 * Opened by "forgot password" on the login tabs; its content (FindPswFragment) comes with the
 * account jobs.
 */
public class FindPswActivity extends BaseActivity {

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_find_psw;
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
