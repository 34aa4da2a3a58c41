package com.hr.chaoxiaoyiban.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hr.chaoxiaoyiban.App;
import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.dialog.PrivacyPolicyDialog;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

/**
 * The login screen: a tab for students and teachers (LoginFragment) and one for alumni
 * (SchoolfellowFragment). Both fragments cast their context to this class. Until the privacy
 * policy is agreed to, it asks for that first; agreeing sets up the app (App.initOnPrivacyOk).
 */
public class LoginActivityNewActivity extends BaseActivity {

    private String mAccount;
    private String mPwd;
    private TextView tvStudent;
    private TextView tvSchoolfellow;
    private LoginFragment loginFragment;
    private SchoolfellowFragment schoolfellowFragment;
    private Fragment current;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Sent after a password was set, so the new credentials are filled in.
        if (extras != null) {
            mAccount = extras.getString("user_account");
            mPwd = extras.getString("user_pwd");
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_login_new;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        loginFragment = new LoginFragment(this, mAccount, mPwd);
        schoolfellowFragment = new SchoolfellowFragment(this, mAccount, mPwd);
        tvStudent = findViewById(R.id.tv_login_tab_student);
        tvSchoolfellow = findViewById(R.id.tv_login_tab_schoolfellow);
        tvStudent.setOnClickListener(v -> showTab(tvStudent, loginFragment));
        tvSchoolfellow.setOnClickListener(v -> showTab(tvSchoolfellow, schoolfellowFragment));
        showTab(tvStudent, loginFragment);
        if (!Constants.PRIVACY_POLICY_OK) {
            new PrivacyPolicyDialog(this).showDialog(() -> ((App) getApplication()).initOnPrivacyOk());
        }
    }

    private void showTab(TextView tab, Fragment fragment) {
        tvStudent.setSelected(tab == tvStudent);
        tvSchoolfellow.setSelected(tab == tvSchoolfellow);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_login_content, fragment).commit();
        current = fragment;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragments open PermissionInfoDialog on this activity; result 0 means granted, so the
        // shown fragment's login goes on.
        if (requestCode == 10001 && resultCode == 0) {
            if (current == loginFragment) {
                loginFragment.login();
            } else if (current == schoolfellowFragment) {
                schoolfellowFragment.login();
            }
        }
    }
}
