package com.hr.chaoxiaoyiban.ui.activity.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hr.chaoxiaoyiban.App;
import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.LoginApiPresent;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.config.GetData;
import com.hr.chaoxiaoyiban.dialog.PrivacyPolicyDialog;
import com.hr.chaoxiaoyiban.entity.SchoolsEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessListenter;
import com.hr.chaoxiaoyiban.permission.HelpActivity;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

import java.util.List;
import java.util.function.Consumer;

/**
 * The login screen: a tab for students and teachers (LoginFragment), one for alumni
 * (SchoolfellowFragment) and one to activate a school account (ActivateFragment). The fragments
 * cast their context to this class. When the app config shows registering, a link opens
 * RegisterActivity for a chosen school. Until the privacy policy is agreed to, it asks for that
 * first; agreeing sets up the app (App.initOnPrivacyOk).
 */
public class LoginActivityNewActivity extends BaseActivity implements ActivateFragment.ActivateListener {

    private String mAccount;
    private String mPwd;
    private TextView tvStudent;
    private TextView tvSchoolfellow;
    private TextView tvActivate;
    private ActivateFragment activateFragment;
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
        activateFragment = new ActivateFragment(this, this);
        tvActivate = findViewById(R.id.tv_login_tab_activate);
        tvActivate.setOnClickListener(v -> showTab(tvActivate, activateFragment));
        // The back arrow shown by the activation's second step returns to its first.
        toolbarBack.setOnClickListener(v -> {
            rlBaseTitle.setVisibility(View.GONE);
            activateFragment.hideSecondStep();
        });
        View register = findViewById(R.id.tv_login_register);
        if ((int) GetData.get(this, Constants.REGIST_SHOW, 0) == 1) {
            register.setVisibility(View.VISIBLE);
        }
        register.setOnClickListener(v -> chooseSchool(school -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("SchoolEntity", school);
            readyGo(RegisterActivity.class, bundle);
        }));
        showTab(tvStudent, loginFragment);
        if (!Constants.PRIVACY_POLICY_OK) {
            new PrivacyPolicyDialog(this).showDialog(() -> ((App) getApplication()).initOnPrivacyOk());
        }
    }

    private void showTab(TextView tab, Fragment fragment) {
        tvStudent.setSelected(tab == tvStudent);
        tvSchoolfellow.setSelected(tab == tvSchoolfellow);
        tvActivate.setSelected(tab == tvActivate);
        rlBaseTitle.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_login_content, fragment).commit();
        current = fragment;
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void chooseSchool() {
        chooseSchool(activateFragment::setSchoolsEntity);
    }

    /** Asks the server for the schools and lets the user pick one. */
    private void chooseSchool(Consumer<SchoolsEntity> chosen) {
        HttpPost.getDataDialog(this, LoginApiPresent.getSchoolList(), new SuccessListenter() {
            @Override
            public void success(String json) {
                List<SchoolsEntity> schools = FastJsonTo.StringToList(mContext, json, SchoolsEntity.class);
                String[] names = new String[schools.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = schools.get(i).getName();
                }
                new AlertDialog.Builder(mContext).setTitle(R.string.selectschool)
                        .setItems(names, (dialog, which) -> chosen.accept(schools.get(which))).show();
            }

            @Override
            public void fail(String error) {
                showToast(error);
            }
        });
    }

    @Override
    public void showBack() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.set_pwd);
    }

    /** The account is activated: its phone and new password go into the login tab. */
    @Override
    public void registSuccess(String phone, String password) {
        loginFragment = new LoginFragment(this, phone, password);
        showTab(tvStudent, loginFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragments open PermissionInfoDialog on this activity; once granted, the shown
        // fragment's login goes on.
        if (requestCode == 10001 && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            if (current == loginFragment) {
                loginFragment.login();
            } else if (current == schoolfellowFragment) {
                schoolfellowFragment.login();
            }
        }
    }
}
