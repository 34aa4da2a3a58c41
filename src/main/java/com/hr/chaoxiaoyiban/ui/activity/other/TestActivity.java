/*
 * Screen built on BaseActivity that shows activity_test and binds two buttons through ButterKnife;
 * a click on button opens SignListOneActivity.
 */
package com.hr.chaoxiaoyiban.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.login.RegisterActivity;
import com.hr.chaoxiaoyiban.ui.activity.sign.SignListOneActivity;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

public class TestActivity extends BaseActivity {

    @BindView(R.id.button)
    Button button;
    @BindView(R.id.button5)
    Button button5;

    /**
     * Builds a launcher MAIN intent aimed at RegisterActivity, carrying CATEGORY_LAUNCHER plus an
     * extra custom category string.
     */
    private Intent getShortCutIntent() {
        Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
        shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        shortcutIntent.addCategory("android.intent.category.deleshortcut");
        shortcutIntent.setClass(this, RegisterActivity.class);
        return shortcutIntent;
    }

    @Override
    protected int getBaseContentViewLayout() {return R.layout.activity_test;}

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * One handler serves both bound buttons and dispatches on the clicked view's id; readyGo is
     * inherited from BaseActivity.
     */
    @OnClick({R.id.button, R.id.button5})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.button:
                readyGo(SignListOneActivity.class);
                break;
            case R.id.button5:
                break;
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        // Returns false to BaseActivity's status bar hook.
        return false;
    }
}
