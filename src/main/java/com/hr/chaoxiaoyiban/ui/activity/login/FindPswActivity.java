/*
 * Hosts FindPswFragment, adding it to fl_find_psw once from initViewsAndEvents and passing this
 * activity as its UpdateTitleListener. When the fragment calls update(), the title changes from
 * forget_pwd to set_pwd. This screen makes no requests of its own.
 */
package com.hr.chaoxiaoyiban.ui.activity.login;

import android.os.Bundle;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

/** Opened by "forgot password" on the login tabs; hosts FindPswFragment, whose second step retitles it. */
public class FindPswActivity extends BaseActivity implements FindPswFragment.UpdateTitleListener {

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
        setGrayTitleShow();
        toolbarTitle.setText(R.string.forget_pwd);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_find_psw, new FindPswFragment(this)).commit();
    }

    @Override
    public void update() {
        toolbarTitle.setText(R.string.set_pwd);
    }

    @Override
    protected void loadData() {
    }
}
