/*
 * A two-step password recovery screen. The first panel (ll_findpsw_one) takes an account, a phone
 * number and a verification code; the second panel (ll_findpsw_two) takes a new password twice.
 * All three buttons go through onClick, which checks the input and stores it in the fields
 * account, phone, code, pwd1 and pwd2. The network callbacks later read those fields. getCode asks
 * the server for a code, and getEnsure checks the code; if the server accepts it, the screen
 * switches panels and tells the host through UpdateTitleListener. modify then sends the new
 * password together with the account and phone captured in the first step, clears the saved login
 * state and reopens the login screen.
 */
package com.hr.chaoxiaoyiban.ui.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.base.BaseFragment;
import com.hr.chaoxiaoyiban.utils.TextUtil;
import com.hr.chaoxiaoyiban.utils.ToastUtil;
import com.hr.chaoxiaoyiban.widget.ClearEditText;
import com.hr.chaoxiaoyiban.widget.TimeButton;

public class FindPswFragment extends BaseFragment {
    @BindView(R.id.et_findback_pwd_id)
    ClearEditText et_findback_pwd_id;
    @BindView(R.id.et_findback_pwd_phone)
    EditText et_findback_pwd_phone;
    @BindView(R.id.timebtn_findback_pwd_code)
    TimeButton timebtn_findback_pwd_code;

    @BindView(R.id.et_findback_pwd_pwd)
    ClearEditText et_findback_pwd_pwd;

    @BindView(R.id.tv_findback_pwd_ensure)
    TextView tv_findback_pwd_ensure;

    /**
     * The values are captured when a button is clicked and read later by the request methods.
     * modify reuses account and phone from the first panel, so those must be set before the second
     * panel can submit.
     */
    private String code = "";
    private String phone = "";
    private String account = "";
    @BindView(R.id.ll_findpsw_one)
    LinearLayout ll_findpsw_one;

    @BindView(R.id.ll_findpsw_two)
    LinearLayout ll_findpsw_two;

    @BindView(R.id.et_modify_pwd_pwd1)
    ClearEditText et_modify_pwd_pwd1;

    @BindView(R.id.et_modify_pwd_pwd2)
    ClearEditText et_modify_pwd_pwd2;

    @BindView(R.id.tv_activation_sure)
    TextView tv_activation_sure;

    /**
     * Filled on the final confirm click; pwd1 is also passed to the login screen as "user_pwd".
     */
    private String pwd1 = "";
    private String pwd2 = "";
    /**
     * Set either by the one-argument constructor or, failing that, from the host context in
     * onAttach; getEnsure calls it after the code is accepted.
     */
    private UpdateTitleListener mUpdateListener;

    /**
     * Used when the system recreates the fragment; the listener then comes from onAttach instead.
     */
    public FindPswFragment() {
    }

    public FindPswFragment(UpdateTitleListener updateListener) {
        mUpdateListener = updateListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if no listener was passed and the host context does
        // not implement UpdateTitleListener.
        if (mUpdateListener == null) {
            mUpdateListener = (UpdateTitleListener) context;
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_findpsw;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.timebtn_findback_pwd_code, R.id.tv_findback_pwd_ensure, R.id.tv_activation_sure})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.timebtn_findback_pwd_code:
                // The timer button's flag is set to false before any check and back to true only
                // just before getCode, so any failed check leaves it false.
                timebtn_findback_pwd_code.setCan_click(false);
                account = et_findback_pwd_id.getText().toString().trim();
                phone = et_findback_pwd_phone.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    Toast.makeText(getContext(), et_findback_pwd_id.getHint().toString()
                            , Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isEmpty(phone)) {
                        Toast.makeText(getContext(), getString(R.string.input_phone_hint)
                                , Toast.LENGTH_SHORT).show();
                    } else {
                        // The phone must be exactly 11 characters and start with "1". A
                        // 10-character input, or one starting with "2", shows the format toast;
                        // the other characters are not checked here.
                        if ((phone.length() != 11) || !(phone.substring(0, 1).equals("1"))) {
                            Toast.makeText(getContext(), getString(R.string.phone_format_is_not_correct)
                                    , Toast.LENGTH_SHORT).show();
                        } else {
                            timebtn_findback_pwd_code.setCan_click(true);
                            getCode(phone);
                        }
                    }
                }
                break;

            case R.id.tv_findback_pwd_ensure://确定
                // beiyong is the text of the verification-code field. This branch checks that
                // account and code are not empty, but does not check the phone format.
                String beiyong = et_findback_pwd_pwd.getText().toString().trim();
                account = et_findback_pwd_id.getText().toString().trim();
                phone = et_findback_pwd_phone.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    Toast.makeText(getContext(), et_findback_pwd_id.getHint().toString()
                            , Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(beiyong)) {
                    Toast.makeText(getContext(), getString(R.string.input_code_hint)
                            , Toast.LENGTH_SHORT).show();
                } else {//有验证码，交服务器校验。
                    // Stored in a field because getEnsure reads code from there rather than taking
                    // it as a parameter.
                    code = beiyong;
                    //请求接口，
                    getEnsure();
                }
                break;

            case R.id.tv_activation_sure://确定
                pwd1 = et_modify_pwd_pwd1.getText().toString().trim();
                pwd2 = et_modify_pwd_pwd2.getText().toString().trim();
                // The first password must be non-empty and pass TextUtil.isPasswordType; the
                // second is only checked for emptiness and then for an exact match after trimming.
                if (TextUtils.isEmpty(pwd1) || !TextUtil.isPasswordType(pwd1)) { // 密码不能为空且须符合密码格式
                    et_modify_pwd_pwd1.setShakeAnimation();
                    ToastUtil.showShort(getContext(), getString(R.string.input_pwd_hint_right));
                } else if (TextUtils.isEmpty(pwd2)) {
                    et_modify_pwd_pwd2.setShakeAnimation();
                    ToastUtil.showShort(getContext(), getString(R.string.input_pwd_hint2));
                } else if (!pwd1.equals(pwd2)) {
                    ToastUtil.showShort(getContext(), getString(R.string.pwd_not_same));
                } else {//请求接口，
                    modify();
                }
                break;
        }

    }




    /**
     * 修改密码后重新登录
     */
    private void modify() {
        // Sends pwd1, pwd2, account and phone. Only a response for which FastJsonTo.StringToTrue
        // returns true runs the logout and restart steps; a network failure only shows the error.
        HttpPost.getDataDialog(this, LoginApiPresent.
                        changeUserPasswordFirst(pwd1, pwd2, account, phone),
                new SuccessListenter() {
                    @Override
                    public void success(String sResult) {
                        //string to object
                        if (FastJsonTo.StringToTrue(getContext(), sResult)) {
                            // 保存状态
                            Constants.IS_LOGIN = false;
                            // The login flag and the fingerprint flag are each set to false both
                            // in Constants and in storage, so the old session and fingerprint
                            // setting are not carried over.
                            GetData.save(getContext(), Constants.IS_LOGIN_KEY, Constants.IS_LOGIN);
                            Constants.FINGERPRINT_ENABLED = false;
                            GetData.save(getContext(), Constants.FINGERPRINT_ENABLED_KEY, Constants.FINGERPRINT_ENABLED);
                            // 结束activity 返回来重新登陆
                            BaseAppManager.getAppManager().finishActivity(LoginActivityNewActivity.class);
                            // Every open activity is finished first; readyGoThenKill then opens
                            // the login screen with the phone as "user_account" and the new
                            // password as "user_pwd".
                            BaseAppManager.getAppManager().finishAllActivity();
                            // 手机号自动登录
                            Bundle bd = new Bundle();
                            bd.putString("user_account", phone);
                            bd.putString("user_pwd", pwd1);
                            readyGoThenKill(LoginActivityNewActivity.class, bd);
                        }
                    }

                    @Override
                    public void fail(String error) {
                        ToastUtil.showShort(getContext(), error);
                    }
                });
    }

    /**
     * Implemented by the host or passed in the constructor; update is called once, when the first
     * panel gives way to the second.
     */
    interface UpdateTitleListener{
        void update();
    }
    /**
     * 跳转到修改页
     */
    private void getEnsure() {
        // Sends account, phone and code. On a true response it hides panel one, shows panel two
        // and calls mUpdateListener.update(); otherwise the first panel stays.
        HttpPost.getDataDialog(this, LoginApiPresent.FindUserPassword(account, phone, code),
                new SuccessListenter() {
                    @Override
                    public void success(String sResult) {
                        //string to object
                        if (FastJsonTo.StringToTrue(getContext(), sResult)) {
                            ll_findpsw_one.setVisibility(View.GONE);
                            ll_findpsw_two.setVisibility(View.VISIBLE);
                            mUpdateListener.update();
                        }
                    }

                    @Override
                    public void fail(String error) {
                        ToastUtil.showShort(getContext(), error);
                    }
                }
        );
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    private void getCode(String phone) {
        // The fixed arguments ("1", three empty strings and -1) are passed through as they are. If
        // the response is not true, setClean is called on the timer button; a request failure only
        // shows a toast.
        HttpPost.getStringData(this, LoginApiPresent.getMobileVerifyCode(phone, "1", account, "", "", "", -1), new
                        SuccessLoadingListenter() {
                            @Override
                            public void success(String s) {
                                //string to object
                                if (!FastJsonTo.StringToTrue(getContext(), s)) {
                                    timebtn_findback_pwd_code.setClean();
                                }
                            }

                            @Override
                            public void fail(String error) {
                                ToastUtil.showShort(getContext(), error);
                            }

                            // Nothing runs before the request starts.
                            @Override
                            public void before() {

                            }
                        }

        );
    }

}
