/*
 * Shows one sign-in record passed in the launch extras and lets the user check in for it while
 * location services are on. initViewsAndEvents fills the labels and picks one of three outcomes
 * from the record's leave flag, time window, today flag and sign-in date: an active sign button, a
 * gray waiting button, or a state badge. checkFeedbackShow then adds a toolbar action for the
 * publishing user. Tapping the sign button runs sign(), which rechecks the window against
 * start_time and end_time set during setup, posts the record, shows SignSuccessDialog and hands
 * back the updated record and its list position with result code 102. onResume and the return from
 * location settings reopen GPSDialog whenever BaseTools.isOPen reports false.
 */
package com.hr.chaoxiaoyiban.ui.activity.sign;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.ApiPresent;
import com.hr.chaoxiaoyiban.api.SignApiPresent;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.dialog.GPSDialog;
import com.hr.chaoxiaoyiban.dialog.SignSuccessDialog;
import com.hr.chaoxiaoyiban.dialog.TipsDialog;
import com.hr.chaoxiaoyiban.entity.SignEntity;
import com.hr.chaoxiaoyiban.entity.SignFeedbackData;
import com.hr.chaoxiaoyiban.entity.SignSuccessReturn;
import com.hr.chaoxiaoyiban.http.EntityPojo;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessListenter;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.BaseTools;
import com.hr.chaoxiaoyiban.utils.ToastUtil;

public class SignCourseActivity extends BaseActivity implements SignSuccessDialog.OnDissmisClickListener, GPSDialog.OnClickListener {
    /**
     * Request code for the location settings screen; onActivityResult matches on it to recheck
     * location after the user comes back.
     */
    public static final int OPENGPS_REQUETCODE = 11;

    @BindView(R.id.scl_course_sign)
    ScrollView sclCourseSign;
    @BindView(R.id.tv_course_sign_course)
    TextView tvCourseSignCourse;
    @BindView(R.id.tv_course_sign_address)
    TextView tvCourseSignAddress;
    @BindView(R.id.tv_course_activity_time)
    TextView tvCourseActivityTime;
    @BindView(R.id.tv_course_sign_time)
    TextView tvCourseSignTime;
    @BindView(R.id.iv_course_sign_state)
    ImageView ivCourseSignState;
    @BindView(R.id.tv_course_sign_sign)
    TextView tvCourseSignSign;
    @BindView(R.id.tv_course_sign_course_tip)
    TextView tvCourseSignCourseTip;
    @BindView(R.id.tv_course_sign_publisher)
    TextView tvCourseSignPublisher;
    @BindView(R.id.ll_course_sign_publisher)
    LinearLayout llCourseSignPublisher;
    @BindView(R.id.iv_Reposition)
    ImageView ivReposition;

    /**
     * Record read from the "signEntity" extra; it is null when that extra is absent, which is why
     * most setup steps test it first.
     */
    SignEntity signEntity;
    SignSuccessDialog signSuccessDialog;
    /**
     * Index of this record in the launching list, sent back unchanged with the sign result under
     * the same "position" key.
     */
    private int position = 0;//课程签到位置
    /**
     * Window bounds parsed from sign_in_start and sign_in_end; both stay 0 when either string is
     * empty or the record is on leave, and sign() compares BaseTools.getNowTime() against them.
     */
    long start_time = 0;//签到开始时间
    long end_time = 0;//签到结束时间
    private GPSDialog dialog;
    private double latitude;//纬度
    private double longitude;//经度
    /**
     * The reposition tap acts only while this is false, and sets it back to true when it does.
     */
    boolean isFirstLoc = true;


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_course;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        // Keys must match the ones the launching screen puts in; a missing "position" defaults to
        // 0.
        signEntity = (SignEntity) extras.getSerializable("signEntity");
        position = extras.getInt("position", 0);
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        // Type 0 labels the record as a course sign and type 1 as a timed sign; any other value
        // leaves the tip and title as the layout set them.
        if (signEntity != null && signEntity.getSign_in_type() == 0) {
            tvCourseSignCourseTip.setText(R.string.course);
            toolbarTitle.setText(R.string.course_sign);

        } else if (signEntity != null && signEntity.getSign_in_type() == 1) {
            tvCourseSignCourseTip.setText(R.string.theme);
            toolbarTitle.setText(R.string.point_time_sign);
        }
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getName())) {
            tvCourseSignCourse.setText(signEntity.getName());
        } else {
            tvCourseSignCourse.setText("");
        }
        dialog = new GPSDialog(this);
        dialog.setOnClickListener(this);

        signSuccessDialog = new SignSuccessDialog(this);
        signSuccessDialog.setOnDissmisClickListener(this);
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getPublisher())) {
            llCourseSignPublisher.setVisibility(View.VISIBLE);
            tvCourseSignPublisher.setText(signEntity.getPublisher());

        } else {
            llCourseSignPublisher.setVisibility(View.GONE);
            tvCourseSignPublisher.setText("");
        }
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getAddress())) {
            tvCourseSignAddress.setText(signEntity.getAddress());
        } else {
            tvCourseSignAddress.setText("");
        }
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getStart_date())) {
            tvCourseActivityTime.setText(BaseTools.GetSStoYMDTH(signEntity.getStart_date()));
        } else {
            tvCourseActivityTime.setText("");
        }
        // A leave flag of 1 overrides every time check: only the leave badge shows and the sign
        // button is hidden.
        if (signEntity != null && signEntity.getIs_leave() == 1) {
            ivCourseSignState.setVisibility(View.VISIBLE);
            ivCourseSignState.setImageResource(R.mipmap.is_leave_icon);
            tvCourseSignSign.setVisibility(View.GONE);
        } else {
            // Only when both bounds are present are they shown and parsed; Long.parseLong throws
            // NumberFormatException on non-numeric text.
            if (signEntity != null && !TextUtils.isEmpty(signEntity.getSign_in_start()) && !TextUtils.isEmpty(signEntity.getSign_in_end())) {
                tvCourseSignTime.setText(BaseTools.GetSStoHM(signEntity.getSign_in_start()) + "-" + BaseTools.GetSStoHM(signEntity.getSign_in_end()));
                long nowTime = BaseTools.getNowTime();
                start_time = Long.parseLong(signEntity.getSign_in_start());
                end_time = Long.parseLong(signEntity.getSign_in_end());
                // An empty sign_in_date means the user has not signed yet; a non-empty one always
                // ends in the "had sign" badge.
                if (TextUtils.isEmpty(signEntity.getSign_in_date())) {
                    // Only a record marked as today can be signed; any other record shows a
                    // disabled gray "wait sign" button.
                    if (signEntity.getToday() == 1) {
                        // When is_my is 1 and need_sign_in is 0, every sign control and badge is
                        // hidden.
                        if (signEntity.getIs_my() == 1 && signEntity.getNeed_sign_in() == 0) {
                            tvCourseSignSign.setVisibility(View.GONE);
                            ivReposition.setVisibility(View.GONE);
                            ivCourseSignState.setVisibility(View.GONE);
                            tvCourseSignSign.setEnabled(false);
                        } else if (nowTime > end_time) {
                            tvCourseSignSign.setVisibility(View.GONE);
                            ivReposition.setVisibility(View.GONE);
                            ivCourseSignState.setVisibility(View.VISIBLE);
                            ivCourseSignState.setImageResource(R.mipmap.ic_no_sign);
                            tvCourseSignSign.setEnabled(false);
                        } else {
                            ivCourseSignState.setVisibility(View.GONE);
                            tvCourseSignSign.setVisibility(View.VISIBLE);
                            ivReposition.setVisibility(View.VISIBLE);
                            tvCourseSignSign.setBackgroundResource(R.drawable.btn_select_corner_red);
                            tvCourseSignSign.setText(R.string.sign);
                            tvCourseSignSign.setEnabled(true);
                        }
                    } else {
                        ivCourseSignState.setVisibility(View.GONE);
                        tvCourseSignSign.setVisibility(View.VISIBLE);
                        ivReposition.setVisibility(View.VISIBLE);
                        tvCourseSignSign.setBackgroundResource(R.drawable.color_corner_gray_ccc);
                        tvCourseSignSign.setText(R.string.wait_sign);
                        tvCourseSignSign.setEnabled(false);
                    }
                } else {
                    tvCourseSignSign.setVisibility(View.GONE);
                    ivReposition.setVisibility(View.GONE);
                    ivCourseSignState.setVisibility(View.VISIBLE);
                    ivCourseSignState.setImageResource(R.mipmap.ic_had_sign);
                    tvCourseSignSign.setEnabled(false);
                }
            } else {
                // Without both bounds the sign button is always hidden; the badge only tells
                // whether a sign-in date exists.
                tvCourseSignTime.setText("");
                if (TextUtils.isEmpty(signEntity.getSign_in_date())) {
                    ivCourseSignState.setVisibility(View.VISIBLE);
                    ivCourseSignState.setImageResource(R.mipmap.ic_no_sign);
                    tvCourseSignSign.setEnabled(false);
                    tvCourseSignSign.setVisibility(View.GONE);
                    ivReposition.setVisibility(View.GONE);
                } else {
                    tvCourseSignSign.setVisibility(View.GONE);
                    ivReposition.setVisibility(View.GONE);
                    ivCourseSignState.setVisibility(View.VISIBLE);
                    ivCourseSignState.setImageResource(R.mipmap.ic_had_sign);
                    tvCourseSignSign.setEnabled(false);
                }
            }
        }
        // Runs after the state setup and reads the same sign_in_date, so a signed record never
        // gets the toolbar action.
        checkFeedbackShow();

    }

    /**
     * 核对是不是发布人，控制问卷调查显示
     */
    private void checkFeedbackShow() {
        // The toolbar action appears only when user_id equals Constants.USER_ID, user_type equals
        // Constants.IDENTITY as text, and sign_in_date is empty; otherwise the toolbar icon is
        // left as it is.
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getUser_id())
                && Constants.USER_ID.equals(signEntity.getUser_id())) {
            if (!TextUtils.isEmpty(signEntity.getUser_type())
                    && String.valueOf(Constants.IDENTITY).equals(signEntity.getUser_type()) && TextUtils.isEmpty(signEntity.getSign_in_date())) {
                ivToolbarRight.setVisibility(View.VISIBLE);
                tvToolbarRight.setVisibility(View.GONE);
                ivToolbarRight.setImageResource(R.mipmap.ic_calendar);
                ivToolbarRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Feedback is looked up by record id, sign type and the record's day
                        // formatted by BaseTools.dataToStringDay.
                        HttpPost.getDataDialog(SignCourseActivity.this, ApiPresent.
                                getSignFeedback(signEntity.getId(),signEntity.getSign_in_type(),
                                        BaseTools.dataToStringDay(signEntity.getDay())), new SuccessListenter() {
                            @Override
                            public void success(String result) {
                                SignFeedbackData feedbackData = FastJsonTo.StringToObject(SignCourseActivity.this
                                        , result, SignFeedbackData.class);
                                if(feedbackData!=null){
                                    // A hasData of 0 means no feedback exists yet, so the form
                                    // opens with the record and coordinates; otherwise the viewer
                                    // opens with the returned info. A null parse result leaves the
                                    // screen as it is.
                                    if(feedbackData.getHasData() ==0){
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("signEntity",signEntity);
                                        bundle.putDouble("Latitude",latitude);
                                        bundle.putDouble("Longitude",longitude);
                                        readyGo(SignFeedBackActivity.class,bundle);
                                    }else{
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("feedbackentity",feedbackData.getInfo());
                                        readyGo(SignFeedBackLookActivity.class,bundle);
                                    }
                                }
                            }

                            @Override
                            public void fail(String error) {
                                ToastUtil.showShort(SignCourseActivity.this, error);
                            }
                        });
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return triggers this recheck; onResume also rechecks each time the
        // screen comes back to the foreground.
        if (requestCode == OPENGPS_REQUETCODE && resultCode == RESULT_OK) {
            if (!BaseTools.isOPen(this)) {
                dialog.showDialog();
            }
        }
    }

    @OnClick({R.id.iv_Reposition, R.id.tv_course_sign_sign, R.id.tv_course_sign_seePeopele})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Reposition:
                if (!isFirstLoc) {
                    // Both the reposition icon and the sign button stop taking clicks once this
                    // branch runs.
                    ToastUtil.showShort(this, getResources().getString(R.string.sign_reposition));
                    isFirstLoc = true;
                    ivReposition.setClickable(false);
                    tvCourseSignSign.setClickable(false);
                }
                break;
            case R.id.tv_course_sign_sign:
                sign();

                break;
             case R.id.tv_course_sign_seePeopele:
                 Bundle bundle = new Bundle();
                 bundle.putSerializable("signEntity", signEntity);
                 // Type 2 is passed to the people list together with the same record.
                 bundle.putInt("type", 2);
                 readyGo(SignPeopleListActivity.class, bundle);
                 break;
        }
    }

    private void sign() {
        long nowTime = BaseTools.getNowTime();
        // The window is checked again because time may have passed while the screen stayed open.
        // Example: with start 100 and end 200, now 250 shows the passed tip, now 50 shows the
        // not-yet tip, and now 150 sends the request.
        if (nowTime > end_time) {
            new TipsDialog(this).showDialog("", getString(R.string.sign_in_time_has_passed));
            return;
        } else if (nowTime < start_time) {
            new TipsDialog(this).showDialog("", getString(R.string.sign_in_time_not_to));
            return;
        }
        HttpPost.getDataDialog(this, SignApiPresent.addSignInData(signEntity), new SuccessListenter() {
            @Override
            public void success(String result) {
                SignSuccessReturn signSuccessReturn = FastJsonTo.StringToObject(SignCourseActivity.this, result, SignSuccessReturn.class);
                if (signSuccessReturn != null) {
                    if (signSuccessDialog == null) {
                        signSuccessDialog = new SignSuccessDialog(SignCourseActivity.this);
                    }
                    // Showing a dialog on a finishing or destroyed activity would fail, so only
                    // the dialog is skipped; the record is still updated and the result still set.
                    if (!isDestroyed() && !isFinishing()) {
                        signSuccessDialog.showDialog(signSuccessReturn, signEntity);
                    }
                    /**通知上级 */
                    signEntity.setSign_in_date(BaseTools.GetSStoHM(signSuccessReturn.getSign_in_date()));
                    // The sign-in date from the reply is stored as hour-minute text before the
                    // record goes back with the position under result code 102.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("signEntity", signEntity);
                    bundle.putInt("position", position);
                    readyGoBackResult(102, bundle);
                } else {
                    // A body that did not map to SignSuccessReturn is parsed again as EntityPojo
                    // only to detect malformed JSON; the parse-error toast shows only if that
                    // parse throws.
                    try {
                        JSON.parseObject(result, EntityPojo.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showShort(SignCourseActivity.this, getString(R.string.error_parse_data_error));
                    }
                }

            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(SignCourseActivity.this, error);

            }
        });
    }


    @Override
    public void onClickFinish() {
        finish();
    }

    @Override
    public void onClickEnsure() {
        openGPS();
    }

    @Override
    public void onClickCancle() {
        finish();
    }


    @Override
    protected void onPause() {
        super.onPause();


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first show, and relies on dialog having been created
        // in initViewsAndEvents.
        if (!BaseTools.isOPen(this)) {
            dialog.showDialog();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    private void openGPS() {
        // Started for a result so that onActivityResult receives OPENGPS_REQUETCODE when the user
        // leaves the settings screen.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, OPENGPS_REQUETCODE);
    }
}
