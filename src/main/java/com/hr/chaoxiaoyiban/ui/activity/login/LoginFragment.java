/*
 * Runs the login screen inside LoginActivityNewActivity: it reads a phone number, an optional SMS
 * code and a password, checks them on click, posts the login through HttpPost, then stores the
 * user through SaveUserInfo and GetData and opens the matching home screen. initViewsAndEvents
 * runs first: it sets up fingerprint support, shows or hides the SMS fields from the saved
 * SHOW_SMS flag, and pre-fills the form through setValues. When fingerprint login is enabled and a
 * username and password are stored in Constants, initFingerprintCore starts authentication and
 * shows FingerprintLoginDialog, whose login button calls loginFinger with those stored values.
 * mContext is cast to LoginActivityNewActivity in several places, so any other host activity
 * throws ClassCastException.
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

/**
 * 类描述：登录
 */

public class LoginFragment extends BaseFragment {

    @BindView(R.id.et_login_phone)
    ClearEditText et_login_phone;//手机号
    /**
     * Button that asks for an SMS code; it is hidden together with et_login_code and code_lineview
     * when SHOW_SMS is 0.
     */
    @BindView(R.id.timebtn_login_code)
    TimeButton timebtn_login_code;
    @BindView(R.id.et_login_code)
    ClearEditText et_login_code;//验证码
    @BindView(R.id.code_lineview)
    View code_lineview;
    @BindView(R.id.et_login_pwd)
    ClearEditText et_login_pwd;//密码
    /**
     * Its checked state is saved as FINGERPRINT_ENABLED and read back by initFingerprintCore the
     * next time the view is built.
     */
    @BindView(R.id.checkbox_fingerprint_authentication)
    CheckBox checkbox_fingerprint_authentication;
    @BindView(R.id.tv_login_login)
    TextView tv_login_login;
    @BindView(R.id.tv_login_forget_pwd)
    TextView tv_login_forget_pwd;

    /**
     * Set by the three-argument constructor, or by onAttach when the constructor left it null;
     * later cast to LoginActivityNewActivity for keyboard, dialog and HTTP calls.
     */
    private Context mContext;

    private String mAccount;//定向跳转账号
    private String mPwd;//定向跳转 账号密码


    public LoginFragment() {
    }

    /**
     * The account and password are only held here and written into the fields later by setValues.
     * A fragment that Android recreates goes through the no-argument constructor, so both are null
     * then and setValues falls back to Constants.LOGIN_INFO.
     */
    public LoginFragment(Context context, String account, String pwd) {
        this.mContext = context;
        mAccount = account;
        mPwd = pwd;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context given to the constructor is kept and not replaced by the attach context.
        if (mContext == null) {
            mContext = context;
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_login;
    }


    /**
     * Returns null when HAS_FINGERPRINT_API is false, because initFingerprintCore never runs in
     * that case.
     */
    public FingerprintCore getmFingerprintCore() {
        return mFingerprintCore;
    }

    @Override
    protected void initViewsAndEvents() {
        // 判断是否具有指纹API
        if (Constants.HAS_FINGERPRINT_API) {
            initFingerprintCore();
        } else {
            checkbox_fingerprint_authentication.setVisibility(View.GONE);
        }
        // The stored flag defaults to 0, which hides the code button, code field and divider; any
        // other value shows them. The login check below demands a code only when the value is
        // exactly 1.
        int isCanEnterMesCode = (int) GetData.get(getContext(), Constants.SHOW_SMS, 0);
        if (isCanEnterMesCode == 0) {
            timebtn_login_code.setVisibility(View.GONE);
            et_login_code.setVisibility(View.GONE);
            code_lineview.setVisibility(View.GONE);
        } else {
            timebtn_login_code.setVisibility(View.VISIBLE);
            et_login_code.setVisibility(View.VISIBLE);
            code_lineview.setVisibility(View.VISIBLE);
        }
        // Runs after the views are bound, because setValues writes into the edit texts.
        setValues(mAccount, mPwd);
    }

    @Override
    protected void loadData() {

    }


    @OnClick({R.id.tv_login_login, R.id.tv_login_forget_pwd, R.id.timebtn_login_code, R.id.checkbox_fingerprint_authentication})
    void onClick(View v) {
        // The keyboard is closed before any branch runs, whichever view was clicked.
        BaseTools.closeKeyBord((LoginActivityNewActivity) mContext);
        switch (v.getId()) {
            case R.id.checkbox_fingerprint_authentication:
                // Only when the box has just been checked on a device that has the hardware but no
                // enrolled fingerprint: the user is sent to the system settings and the box is
                // unchecked again, so the value saved below is false.
                if (checkbox_fingerprint_authentication.isChecked() && mFingerprintCore.isSupport() && !mFingerprintCore.isHasEnrolledFingerprints()) {
                    ToastUtil.showShort(mContext, getString(R.string.fingerprint_recognition_not_enrolled));
                    FingerprintUtil.openFingerPrintSettingPage(mContext);
                    checkbox_fingerprint_authentication.setChecked(false);
                }
                Constants.FINGERPRINT_ENABLED = checkbox_fingerprint_authentication.isChecked();
                GetData.save(mContext, Constants.FINGERPRINT_ENABLED_KEY, Constants.FINGERPRINT_ENABLED);
                break;
            case R.id.timebtn_login_code:
                // The code button is made unclickable first and enabled again only after the
                // number passes both checks; on either early return it stays unclickable.
                timebtn_login_code.setCan_click(false);
                String phone = et_login_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(getContext(), et_login_phone.getHint().toString(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The number must be exactly 11 characters and start with '1': "12345678901"
                // passes, while a 10-character value or one starting with '2' shows the format
                // toast.
                if (phone.length() != 11 || !phone.substring(0, 1).equals("1")) {
                    Toast.makeText(getContext(), getString(R.string.phone_format_is_not_correct), Toast.LENGTH_SHORT).show();
                    return;
                }
                timebtn_login_code.setCan_click(true);
                getCode(phone);
                break;
            case R.id.tv_login_forget_pwd:
                readyGo(FindPswActivity.class);
                break;
            case R.id.tv_login_login:
                if (TextUtils.isEmpty(et_login_phone.getText().toString().trim())) {//判断手机号
                    Toast.makeText(getActivity(), et_login_phone.getHint().toString(), Toast.LENGTH_LONG).show();
                    return;
                }
                // SHOW_SMS is read again from storage, so the code is required only while the flag
                // is 1.
                if (TextUtils.isEmpty(et_login_code.getText().toString().trim()) && (int) GetData.get(getContext(), Constants.SHOW_SMS, 0) == 1) {//判断验证码
                    Toast.makeText(getActivity(), et_login_code.getHint().toString(), Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(et_login_pwd.getText().toString().trim())) {//判断密码
                    Toast.makeText(getActivity(), et_login_pwd.getHint().toString(), Toast.LENGTH_LONG).show();
                    return;
                }
                // Login runs only once READ_PHONE_STATE is granted; otherwise a
                // PermissionInfoDialog is shown with request code 10001, and any exception from
                // showing it is printed and then ignored.
                if (PermissionsChecker.checkPermissions(mContext, PermissonsConstant.READ_PHONE_STATE)) {
                    login();
                } else {
                    try {
                        new PermissionInfoDialog((LoginActivityNewActivity) mContext).showDialog(10001, PermissonsConstant.READ_PHONE_STATE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            default:
                break;
        }
    }

    private void getCode(String phone) {
        // The fixed arguments "4", four empty strings and -1 go to getMobileVerifyCode unchanged;
        // a successful reply is ignored, and only a failure shows its message.
        HttpPost.getStringData(this, LoginApiPresent.getMobileVerifyCode(phone, "4", "", "", "", "", -1), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String json) {

            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(getContext(), error);
            }
        });
    }

    /**
     * 定向跳转
     *
     * @param account
     * @param psw
     */
    public void setValues(String account, String psw) {
        // An empty or null account falls back to the last saved login phone in
        // Constants.LOGIN_INFO, while an empty password clears the field.
        if (TextUtils.isEmpty(account)) {
            et_login_phone.setText(Constants.LOGIN_INFO);
        } else {
            et_login_phone.setText(account);
        }
        if (TextUtils.isEmpty(psw)) {
            et_login_pwd.setText("");
        } else {
            et_login_pwd.setText(psw);
        }
    }

    //登录
    public void login() {
        // Sends the trimmed phone and password from the form; the reply goes to the listener
        // below.
        HttpPost.getDataDialogLogin((LoginActivityNewActivity) mContext, LoginApiPresent.loginParams(mContext, et_login_phone.getText().toString().trim(), et_login_pwd.getText().toString().trim()), new SuccessListenter() {
            @Override
            public void success(String json) {
                // When the parse returns null or user_info is missing, nothing more happens and no
                // message is shown.
                UserEntity entity = FastJsonTo.StringToObject(mContext, json, UserEntity.class);
                if (entity != null) {
                    if (entity.getUser_info() != null) {
                        // The typed password is passed along with the entity so SaveUserInfo can
                        // store it.
                        SaveUserInfo.save(mContext, entity, et_login_pwd.getText().toString().trim());
                        // The phone becomes the remembered login account, and the saved
                        // LOGIN_SCHOOLFELLOW value is set to an empty string; both are kept in
                        // Constants and written through GetData.
                        if (!TextUtils.isEmpty(et_login_phone.getText().toString().trim())) {
                            Constants.LOGIN_INFO = et_login_phone.getText().toString().trim();
                            GetData.save(mContext, Constants.LOGIN_INFO_KEY, Constants.LOGIN_INFO);

                            Constants.LOGIN_SCHOOLFELLOW="";
                            GetData.save(mContext, Constants.LOGIN_SCHOOLFELLOW_KEY, Constants.LOGIN_SCHOOLFELLOW);
                        }
                        UploadUtils.uploadClickAdNumData(mContext);
                        // Routing: a non-empty home_url that contains "http" is saved as
                        // NEWSTU_HOMEURL and opens NewStuMainActivity; a non-empty one without
                        // "http" opens MainActivity; an empty one falls to new_student, where null
                        // or "0" opens MainActivity and any other value, such as "1", opens
                        // NewStuMainActivity. getHome_url() is called without a null check.
                        if (!entity.getHome_url().isEmpty()) {
                            //进H5页面
                            if (entity.getHome_url().contains("http")) {
                                GetData.save(getContext(), Constants.NEWSTU_HOMEURL,entity.getHome_url());
                                readyGoThenKill(NewStuMainActivity.class);
                            } else {
                                //进app页面
                                readyGoThenKill(MainActivity.class);
                            }
                        } else {
                            //进app页面
                            if (entity.getUser_info().getNew_student()!=null&&!entity.getUser_info().getNew_student().equals("0")){
                                readyGoThenKill(NewStuMainActivity.class);
                            }else{
                                readyGoThenKill(MainActivity.class);
                            }
                        }
                        // The IM login is started after the next screen has been launched.
                        ImLoginUtil.getInstance().imLogin();
                    }
                }
            }

            @Override
            public void fail(String error) {
                //失败
                ToastUtil.showShort(mContext, error);
            }
        });
    }


    /**
     * Created only by initFingerprintCore, so it stays null when the fingerprint API is absent.
     */
    private FingerprintCore mFingerprintCore;

    /**
     * Created only on the automatic fingerprint path in initFingerprintCore; until then the
     * callbacks below skip it.
     */
    private FingerprintLoginDialog fingerprintLoginDialog;

    /**
     * 指纹识别回调对象
     */
    private FingerprintCore.IFingerprintResultListener mResultListener = new FingerprintCore.IFingerprintResultListener() {
        @Override
        public void onAuthenticateSuccess() {
            // The three results reach the dialog as codes 0 for success, 1 for failure and 2 for
            // error; each call checks for null because authentication may report before any dialog
            // exists.
            if (fingerprintLoginDialog != null)
                fingerprintLoginDialog.setText(0);
        }

        @Override
        public void onAuthenticateFailed(int helpId) {
            if (fingerprintLoginDialog != null)
                fingerprintLoginDialog.setText(1);
        }

        @Override
        public void onAuthenticateError(int errMsgId) {
            if (fingerprintLoginDialog != null)
                fingerprintLoginDialog.setText(2);
        }

        @Override
        public void onStartAuthenticateResult(boolean isSuccess) {
        }

    };

    /**
     * The core is built before the support check because onClick also uses it for the checkbox.
     */
    private void initFingerprintCore() {
        mFingerprintCore = new FingerprintCore(mContext);
        mFingerprintCore.setResultListener(mResultListener);
        // Without fingerprint hardware the checkbox is hidden and neither the stored flag nor the
        // automatic prompt is used.
        if (!mFingerprintCore.isSupport()) {
            ToastUtil.showShort(mContext, getString(R.string.fingerprint_hardware_not_detected));
            checkbox_fingerprint_authentication.setVisibility(View.GONE);
            return;
        }
        checkbox_fingerprint_authentication.setChecked(Constants.FINGERPRINT_ENABLED);
        // The prompt opens by itself only when fingerprint login is enabled and both a username
        // and a password are stored.
        if (Constants.FINGERPRINT_ENABLED && !TextUtils.isEmpty(Constants.FINGERPRINT_ENABLED_USERNAME) && !TextUtils.isEmpty(Constants.FINGERPRINT_ENABLED_PASSWORD)) {
            if (!mFingerprintCore.isHasEnrolledFingerprints()) {
                ToastUtil.showShort(mContext, getString(R.string.fingerprint_recognition_not_enrolled));
                FingerprintUtil.openFingerPrintSettingPage(mContext);
                return;
            }
            // Authentication starts before the dialog is shown. Its cancel button stops
            // authentication, and its login button calls loginFinger; a successful scan only
            // updates the dialog text.
            mFingerprintCore.startAuthenticate();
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

    /**
     * Logs in with the stored fingerprint username and the password decoded from Base64, then
     * routes like login() with a few differences.
     */
    public void loginFinger() {
        final String pwd = Base64Demo.decode(Constants.FINGERPRINT_ENABLED_PASSWORD);//base64转明文
        HttpPost.getDataDialogLogin((LoginActivityNewActivity) mContext, LoginApiPresent.loginParams(mContext, Constants.FINGERPRINT_ENABLED_USERNAME, pwd),
                new SuccessListenter() {

                    @Override
                    public void success(String json) {
                        UserEntity entity = FastJsonTo.StringToObject(mContext, json, UserEntity.class);
                        if (entity != null && entity.getUser_info() != null) {
                            // The decoded password is what gets saved, and the stored username
                            // becomes the remembered login account.
                            SaveUserInfo.save(mContext, entity, pwd);
                            Constants.LOGIN_INFO = Constants.FINGERPRINT_ENABLED_USERNAME;
                            GetData.save(mContext, Constants.LOGIN_INFO_KEY, Constants.LOGIN_INFO);
                            ImLoginUtil.getInstance().imLogin();
                            //统计桌面广告图标的点击次数
                            UploadUtils.uploadClickAdNumData(mContext);
                            // Every open activity is finished before the next screen starts.
                            BaseAppManager.getAppManager().finishAllActivity();
                            //判断主页
                            if (!entity.getHome_url().isEmpty() && entity.getHome_url().contains("http")) {
                                //判断跳转页面首页URL
                                Bundle bundle = new Bundle();
                                // A home_url that contains "http" opens WebViewActivity with it
                                // under the "url" key, where login() opens NewStuMainActivity. A
                                // non-empty home_url without "http" falls to the new_student check
                                // here, while login() always opens MainActivity in that case.
                                bundle.putString("url", entity.getHome_url());
                                readyGoThenKill(WebViewActivity.class, bundle);
                            } else {
                                //进app页面
                                if (entity.getUser_info().getNew_student() == null || entity.getUser_info().getNew_student().equals("0")) {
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

}
