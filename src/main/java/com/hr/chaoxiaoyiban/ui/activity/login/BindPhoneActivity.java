/*
 * Runs the two-step phone binding for a not-yet-activated account. The code button validates the
 * typed phone, stores it in the phone field and requests a verification code for the account and
 * school from the extras. The activation button sends userBindMobile with that stored phone and
 * the typed code. When the server answers true, it replaces this screen with ModifyPwdActivity,
 * marked as a first password.
 */
package com.hr.chaoxiaoyiban.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.LoginApiPresent;
import com.hr.chaoxiaoyiban.entity.SchoolsEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessListenter;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.widget.TimeButton;

/**
 * Binds a phone to the account RegisterActivity found not activated (extras "SchoolEntity",
 * "user_account"), with a code sent to it as ActivateFragment does; then the first password is set
 * in ModifyPwdActivity.
 */
public class BindPhoneActivity extends BaseActivity {

    private SchoolsEntity school;
    private String account;
    /**
     * The phone is set only by the code button and is then reused by the bind request, so editing
     * the box after asking for a code does not change the phone that gets bound.
     */
    private String phone;
    private String code = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        school = (SchoolsEntity) extras.getSerializable("SchoolEntity");
        account = extras.getString("user_account");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.activate_school_account);
        EditText etPhone = findViewById(R.id.et_bind_phone_phone);
        EditText etCode = findViewById(R.id.et_bind_phone_code);
        TimeButton timeButton = findViewById(R.id.timebtn_bind_phone_code);
        timeButton.setOnClickListener(v -> {
            phone = etPhone.getText().toString().trim();
            // Only the length and the first character are checked. For example, "13800000000"
            // passes, while a 10-character entry or one starting with "2" fails.
            boolean right = phone.length() == 11 && phone.startsWith("1");
            // The check result is passed to the TimeButton before any request is made, in both the
            // passing and the failing case.
            timeButton.setCan_click(right);
            if (!right) {
                showToast(getString(R.string.phone_format_is_not_correct));
                return;
            }
            HttpPost.getStringData(this, LoginApiPresent.getMobileVerifyCode(phone, "0", account, school.getId(),
                    school.getIs_school(), "", -1), new SuccessLoadingListenter() {
                @Override
                public void before() {
                }

                @Override
                public void success(String json) {
                    // The TimeButton is reset whenever sending did not succeed, both when the
                    // server answers false here and when the request fails below.
                    if (!FastJsonTo.StringToTrue(mContext, json)) {
                        timeButton.setClean();
                    }
                }

                @Override
                public void fail(String error) {
                    showToast(error);
                    timeButton.setClean();
                }
            });
        });
        findViewById(R.id.tv_activation_now).setOnClickListener(v -> {
            code = etCode.getText().toString().trim();
            // The only check on the code is that it is not empty. Its validity is decided by the
            // bind request.
            if (TextUtils.isEmpty(code)) {
                showToast(getString(R.string.input_code_error));
                return;
            }
            HttpPost.getDataDialog(this, LoginApiPresent.userBindMobile(account, phone, school.getId(),
                    school.getIs_school(), code, "000000200001010000"), new SuccessListenter() {
                @Override
                public void success(String json) {
                    // A false answer ends here without a message, and the user stays on this
                    // screen.
                    if (FastJsonTo.StringToTrue(mContext, json)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("user_account", account);
                        bundle.putString("user_phone", phone);
                        // ISFirst = 1 tells ModifyPwdActivity that this is the first password.
                        // readyGoThenKill removes this screen, so back does not return to binding.
                        bundle.putInt("ISFirst", 1);
                        readyGoThenKill(ModifyPwdActivity.class, bundle);
                    }
                }

                @Override
                public void fail(String error) {
                    showToast(error);
                }
            });
        });
    }

    @Override
    protected void loadData() {
    }
}
