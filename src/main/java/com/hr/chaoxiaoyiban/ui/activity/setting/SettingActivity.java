/*
 * Settings menu whose four rows each launch another screen. The gesture row first checks whether a
 * pattern is saved. With none, it opens GestureSettingActivity directly. Otherwise it launches
 * GestureUnlockActivity for a result under GESTURE_UNLOCK, and onActivityResult opens the setting
 * screen only once that unlock reports RESULT_OK. Backing out of the unlock screen therefore
 * leaves the pattern unchanged.
 */
package com.hr.chaoxiaoyiban.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.ui.activity.login.ModifyPwdActivity;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

/**
 * Settings, opened from the "my" page: change password, gesture pattern, about and agreement. A
 * saved gesture pattern must be drawn (GestureUnlockActivity) before a new one is set.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code that ties the unlock result back to the gesture row; onActivityResult ignores
     * any other request code.
     */
    private static final int GESTURE_UNLOCK = 1;

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.setting_title);
        findViewById(R.id.tv_setting_modify_pwd).setOnClickListener(this);
        findViewById(R.id.tv_setting_gesture).setOnClickListener(this);
        findViewById(R.id.tv_setting_about).setOnClickListener(this);
        findViewById(R.id.tv_setting_agreement).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_setting_modify_pwd:
                // The account and phone are read from the shared Constants values at click time,
                // so they reflect whatever was stored there last.
                Bundle bundle = new Bundle();
                bundle.putString("user_account", Constants.USER_CODE);
                bundle.putString("user_phone", Constants.MOBILE);
                bundle.putInt("type", 1);
                readyGo(ModifyPwdActivity.class, bundle);
                break;
            case R.id.tv_setting_gesture:
                // TextUtils.isEmpty treats both null and "" as no saved pattern, so either one
                // sends the user straight to setting a pattern.
                if (TextUtils.isEmpty(Constants.GESTURE_ENABLE_ANSWER)) {
                    readyGo(GestureSettingActivity.class);
                } else {
                    readyGoForResult(GestureUnlockActivity.class, GESTURE_UNLOCK);
                }
                break;
            case R.id.tv_setting_about:
                readyGo(AboutUsActivity.class);
                break;
            case R.id.tv_setting_agreement:
                readyGo(AgreementActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled unlock returns RESULT_CANCELED and must not open the
        // setting screen.
        if (requestCode == GESTURE_UNLOCK && resultCode == RESULT_OK) {
            readyGo(GestureSettingActivity.class);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
