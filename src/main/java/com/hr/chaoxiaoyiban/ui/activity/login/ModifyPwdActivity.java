/*
 * Sets or changes the password: two entries are checked for format and equality, then
 * changeUserPasswordFirst is posted with the account and phone taken from the intent extras. After
 * the server confirms, the login screen is finished and IS_LOGIN is cleared and saved, so the user
 * has to log in again. When isfirst is 0 the screen just closes; otherwise fingerprint login is
 * turned off, every activity is finished, and the login screen opens again with the phone and the
 * new password.
 */
package com.hr.chaoxiaoyiban.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.basic.base.BaseAppManager;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.LoginApiPresent;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.config.GetData;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessListenter;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.BaseTools;
import com.hr.chaoxiaoyiban.utils.TextUtil;
import com.hr.chaoxiaoyiban.utils.ToastUtil;
import com.hr.chaoxiaoyiban.widget.ClearEditText;

/** 设置/修改密码 */
public class ModifyPwdActivity extends BaseActivity {

    @BindView(R.id.et_modify_pwd_pwd1)
    ClearEditText etModifyPwdPwd1;
    @BindView(R.id.et_modify_pwd_pwd2)
    ClearEditText etModifyPwdPwd2;

    private String account;
    private String phone;//手机号

    /**
     * Read from the "ISFirst" extra; it only decides what happens after success.
     */
    private int isfirst = 0;//0正常修改，否则初始设置密码

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing extras leave account and phone null, while isfirst and type default to 0.
        account = extras.getString("user_account");
        isfirst = extras.getInt("ISFirst",0);
        type=extras.getInt("type",0);
        phone = extras.getString("user_phone");
    }

    /**
     * 0设置密码
     * 1修改密码
     */
    private int type=0;

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        if (type==0){
            toolbarTitle.setText(R.string.set_pwd);
        }
        if (type==1){
            toolbarTitle.setText(R.string.modify_pwd);
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Kept as fields so modify() can send the last validated values.
     */
    private String pwd1 = "";
    private String pwd2 = "";

    @OnClick({R.id.tv_modify_pwd_ensure})
    public void onClick(View view) {
        BaseTools.closeKeyBord(this);
        switch (view.getId()) {
            case R.id.tv_modify_pwd_ensure:
                pwd1 = etModifyPwdPwd1.getText().toString().trim();
                pwd2 = etModifyPwdPwd2.getText().toString().trim();
                // The first entry must be non-empty and pass TextUtil.isPasswordType; the second
                // is only checked for being non-empty and then compared with the first.
                if (TextUtils.isEmpty(pwd1) || !TextUtil.isPasswordType(pwd1)) {
                    etModifyPwdPwd1.setShakeAnimation();
                    showToast(getString(R.string.input_pwd_hint_right));
                    return;
                }
                if (TextUtils.isEmpty(pwd2)) {
                    etModifyPwdPwd2.setShakeAnimation();
                    showToast(getString(R.string.input_pwd_hint2));
                    return;
                }
                //判断密码是否相同
                if (pwd1.equals(pwd2)) {
                    // Runs only when both entries match exactly after trimming.
                    modify();
                } else {
                    showToast(getString(R.string.pwd_not_same));
                }
                break;
        }
    }

    /***设置密码 */
    private void modify() {
        // Both entries are sent, together with the account and phone from the extras; a false
        // parse result leaves the screen as it is.
        HttpPost.getDataDialog(this, LoginApiPresent.changeUserPasswordFirst(pwd1, pwd2, account, phone), new SuccessListenter() {
            @Override
            public void success(String json) {
                //成功
                if (FastJsonTo.StringToTrue(ModifyPwdActivity.this, json)) {
                    //销毁登录页面
                    BaseAppManager.getAppManager().finishActivity(LoginActivityNewActivity.class);
                    //修改密码成功后要重新登录
                    Constants.IS_LOGIN = false;
                    GetData.save(ModifyPwdActivity.this, Constants.IS_LOGIN_KEY, Constants.IS_LOGIN);
                    // With isfirst 0 only this screen closes, and the fingerprint setting stays as
                    // it was.
                    if (isfirst==0){
                        ToastUtil.showShort(ModifyPwdActivity.this, getString(R.string.setting_modify_toast_success));
                        finish();
                    }else{
                        // Fingerprint login is turned off because the stored fingerprint
                        // credentials still hold the old password.
                        Constants.FINGERPRINT_ENABLED = false;//关闭指纹
                        GetData.save(ModifyPwdActivity.this, Constants.FINGERPRINT_ENABLED_KEY, Constants.FINGERPRINT_ENABLED);
                        BaseAppManager.getAppManager().finishAllActivity();
                        //跳登录页
                        Bundle bundle = new Bundle();
                        // The phone number is passed as "user_account" and the new password as
                        // "user_pwd".
                        bundle.putString("user_account", phone);//登录传入手机号
                        bundle.putString("user_pwd", pwd1);
                        readyGoThenKill(LoginActivityNewActivity.class, bundle);
                    }
                }
            }

            @Override
            public void fail(String error) {
                //失败
                ToastUtil.showShort(ModifyPwdActivity.this, error);
            }
        });
    }
}
