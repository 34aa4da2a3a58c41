/*
 * Screen for activating a school account from an ID and a name, for the school passed in through
 * the bundle. A button can switch the ID field's hint to ask for a phone or card ID instead.
 * Confirming checks that both fields are filled and that READ_PHONE_STATE is granted, then asks
 * the server whether the account is already active. If it is not active, the screen moves on to
 * phone binding.
 */
package com.hr.chaoxiaoyiban.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.LoginApiPresent;
import com.hr.chaoxiaoyiban.dialog.PermissionInfoDialog;
import com.hr.chaoxiaoyiban.entity.SchoolsEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessListenter;
import com.hr.chaoxiaoyiban.permission.PermissionsChecker;
import com.hr.chaoxiaoyiban.permission.PermissonsConstant;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.BaseTools;
import com.hr.chaoxiaoyiban.utils.ToastUtil;
import com.hr.chaoxiaoyiban.widget.ClearEditText;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_register_student_id)
    ClearEditText etRegisterStudentId;
    @BindView(R.id.et_register_student_name)
    ClearEditText etRegisterStudentName;
    @BindView(R.id.tv_register_ensure_tip)
    TextView tvRegisterEnsureTip;
    @BindView(R.id.tv_register_no_tip)
    TextView tvRegisterNoTip;
    @BindView(R.id.btn_register_no_tip)
    TextView btnRegisterNoTip;

    /**
     * Read from the "SchoolEntity" extra; while it is null, register sends nothing.
     */
    private SchoolsEntity schoolsEntity;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        schoolsEntity = (SchoolsEntity) extras.getSerializable("SchoolEntity");
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.activate_school_account);
        // The screen starts with the alternate-ID tip hidden and its button shown; tapping the
        // button swaps the two.
        tvRegisterNoTip.setVisibility(View.GONE);
        btnRegisterNoTip.setVisibility(View.VISIBLE);
        setTextView();
        tvRegisterEnsureTip.setVisibility(View.GONE);
    }

    @Override
    protected void loadData() {

    }

    private void setTextView() {

    }

    private void register() {
        // The request carries the trimmed ID, the trimmed name, the school id and its is_school
        // flag.
        if (schoolsEntity != null) {

            HttpPost.getDataDialog(RegisterActivity.this,
                    LoginApiPresent.checkUserActiveParams(etRegisterStudentId.getText().toString().trim(), etRegisterStudentName.getText().toString().trim(),
                            schoolsEntity.getId(), schoolsEntity.getIs_school()), new SuccessListenter() {
                @Override
                public void success(String data) {
                    // Reads the "data" field of the response as a string. "0" means not activated
                    // and "1" means already activated; any other value does nothing.
                    String status = FastJsonTo.StringToObject(RegisterActivity.this, data, String.class, "data");
                    if ("0".equals(status)) {
                        //未激活
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SchoolEntity", schoolsEntity);
                        // Forwards the school and the typed account so the next screen can bind a
                        // phone to that account.
                        bundle.putString("user_account", etRegisterStudentId.getText().toString().trim());
                        readyGo(BindPhoneActivity.class, bundle);
                    } else if ("1".equals(status)) {
                        //已激活
                        ToastUtil.showShort(RegisterActivity.this, getString(R.string.account_had_activate));
                    }
                }

                @Override
                public void fail(String message) {
                    ToastUtil.showShort(RegisterActivity.this, message);
                }
            });
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @OnClick({R.id.tv_register_ensure, R.id.btn_register_no_tip})
    public void onClick(View view) {
        // The keyboard is closed before either action, so a toast or dialog is not hidden behind
        // it.
        BaseTools.closeKeyBord(this);
        switch (view.getId()) {
            case R.id.btn_register_no_tip:
                tvRegisterNoTip.setVisibility(View.VISIBLE);
                btnRegisterNoTip.setVisibility(View.GONE);
                // From now on, the empty-field toast for the ID shows this new hint, because
                // validation reads the hint text.
                etRegisterStudentId.setHint(R.string.input_phone_card_id);
                break;
            case R.id.tv_register_ensure:
                if (TextUtils.isEmpty(etRegisterStudentId.getText().toString().trim())) {
                    // The hint doubles as the error message, so an empty field reports what it
                    // expects.
                    showToast(etRegisterStudentId.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(etRegisterStudentName.getText().toString().trim())) {
                    showToast(etRegisterStudentName.getHint().toString());
                    return;
                }
                // Without the permission, only the dialog is shown under request code 10001;
                // register is not called here.
                if (PermissionsChecker.checkPermissions(RegisterActivity.this, PermissonsConstant.READ_PHONE_STATE)) {
                    // 有权限，直接do anything.
                    register();
                } else {
                    try {
                        PermissionInfoDialog permissionInfoDialog = new PermissionInfoDialog(RegisterActivity.this);
                        permissionInfoDialog.showDialog(10001, PermissonsConstant.READ_PHONE_STATE);

                    } catch (Exception e) {
                        // Errors from building or showing the dialog are only logged, and the
                        // confirm tap then does nothing.
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
