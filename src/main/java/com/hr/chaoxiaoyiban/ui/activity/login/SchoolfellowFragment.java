/*
 * Drives the phone-and-password login screen: it fills the inputs, checks them on tap, posts the
 * login request and, on success, stores the user and opens the home screen that the reply selects.
 * A second path lets a user with saved fingerprint credentials sign in by touch:
 * initViewsAndEvents builds the fingerprint helper and shows a dialog whose login button calls
 * loginFinger. Both paths share SaveUserInfo and the Constants fields that are mirrored into
 * GetData storage. Several calls cast mContext to LoginActivityNewActivity, so the fragment must
 * be hosted by that activity. A stored flag shows or hides the SMS-code row.
 */
package com.hr.chaoxiaoyiban.ui.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.basic.base.BaseAppManager;

import com.hr.chaoxiaoyiban.MainActivity;
import com.hr.chaoxiaoyiban.NewStuMainActivity;
import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.LoginApiPresent;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.config.GetData;
import com.hr.chaoxiaoyiban.core.Base64Demo;
import com.hr.chaoxiaoyiban.core.FingerprintCore;
import com.hr.chaoxiaoyiban.core.FingerprintUtil;
import com.hr.chaoxiaoyiban.dialog.FingerprintLoginDialog;
import com.hr.chaoxiaoyiban.dialog.PermissionInfoDialog;
import com.hr.chaoxiaoyiban.entity.UserEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessListenter;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.permission.PermissionsChecker;
import com.hr.chaoxiaoyiban.permission.PermissonsConstant;
import com.hr.chaoxiaoyiban.ui.activity.other.WebViewActivity;
import com.hr.chaoxiaoyiban.ui.baichuan.ImLoginUtil;
import com.hr.chaoxiaoyiban.ui.base.BaseFragment;
import com.hr.chaoxiaoyiban.utils.BaseTools;
import com.hr.chaoxiaoyiban.utils.SaveUserInfo;
import com.hr.chaoxiaoyiban.utils.ToastUtil;
import com.hr.chaoxiaoyiban.utils.UploadUtils;
import com.hr.chaoxiaoyiban.widget.ClearEditText;
import com.hr.chaoxiaoyiban.widget.TimeButton;

public class SchoolfellowFragment extends BaseFragment {
    /**
     * Host context, taken from the three-argument constructor or else filled by onAttach; the
     * login calls cast it to LoginActivityNewActivity.
     */
    private Context mContext;
    @BindView(R.id.et_login_phone)
    ClearEditText et_login_phone;
    @BindView(R.id.et_login_code)
    ClearEditText et_login_code;
    @BindView(R.id.et_login_pwd)
    ClearEditText et_login_pwd;
    @BindView(R.id.code_lineview)
    View code_lineview;
    @BindView(R.id.timebtn_login_code)
    TimeButton timebtn_login_code;
    @BindView(R.id.tv_login_login)
    TextView tv_login_login;
    @BindView(R.id.tv_login_forget_pwd)
    TextView tv_login_forget_pwd;
    @BindView(R.id.checkbox_fingerprint_authentication)
    CheckBox checkbox_fingerprint_authentication;
    /**
     * Prefill values from the constructor; initViewsAndEvents passes them to setValues once the
     * views are bound.
     */
    private String mAccount, mPwd;
    /**
     * Stays null unless Constants.HAS_FINGERPRINT_API was true when initViewsAndEvents ran, since
     * only initFingerprintCore assigns it.
     */
    private FingerprintCore mFingerprintCore;
    /**
     * Created only when a saved fingerprint login is offered at startup; the result listener
     * checks it for null before updating its text.
     */
    private FingerprintLoginDialog fingerprintLoginDialog;

    public SchoolfellowFragment() {
    }

    /**
     * Keeps the given context and prefill values, which are only used after the views are bound.
     */
    public SchoolfellowFragment(Context mContext, String account, String pwd) {
        this.mContext = mContext;
        this.mAccount = account;
        this.mPwd = pwd;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context passed to the constructor takes precedence; the attach context is used only
        // when none was given.
        if (mContext == null) {
            mContext = context;
        }
    }

    /**
     * Returns null when the fingerprint API flag was off, because initFingerprintCore then never
     * runs.
     */
    public FingerprintCore getmFingerprintCore() {
        return mFingerprintCore;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_schoolfellow;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViewsAndEvents() {
        // Without the fingerprint API the checkbox is hidden, so its click case never runs with a
        // null mFingerprintCore.
        if (Constants.HAS_FINGERPRINT_API) {
            initFingerprintCore();
        } else {
            checkbox_fingerprint_authentication.setVisibility(View.GONE);
        }
        // A stored SHOW_SMS of 0 (also the default) hides the code button, field and divider; any
        // other value shows them.
        if (((int) GetData.get(getContext(), Constants.SHOW_SMS, 0)) == 0) {
            timebtn_login_code.setVisibility(View.GONE);
            et_login_code.setVisibility(View.GONE);
            code_lineview.setVisibility(View.GONE);
        } else {
            timebtn_login_code.setVisibility(View.VISIBLE);
            et_login_code.setVisibility(View.VISIBLE);
            code_lineview.setVisibility(View.VISIBLE);
        }
        // Runs last so the prefill lands in views that are already bound.
        setValues(mAccount, mPwd);
    }

    @OnClick({R.id.checkbox_fingerprint_authentication, R.id.timebtn_login_code, R.id.tv_login_forget_pwd, R.id.tv_login_login})
    void onClick(View v) {
        // Hides the keyboard for every handled tap, which requires the host to be a
        // LoginActivityNewActivity.
        BaseTools.closeKeyBord((LoginActivityNewActivity) mContext);
        switch (v.getId()) {
            case R.id.checkbox_fingerprint_authentication:
                // Turning the box on with no enrolled fingerprint shows a notice, opens the system
                // settings page and unticks the box, so the saved state below becomes false.
                if (checkbox_fingerprint_authentication.isChecked() && mFingerprintCore.isSupport()) {
                    if (!mFingerprintCore.isHasEnrolledFingerprints()) {
                        ToastUtil.showShort(mContext, getString(R.string.fingerprint_recognition_not_enrolled));
                        FingerprintUtil.openFingerPrintSettingPage(mContext);
                        checkbox_fingerprint_authentication.setChecked(false);
                    }
                }
                // The final checkbox state is kept both in Constants for this process and in
                // GetData storage for later launches.
                Constants.FINGERPRINT_ENABLED = checkbox_fingerprint_authentication.isChecked();
                GetData.save(mContext, Constants.FINGERPRINT_ENABLED_KEY, Constants.FINGERPRINT_ENABLED);
                break;
            case R.id.timebtn_login_code:
                // The button's clickable flag is cleared first and set back only for a valid
                // number, so an empty or malformed number leaves it cleared.
                timebtn_login_code.setCan_click(false);
                String phone = et_login_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(getContext(), et_login_phone.getHint().toString(), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Accepts exactly 11 characters starting with "1": "13800000000" passes and
                    // requests a code, while "2380000000" or a 10-digit number shows the format
                    // error.
                    if (phone.length() == 11 && phone.substring(0, 1).equals("1")) {
                        timebtn_login_code.setCan_click(true);
                        getCode(phone);
                    } else {
                        Toast.makeText(getContext(), getString(R.string.phone_format_is_not_correct), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                break;
            case R.id.tv_login_forget_pwd://忘记密码
                readyGo(FindPswActivity.class);
                break;
            case R.id.tv_login_login:
                if (TextUtils.isEmpty(et_login_phone.getText().toString().trim())) {
                    Toast.makeText(getActivity(), et_login_phone.getHint().toString(), Toast.LENGTH_LONG).show();
                    return;
                }
                // The code is required only when the stored SHOW_SMS flag is exactly 1; with 0 an
                // empty code field is allowed.
                if (TextUtils.isEmpty(et_login_code.getText().toString().trim()) && ((int) GetData.get(getContext(), Constants.SHOW_SMS, 0)) == 1) {
                    Toast.makeText(getActivity(), et_login_code.getHint().toString(), Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(et_login_pwd.getText().toString().trim())) {
                    Toast.makeText(getActivity(), et_login_pwd.getHint().toString(), Toast.LENGTH_LONG).show();
                    return;
                }
                // The login request goes out only once READ_PHONE_STATE is granted; otherwise a
                // dialog asks for it and the user has to tap login again.
                if (PermissionsChecker.checkPermissions(mContext, PermissonsConstant.READ_PHONE_STATE)) {
                    login();
                } else {
                    try {
                        // 10001 is passed as the request code of the permission dialog; any
                        // exception from showing it is only printed.
                        new PermissionInfoDialog((LoginActivityNewActivity) mContext)
                                .showDialog(10001,
                                        PermissonsConstant.READ_PHONE_STATE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * 获取验证码
     *
     * @param mobile 用户登录手机号
     */
    private void getCode(String mobile) {
        // Requests an SMS code for the given number; before and success do nothing, so only a
        // failure reaches the user, as a short toast.
        HttpPost.getStringData(this, LoginApiPresent.getMobileVerifyCode(mobile, "4", "", "", "", "", -1),
                new SuccessLoadingListenter() {
                    @Override
                    public void before() {
                    }

                    @Override
                    public void success(String data) {
                    }

                    @Override
                    public void fail(String error) {
                        ToastUtil.showShort(getContext(), error);
                    }
                });
    }

    public void setValues(String account, String psw) {
        // An empty account falls back to the last schoolfellow phone saved in
        // Constants.LOGIN_SCHOOLFELLOW; an empty password clears the field.
        if (TextUtils.isEmpty(account)) {
            et_login_phone.setText(Constants.LOGIN_SCHOOLFELLOW);
        } else {
            et_login_phone.setText(account);
        }
        if (TextUtils.isEmpty(psw)) {
            et_login_pwd.setText("");
        } else {
            et_login_pwd.setText(psw);
        }
    }

    public void login() {
        // Sends the trimmed phone and password through schoolfellowLoginParams; the response is
        // parsed into UserEntity in the success callback.
        HttpPost.getDataDialogLogin((LoginActivityNewActivity) mContext, LoginApiPresent.schoolfellowLoginParams(mContext, et_login_phone.getText().toString().trim(), et_login_pwd.getText().toString().trim()), new SuccessListenter() {
            @Override
            public void success(String data) {
                UserEntity userEntity = FastJsonTo.StringToObject(mContext, data, UserEntity.class);
                // A reply that does not parse, or that has no user_info, leaves the screen
                // unchanged with no message.
                if (userEntity != null && userEntity.getUser_info() != null) {
                    //保存用户信息
                    SaveUserInfo.save(mContext, userEntity, et_login_pwd.getText().toString().trim());
                    // Remembers this phone for the next prefill and clears LOGIN_INFO, the account
                    // that loginFinger records.
                    if (!TextUtils.isEmpty(et_login_phone.getText().toString().trim())) {
                        Constants.LOGIN_SCHOOLFELLOW = et_login_phone.getText().toString().trim();
                        GetData.save(mContext, Constants.LOGIN_SCHOOLFELLOW_KEY, Constants.LOGIN_SCHOOLFELLOW);
                        Constants.LOGIN_INFO = "";
                        GetData.save(mContext, Constants.LOGIN_INFO_KEY, Constants.LOGIN_INFO);
                    }
                    UploadUtils.uploadClickAdNumData(mContext);
                    // A non-empty home_url with "http" is saved under NEWSTU_HOMEURL and opens
                    // NewStuMainActivity; a non-empty one without "http" opens MainActivity.
                    if (!userEntity.getHome_url().isEmpty()) {
                        if (userEntity.getHome_url().contains("http")) {
                            GetData.save(getContext(), Constants.NEWSTU_HOMEURL, userEntity.getHome_url());
                            readyGoThenKill(NewStuMainActivity.class);
                        } else {
                            readyGoThenKill(MainActivity.class);
                        }
                    } else {
                        // With no home_url, a new_student value other than "0" opens
                        // NewStuMainActivity; "0" or a missing value opens MainActivity.
                        if (userEntity.getUser_info().getNew_student() != null) {
                            if (!userEntity.getUser_info().getNew_student().equals("0")) {
                                readyGoThenKill(NewStuMainActivity.class);
                            } else {
                                readyGoThenKill(MainActivity.class);
                            }
                        } else {
                            readyGoThenKill(MainActivity.class);
                        }
                    }
                    // IM login starts after the activity switch has been requested.
                    ImLoginUtil.getInstance().imLogin();
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(mContext, error);
            }
        });
    }

    /**
     * 指纹登录
     */
    private void initFingerprintCore() {
        // Registers the result listener before any authentication can start, so every callback
        // reaches the dialog.
        mFingerprintCore = new FingerprintCore(mContext);
        mFingerprintCore.setResultListener(mResultListener);
        // Unsupported hardware shows a notice, hides the checkbox and skips the automatic
        // fingerprint login.
        if (!mFingerprintCore.isSupport()) {
            ToastUtil.showShort(mContext, getString(R.string.fingerprint_hardware_not_detected));
            checkbox_fingerprint_authentication.setVisibility(View.GONE);
            return;
        } else {
            checkbox_fingerprint_authentication.setChecked(Constants.FINGERPRINT_ENABLED);
        }
        // The dialog appears at startup only when the feature is on and both a saved username and
        // a saved password exist.
        if (Constants.FINGERPRINT_ENABLED) {
            if (!TextUtils.isEmpty(Constants.FINGERPRINT_ENABLED_USERNAME) &&
                    !TextUtils.isEmpty(Constants.FINGERPRINT_ENABLED_PASSWORD)) {
                if (!mFingerprintCore.isHasEnrolledFingerprints()) {
                    ToastUtil.showShort(mContext, getString(R.string.fingerprint_recognition_not_enrolled));
                    FingerprintUtil.openFingerPrintSettingPage(mContext);
                } else {
                    // The sensor starts listening before the dialog is shown; the dialog's cancel
                    // button stops it through cancelAuthenticate.
                    mFingerprintCore.startAuthenticate();  // 开始认证，会回调 mResultListener 中的某个方法
                    fingerprintLoginDialog = new FingerprintLoginDialog(mContext);
                    fingerprintLoginDialog.showDialog();
                    fingerprintLoginDialog.setOnClickListener(new FingerprintLoginDialog.OnClickListener() {
                        @Override
                        public void onClickLogin() {
                            loginFinger();
                        }

                        @Override
                        public void onClickCancle() {
                            mFingerprintCore.cancelAuthenticate();
                        }
                    });
                }
            }
        }
    }

    public void loginFinger() {
        // The saved password is kept Base64-encoded and is decoded here before it goes into
        // loginParams together with the saved username.
        final String pwd = Base64Demo.decode(Constants.FINGERPRINT_ENABLED_PASSWORD);
        HttpPost.getDataDialogLogin((LoginActivityNewActivity) mContext, LoginApiPresent.loginParams(mContext, Constants.FINGERPRINT_ENABLED_USERNAME, pwd), new SuccessListenter() {
            @Override
            public void success(String data) {
                UserEntity userEntity = FastJsonTo.StringToObject(mContext, data, UserEntity.class);
                if (userEntity != null && userEntity.getUser_info() != null) {
                    //保存用户信息
                    SaveUserInfo.save(mContext, userEntity, pwd);
                    //记录本次的登录号
                    Constants.LOGIN_INFO = Constants.FINGERPRINT_ENABLED_USERNAME;
                    GetData.save(mContext, Constants.LOGIN_INFO_KEY, Constants.LOGIN_INFO);
                    //登录阿里百川IM
                    ImLoginUtil.getInstance().imLogin();
                    UploadUtils.uploadClickAdNumData(mContext);
                    // Finishes every tracked activity before opening the next screen, so the login
                    // screens do not stay in the back stack.
                    BaseAppManager.getAppManager().finishAllActivity();
                    // Unlike login(), a home_url containing "http" opens a WebViewActivity with it
                    // under the "url" key, and a home_url without "http" falls through to the
                    // new_student check.
                    if (!userEntity.getHome_url().isEmpty() && userEntity.getHome_url().contains("http")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", userEntity.getHome_url());
                        readyGoThenKill(WebViewActivity.class, bundle);
                    } else {
                        // A missing new_student or "0" opens MainActivity; any other value opens
                        // NewStuMainActivity.
                        if (userEntity.getUser_info().getNew_student() == null || userEntity.getUser_info().getNew_student().equals("0")) {
                            readyGoThenKill(MainActivity.class);
                        } else {
                            readyGoThenKill(NewStuMainActivity.class);
                        }
                    }
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(mContext, error);
            }
        });
    }

    /**
     * Passes the outcome to the dialog as a text code: 0 for success, 1 for a failed match and 2
     * for an error; the start result is ignored.
     */
    private FingerprintCore.IFingerprintResultListener mResultListener = new FingerprintCore.IFingerprintResultListener() {
        @Override
        public void onAuthenticateSuccess() {
            if (fingerprintLoginDialog != null) {
                fingerprintLoginDialog.setText(0);
            }
        }

        @Override
        public void onAuthenticateFailed(int helpId) {
            if (fingerprintLoginDialog != null) {
                fingerprintLoginDialog.setText(1);
            }
        }

        @Override
        public void onAuthenticateError(int errMsgId) {
            if (fingerprintLoginDialog != null) {
                fingerprintLoginDialog.setText(2);
            }
        }

        @Override
        public void onStartAuthenticateResult(boolean isSuccess) {
        }
    };
}
