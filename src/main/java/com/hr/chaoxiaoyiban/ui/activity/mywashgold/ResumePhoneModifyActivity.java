/*
 * Lets the user enter a new phone number, request a verification code for it, then submit that
 * code, and hands the confirmed number back to the calling screen. The send-code click checks the
 * typed number, stores it in the phone field and calls getCode. The confirm click reads the code
 * and posts it with that stored phone. On success it returns the phone in a bundle with result
 * code 111 and closes. The TimeButton gets its countdown length at setup, and getCode calls
 * setClean on it whenever the code request does not succeed.
 */
package com.hr.chaoxiaoyiban.ui.activity.mywashgold;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.LoginApiPresent;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessListenter;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.ToastUtil;
import com.hr.chaoxiaoyiban.widget.TimeButton;

public class ResumePhoneModifyActivity extends BaseActivity {

    @BindView(R.id.et_modify_phone)
    EditText etModifyPhone;
    @BindView(R.id.et_modify_code)
    EditText etModifyCode;
    @BindView(R.id.tv_modify_send_code)
    TimeButton tvModifySendCode;
    @BindView(R.id.tv_modify_ensure)
    TextView tvModifyEnsure;
    /**
     * Set only by the send-code branch and read by the confirm branch, so the code is checked
     * against the last number a code was requested for.
     */
    private String phone;
    private String code;

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_resume_phone_modify;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.phone);
        // Passes 60000 (60 * 1000) as the send-code button's countdown length.
        tvModifySendCode.setLenght(60 * 1000);

    }

    @OnClick({R.id.tv_modify_send_code, R.id.tv_modify_ensure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_modify_send_code:
                String newPhone = etModifyPhone.getText().toString().trim();
                tvModifySendCode.setCan_click(false);
                if (TextUtils.isEmpty(newPhone)) {
                    Toast.makeText(this, getString(R.string.input_phone_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Accepts exactly 11 characters whose first is '1', e.g. 13800000000; a
                // 10-character entry or one starting with 2 shows the format toast and stops here.
                if (!(newPhone.length() == 11) || !newPhone.substring(0, 1).equals("1")) {
                    Toast.makeText(this, getString(R.string.phone_format_is_not_correct), Toast.LENGTH_SHORT).show();
                    return;
                }

                tvModifySendCode.setCan_click(true);
                // Stored before the request so that later edits to the phone field do not change
                // which number the confirm step sends.
                phone = newPhone;
                getCode(phone);
                break;
            case R.id.tv_modify_ensure:
                code = etModifyCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShort(ResumePhoneModifyActivity.this, getString(R.string.input_code_hint));

                    return;
                }
                // Posts the stored phone and the typed code; success passes the phone back under
                // the key "phone" with result 111 and finishes, failure only shows the server's
                // error text.
                HttpPost.getDataDialog(this, LoginApiPresent.checkVerifyCode(phone, code), new SuccessListenter() {
                    @Override
                    public void success(String string) {
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", phone);
                        readyGoBackResult(111, bundle);
                        finish();
                    }

                    @Override
                    public void fail(String error) {
                        ToastUtil.showShort(ResumePhoneModifyActivity.this, error);
                    }
                });
                break;
        }
    }

    /**
     * Requests a code for the given phone with fixed arguments plus the stored token and identity.
     * Both a non-true response and a transport failure show a toast and call setClean on the send
     * button.
     */
    private void getCode(String phone) {
        HttpPost.getStringData(this, LoginApiPresent.getMobileVerifyCode(phone, "2", "", "", "", Constants.TOKEN, Constants.IDENTITY), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String string) {
                // StringToTrue judges the response body; only a false result leads to the retry
                // message and the button reset.
                if (!FastJsonTo.StringToTrue(ResumePhoneModifyActivity.this, string)) {
                    ToastUtil.showShort(ResumePhoneModifyActivity.this, "获取验证码失败,请重新获取");
                    tvModifySendCode.setClean();
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(ResumePhoneModifyActivity.this, error);
                tvModifySendCode.setClean();
            }
        });
    }
}
