/*
 * Drives a two-step account activation screen. Step one takes a school chosen through the host,
 * plus a student id, a name and a phone. The code button checks the phone and asks the server
 * whether the account is already active; only if it is not does it request a verification code.
 * The activate button then sends the code to bind the phone and, on success, switches to step two.
 * Step two checks the two new passwords and sends them, clears the stored login and fingerprint
 * flags and passes the phone and password to the host. The fields phone, code, pwd1 and pwd2 carry
 * input between these steps.
 */
package com.hr.chaoxiaoyiban.ui.activity.login;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.LoginApiPresent;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.config.GetData;
import com.hr.chaoxiaoyiban.dialog.PrivacyPolicyDialog;
import com.hr.chaoxiaoyiban.entity.SchoolsEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessListenter;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.ui.base.BaseFragment;
import com.hr.chaoxiaoyiban.utils.BaseTools;
import com.hr.chaoxiaoyiban.utils.TextUtil;
import com.hr.chaoxiaoyiban.utils.ToastUtil;
import com.hr.chaoxiaoyiban.widget.ClearEditText;
import com.hr.chaoxiaoyiban.widget.TimeButton;

public class ActivateFragment extends BaseFragment {
    @BindView(R.id.ll_activate_one)
    ScrollView ll_activate_one;
    @BindView(R.id.tv_school_name)
    TextView tv_school_name;
    @BindView(R.id.et_register_student_id)
    ClearEditText et_register_student_id;
    @BindView(R.id.et_register_student_name)
    ClearEditText et_register_student_name;
    @BindView(R.id.et_bind_phone_phone)
    ClearEditText et_bind_phone_phone;
    @BindView(R.id.timebtn_bind_phone_code)
    TimeButton timebtn_bind_phone_code;
    @BindView(R.id.et_bind_phone_code)
    ClearEditText et_bind_phone_code;
    @BindView(R.id.code_lineview)
    View code_lineview;
    @BindView(R.id.tv_activation_now)
    TextView tv_activation_now;
    @BindView(R.id.ll_activate_two)
    LinearLayout ll_activate_two;
    @BindView(R.id.et_modify_pwd_pwd1)
    ClearEditText et_modify_pwd_pwd1;
    @BindView(R.id.et_modify_pwd_pwd2)
    ClearEditText et_modify_pwd_pwd2;
    @BindView(R.id.tv_activation_sure)
    TextView tv_activation_sure;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    @BindView(R.id.checkbox_activate)
    CheckBox checkbox_activate;

    /**
     * Set by the two-argument constructor or else in onAttach; onClick and the privacy dialog also
     * cast it to host activity types.
     */
    private Context mContext;
    private SchoolsEntity schoolsEntity;
    /**
     * Set only when the code button passes validation and reused unchanged by loadgetInfo and
     * modify, so editing the phone field later without requesting a new code does not change what
     * is sent.
     */
    private String phone;
    private String code = "";//输入的验证码
    private String pwd1 = "";
    private String pwd2 = "";

    private ActivateListener mActivateListener;
    /**
     * Host callbacks for picking a school, showing a back control once step two is reached, and
     * taking over after the password is set.
     */
    interface ActivateListener {
        void chooseSchool ();
        void showBack ();
        void registSuccess (String phone,String password);
    }

    public ActivateFragment() {
    }

    /**
     * Supplies context and listener directly, so onAttach leaves them as they are.
     */
    public ActivateFragment(Context mContext, ActivateListener mActivateListener) {
        this.mContext = mContext;
        this.mActivateListener = mActivateListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs only when the no-argument constructor was used; the attached context then serves as
        // both context and listener, and a host that does not implement ActivateListener fails
        // here with a ClassCastException.
        if (mContext == null) {
            mContext = context;
            mActivateListener = (ActivateListener) context;
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_activate;
    }

    @Override
    protected void initViewsAndEvents() {
        // Makes the code button, the code input and its underline visible, whatever the layout
        // sets.
        timebtn_bind_phone_code.setVisibility(View.VISIBLE);
        et_bind_phone_code.setVisibility(View.VISIBLE);
        code_lineview.setVisibility(View.VISIBLE);
        timebtn_bind_phone_code.setLenght(60000);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Must run after the views are bound, since it writes to tv_school_name, and a null entity
     * throws. register and loadgetInfo both depend on the stored entity.
     */
    public void setSchoolsEntity (SchoolsEntity schoolsEntity) {
        this.schoolsEntity = schoolsEntity;
        tv_school_name.setText(schoolsEntity.getName());
    }

    /**
     * Reverses the switch that loadgetInfo makes on success; entered values stay in their fields.
     */
    public void hideSecondStep () {
        ll_activate_one.setVisibility(View.VISIBLE);
        ll_activate_two.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_school_name,R.id.timebtn_bind_phone_code,
            R.id.tv_activation_now,R.id.tv_activation_sure,R.id.tv_xieyi,
            R.id.checkbox_activate})
    void onClick(View view) {
        // Every click first hides the keyboard, and this cast requires the host to be
        // LoginActivityNewActivity.
        BaseTools.closeKeyBord((LoginActivityNewActivity)mContext);
        switch (view.getId()) {
            case R.id.tv_school_name:
                //选择的学校名字
                mActivateListener.chooseSchool();
                break;
            case R.id.timebtn_bind_phone_code:
                //校验手机号并获取验证码
                timebtn_bind_phone_code.setCan_click(false);
                phone = et_bind_phone_phone.getText().toString().trim();
                if(TextUtils.isEmpty(phone)) {
                    Toast.makeText(mContext, getString(R.string.input_phone_hint), Toast.LENGTH_SHORT).show ();
                    return;
                }
                //判断手机号格式
                if (!(phone.length() == 11) || !phone.substring(0, 1).equals("1")) {
                    Toast.makeText(mContext, getString(R.string.phone_format_is_not_correct), Toast.LENGTH_SHORT).show ();
                    return;
                }
                timebtn_bind_phone_code.setCan_click(true);
                register();
                break;
            case R.id.checkbox_activate:
                // Ties whether the activate button takes clicks to the checkbox state after each
                // tap.
                if (checkbox_activate.isChecked()) {
                    tv_activation_now.setClickable(true);
                } else {
                    tv_activation_now.setClickable(false);
                }
                break;
            case R.id.tv_activation_now:
                //立即激活
                String CodeStr = et_bind_phone_code.getText().toString().trim();
                if (TextUtils.isEmpty(CodeStr)) {
                    Toast.makeText(mContext, getString(R.string.input_code_hint), Toast.LENGTH_SHORT).show ();
                    return;
                }
                code = CodeStr;
                loadgetInfo();
                break;
            case R.id.tv_activation_sure:
                //确认重置
                pwd1 = et_modify_pwd_pwd1.getText().toString().trim();
                pwd2 = et_modify_pwd_pwd2.getText().toString().trim();
                // The first password must be non-empty and pass TextUtil.isPasswordType. The
                // second only needs to be non-empty, and then both trimmed values must match
                // exactly.
                if (TextUtils.isEmpty(pwd1) || !TextUtil.isPasswordType(pwd1)) {
                    et_modify_pwd_pwd1.setShakeAnimation();
                    Toast.makeText(mContext, getString(R.string.input_pwd_hint_right), Toast.LENGTH_SHORT).show ();
                    return;
                }

                if (TextUtils.isEmpty(pwd2)) {
                    et_modify_pwd_pwd2.setShakeAnimation();
                    Toast.makeText(mContext, getString(R.string.input_pwd_hint2), Toast.LENGTH_SHORT).show ();
                    return;
                }

                if (!pwd1.equals(pwd2)) {
                    Toast.makeText(mContext, getString(R.string.pwd_not_same), Toast.LENGTH_SHORT).show ();
                    return;
                }
                modify();
                break;
            case R.id.tv_xieyi:

                // Exceptions from building or showing the privacy dialog, such as mContext not
                // being a BaseActivity, are printed and the click is otherwise ignored.
                try {
                    new PrivacyPolicyDialog((BaseActivity)mContext).showDialog(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Sends the trimmed student id and name with the selected school's id and is_school flag.
     * Without a school, it only shows a prompt to select one.
     */
    private void register() {
        if (schoolsEntity != null) {
            HttpPost.getDataDialog(this, LoginApiPresent.checkUserActiveParams(
                    et_register_student_id.getText().toString().trim(), et_register_student_name.getText().toString().trim(),
                    schoolsEntity.getId(), schoolsEntity.getIs_school())
                    , new SuccessListenter() {
                        @Override
                        public void success(String objects) {
                            // The reply's "data" value picks the next step: "0" requests a code,
                            // "1" reports the account as already activated, and any other value
                            // does nothing.
                            String isActive = FastJsonTo.StringToObject(mContext, objects, String.class, "data");
                            //判断是否激活过，如果没有激活过，就去获取验证码；如果激活过了就提示说已经激活过了。
                            if ("0".equals(isActive)) {
                                getCode(phone);
                            } else if ("1".equals(isActive)) {
                                ToastUtil.showShort(mContext,getString(R.string.account_had_activate));
                            }
                        }

                        @Override
                        public void fail(String error) {
                            ToastUtil.showShort(mContext,error);
                        }
                    });
        } else {
            Toast.makeText(mContext, getString(R.string.selectschool), Toast.LENGTH_SHORT).show ();
        }
    }

    /**
     * Only register calls this, after its own null check, so schoolsEntity is non-null here; the
     * phone, "0", student id, school id, is_school flag, an empty string and -1 go to
     * getMobileVerifyCode.
     */
    private void getCode(String phone) {
        //获取验证码
        HttpPost.getStringData(this, LoginApiPresent.getMobileVerifyCode(phone, "0",
                et_register_student_id.getText().toString().trim(), schoolsEntity.getId(), schoolsEntity.getIs_school(), "", -1),
                new SuccessLoadingListenter() {
                    @Override
                    public void before() {
                    }

                    @Override
                    public void success(String objects) {
                        // A reply that FastJsonTo.StringToTrue rejects calls setClean on the
                        // button; a request failure only shows the error text.
                        if(!FastJsonTo.StringToTrue(mContext,objects)) {
                            timebtn_bind_phone_code.setClean();
                        }
                    }

                    @Override
                    public void fail(String error) {
                        ToastUtil.showShort(mContext,error);
                    }
                });
    }

    /**
     * Binds the phone from the last code request to the account using the entered code; with no
     * school selected it returns without any message.
     */
    private void loadgetInfo () {
        if (schoolsEntity != null) {
            HttpPost.getDataDialog(this, LoginApiPresent.userBindMobile(et_register_student_id.getText().toString().trim(),
                    phone, schoolsEntity.getId(), schoolsEntity.getIs_school(), code, "000000200001010000"),
                    new SuccessListenter() {
                        @Override
                        public void success(String objects) {
                            // Only a reply read as true hides step one, shows step two and asks
                            // the host to show its back control; otherwise the screen stays on
                            // step one.
                            if (FastJsonTo.StringToTrue(mContext, objects)) {
                                ll_activate_one.setVisibility(View.GONE);
                                ll_activate_two.setVisibility(View.VISIBLE);
                                if (mActivateListener != null) mActivateListener.showBack();
                            }
                        }

                        @Override
                        public void fail(String error) {
                            ToastUtil.showShort(mContext,error);
                        }
                    });
        }
    }

    /**
     * Sends both passwords with the student id and the phone captured in step one.
     */
    private void modify () {
        HttpPost.getDataDialog(this, LoginApiPresent.changeUserPasswordFirst(pwd1, pwd2,
                et_register_student_id.getText().toString().trim(), phone), new SuccessListenter() {
            @Override
            public void success(String objects) {
                if (FastJsonTo.StringToTrue(mContext,objects)) {
                    // Writes false for both flags, in Constants and through GetData, so the
                    // in-memory and saved values agree before the host takes over.
                    Constants.IS_LOGIN = false;
                    GetData.save(mContext, Constants.IS_LOGIN_KEY, Constants.IS_LOGIN);
                    Constants.FINGERPRINT_ENABLED = false;
                    GetData.save(mContext, Constants.FINGERPRINT_ENABLED_KEY, Constants.FINGERPRINT_ENABLED);
                    mActivateListener.registSuccess(phone,pwd1);
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(mContext,error);
            }
        });
    }
}
