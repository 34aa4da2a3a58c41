/*
 * Shows one dormitory sign-in record handed in by the caller and lets the user sign it while the
 * window allows. getBundleExtras reads the SignEntity and its list position. initViewsAndEvents
 * then derives the publisher, address, time window and one of several button and icon states from
 * it, and prepares the GPS and success dialogs. A tap on the sign button goes through sign(),
 * which posts the record, shows the success dialog and returns the updated entity and position to
 * the caller with result code 102. The end bound parsed during setup is what sign() later checks
 * the current time against, and location being off at each resume raises the GPS dialog.
 */
package com.hr.chaoxiaoyiban.ui.activity.sign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.base.BaseAppManager;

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

/**
 * 寝室签到
 */
public class SignDormitoryActivity extends BaseActivity implements SignSuccessDialog.OnDissmisClickListener, GPSDialog.OnClickListener, View.OnClickListener {
    /**
     * Views injected by SignDormitoryActivity_ViewBinding from activity_sign_dormitory; they are
     * null once the binding is unbound.
     */
    @BindView(R.id.tv_dormitory_sign_address)
    TextView tvDormitorySignAddress;
    @BindView(R.id.tv_dormitory_sign_time)
    TextView tvDormitorySignTime;
    @BindView(R.id.iv_dormitory_sign_state)
    ImageView ivDormitorySignState;
    @BindView(R.id.tv_dormitory_sign_sign)
    TextView tvDormitorySignSign;
    @BindView(R.id.tv_dormitory_sign_publisher)
    TextView tvDormitorySignPublisher;
    @BindView(R.id.ll_dormitory_sign_publisher)
    LinearLayout llDormitorySignPublisher;
    @BindView(R.id.iv_Reposition)
    ImageView ivReposition;

    /**
     * Record being shown. It is set only from the extras; after a successful sign its sign_in_date
     * is filled in and it is sent back to the caller.
     */
    SignEntity signEntity;
    SignSuccessDialog signSuccessDialog;
    /**
     * Index of the record in the caller's list, defaulting to 0 when the extra is missing. It is
     * returned unchanged so the caller can update the matching row.
     */
    private int position = 0;
    /**
     * Raised when location is off; its ensure callback opens the location settings and its cancel
     * callback closes the activity.
     */
    private GPSDialog dialog;
    private double latitude, longitude;

    /**
     * Request code for the location settings screen; onActivityResult reacts only to this code.
     */
    public final static int OPENGPS_REQUETCODE = 11;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_dormitory;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Cast from Serializable; a missing key leaves signEntity null.
        signEntity = (SignEntity) extras.getSerializable("signEntity");
        position = extras.getInt("position", 0);
    }

    @Override
    protected void initViewsAndEvents() {


        toolbarTitle.setText(R.string.dormitory_sign);
        setGrayTitleShow();
        signSuccessDialog = new SignSuccessDialog(this);
        signSuccessDialog.setOnDissmisClickListener(this);

        // The publisher row is shown only for a non-empty publisher; otherwise the whole row is
        // removed from layout.
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getPublisher())) {
            //发布者是否显示
            llDormitorySignPublisher.setVisibility(View.VISIBLE);
            tvDormitorySignPublisher.setText(signEntity.getPublisher());
        } else {
            //不显示发布者
            llDormitorySignPublisher.setVisibility(View.GONE);
            tvDormitorySignPublisher.setText("");
        }

        if (signEntity != null && !TextUtils.isEmpty(signEntity.getAddress())) {
            //签到地址
            tvDormitorySignAddress.setText(signEntity.getAddress());
        } else {
            //不显示地址
            tvDormitorySignAddress.setText("");
        }


        // Created here because onResume and onActivityResult call showDialog on it.
        dialog = new GPSDialog(this);
        dialog.setOnClickListener(this);
        tvDormitorySignSign.setOnClickListener(this);
        ivReposition.setOnClickListener(this);


        //是否请假(1.请假)
        if (signEntity != null && signEntity.getIs_leave() == 1) {
            //请假
            ivDormitorySignState.setVisibility(View.VISIBLE);
            ivDormitorySignState.setImageResource(R.mipmap.is_leave_icon);
            tvDormitorySignSign.setVisibility(View.GONE);
        } else {
            //没请假(显示签到时间和签到状态)
            if (signEntity != null && !TextUtils.isEmpty(signEntity.getSign_in_start()) && !TextUtils.isEmpty(signEntity.getSign_in_end())) {
                tvDormitorySignTime.setText(BaseTools.GetSStoHM(signEntity.getSign_in_start()) + "-" + BaseTools.GetSStoHM(signEntity.getSign_in_end()));//签到时间

                long nowTime = BaseTools.getNowTime();//判断比较的当前时间
                // Parsed as longs and kept in fields for sign(); a non-numeric bound throws
                // NumberFormatException here.
                start_time = Long.parseLong(signEntity.getSign_in_start());
                end_time = Long.parseLong(signEntity.getSign_in_end());

                //是否签到
                if (TextUtils.isEmpty(signEntity.getSign_in_date())) {
                    //(sign_in_date是签到时间)没有的话  没有签到
                    //(1:当天)
                    if (signEntity.getToday() == 1) {
                        //当天
                        //比较当前时间和结束时间
                        if (nowTime > end_time) {
                            //当前时间已经超过签到的结束时间,超过签到时间.
                            tvDormitorySignSign.setVisibility(View.GONE);
                            ivReposition.setVisibility(View.GONE);
                            ivDormitorySignState.setVisibility(View.VISIBLE);
                            ivDormitorySignState.setImageResource(R.mipmap.ic_no_sign);
                            tvDormitorySignSign.setEnabled(false);
                        } else {
                            //未超过签到时间. 点击签到
                            ivDormitorySignState.setVisibility(View.GONE);
                            tvDormitorySignSign.setVisibility(View.VISIBLE);
                            ivReposition.setVisibility(View.VISIBLE);
                            tvDormitorySignSign.setBackgroundResource(R.drawable.btn_select_corner_red);
                            tvDormitorySignSign.setText(R.string.ensuer_address_and_sign);
                            tvDormitorySignSign.setEnabled(true);
                        }
                    } else {
                        //不是当天,显示等待签到
                        ivDormitorySignState.setVisibility(View.GONE);
                        tvDormitorySignSign.setVisibility(View.VISIBLE);
                        ivReposition.setVisibility(View.VISIBLE);
                        tvDormitorySignSign.setBackgroundResource(R.drawable.color_corner_gray_ccc);
                        tvDormitorySignSign.setText(R.string.wait_sign);
                        tvDormitorySignSign.setEnabled(false);
                    }
                } else {
                    //有签到时间 ,已经签到.显示已经签到
                    tvDormitorySignSign.setVisibility(View.GONE);
                    ivReposition.setVisibility(View.GONE);
                    ivDormitorySignState.setVisibility(View.VISIBLE);
                    ivDormitorySignState.setImageResource(R.mipmap.ic_had_sign);
                    tvDormitorySignSign.setEnabled(false);
                }
            } else {
                //没有开始和结束时间.
                tvDormitorySignTime.setText("");
                //(sign_in_date是签到时间)没有的话  没有签到
                if (TextUtils.isEmpty(signEntity.getSign_in_date())) {
                    ivDormitorySignState.setVisibility(View.VISIBLE);
                    ivDormitorySignState.setImageResource(R.mipmap.ic_no_sign);
                    tvDormitorySignSign.setEnabled(false);
                    tvDormitorySignSign.setVisibility(View.GONE);
                    ivReposition.setVisibility(View.GONE);
                } else {
                    //已经签到
                    tvDormitorySignSign.setVisibility(View.GONE);
                    ivReposition.setVisibility(View.GONE);
                    ivDormitorySignState.setVisibility(View.VISIBLE);
                    ivDormitorySignState.setImageResource(R.mipmap.ic_had_sign);
                    tvDormitorySignSign.setEnabled(false);
                }
            }
        }

        //查看是否显示反馈入口
        checkFeedbackShow();

    }

    /**
     * The feedback icon appears only when the record's user_id equals Constants.USER_ID, its
     * user_type equals Constants.IDENTITY as a string, and it has not been signed. Otherwise the
     * toolbar's right-hand views are left as they are.
     */
    private void checkFeedbackShow() {
        if (signEntity != null
                && !TextUtils.isEmpty(signEntity.getUser_id())
                && Constants.USER_ID.equals(signEntity.getUser_id())
                && !TextUtils.isEmpty(signEntity.getUser_type())
                && String.valueOf(Constants.IDENTITY).equals(signEntity.getUser_type())
                && TextUtils.isEmpty(signEntity.getSign_in_date())) {
            //当前用户本人且尚未签到时显示反馈入口
            ivToolbarRight.setVisibility(View.VISIBLE);
            tvToolbarRight.setVisibility(View.GONE);

            ivToolbarRight.setImageResource(R.mipmap.icon_feedback);
            ivToolbarRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //查看是否有反馈
                    HttpPost.getDataDialog(SignDormitoryActivity.this,
                            ApiPresent.getSignFeedback(signEntity.getId(), signEntity.getSign_in_type(), BaseTools.dataToStringDay(signEntity.getDay())), new SuccessListenter() {
                                @Override
                                public void success(String response) {
                                    SignFeedbackData data = FastJsonTo.StringToObject(SignDormitoryActivity.this, response, SignFeedbackData.class);
                                    // A null parse result ends the tap with nothing opened.
                                    if (data != null) {
                                        // hasData 0 opens the feedback form with the record and
                                        // the latitude and longitude fields; any other value opens
                                        // the existing feedback held in info.
                                        if (data.getHasData() == 0) {
                                            //去反馈
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("signEntity", signEntity);
                                            bundle.putDouble("Latitude", latitude);
                                            bundle.putDouble("Longitude", longitude);
                                            readyGo(SignFeedBackActivity.class, bundle);
                                        } else {
                                            //显示反馈
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("feedbackentity", data.getInfo());
                                            readyGo(SignFeedBackLookActivity.class, bundle);
                                        }
                                    }
                                }

                                @Override
                                public void fail(String msg) {
                                    ToastUtil.showShort(SignDormitoryActivity.this, msg);
                                }
                            });
                }
            });
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }


    /**
     * 从GPS设置界面返回后, 再次检查定位是否打开
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to a RESULT_OK return from the settings screen, and shows the dialog again
        // if location is still off.
        if (requestCode == OPENGPS_REQUETCODE && resultCode == Activity.RESULT_OK) {
            if (!BaseTools.isOPen(this)) {
                dialog.showDialog();
            }
        }
    }

    /**
     * Gates the reposition tap: that branch in onClick runs only while this is false, and each run
     * sets it back to true.
     */
    boolean isFirstLoc = true;

    @Override
    public void onClick(View v) {
        if (v == tvDormitorySignSign) {
            //签到
            sign();
        }
        // Reposition shows a toast and makes both ivReposition and the sign button unclickable.
        if (v == ivReposition && !isFirstLoc) {
            //重新定位
            ToastUtil.showShort(SignDormitoryActivity.this, getResources().getString(R.string.sign_reposition));
            isFirstLoc = true;
            ivReposition.setClickable(false);
            tvDormitorySignSign.setClickable(false);
        }
    }

    /**
     * Bounds parsed in initViewsAndEvents. sign() compares end_time with
     * System.currentTimeMillis()/1000, so the stored end is treated as epoch seconds.
     */
    long start_time = 0;
    long end_time = 0;

    private void sign() {
        //系统时间戳
        long nowTime = System.currentTimeMillis() / 1000;
        // The end is checked again at tap time because the screen may stay open past it. With
        // end_time 1000 and now 1001 a tips dialog appears and no request is sent; start_time is
        // not checked here.
        if (nowTime > end_time) {
            new TipsDialog(this).showDialog("", getString(R.string.sign_in_time_has_passed));
        } else {
            HttpPost.getDataDialog(this, SignApiPresent.addSignInData(signEntity), new SuccessListenter() {
                @Override
                public void success(String response) {
                    SignSuccessReturn signSuccessReturn = FastJsonTo.StringToObject(SignDormitoryActivity.this, response, SignSuccessReturn.class);
                    // A null parse result is not treated as success, and nothing is returned to
                    // the caller in that case.
                    if (signSuccessReturn != null) {
                        if (signSuccessDialog == null) {
                            signSuccessDialog = new SignSuccessDialog(SignDormitoryActivity.this);
                        }
                        // The dialog is shown only while the app manager still lists this
                        // activity, so a late response does not open it on a closed screen. The
                        // entity update and result below happen either way.
                        if (BaseAppManager.getAppManager().haveActivity(SignDormitoryActivity.class))
                            signSuccessDialog.showDialog(signSuccessReturn, signEntity);
                        // Stored as the hour-minute string from GetSStoHM, not the raw value from
                        // the server.
                        signEntity.setSign_in_date(BaseTools.GetSStoHM(signSuccessReturn.getSign_in_date()));
                        //传数据给上一个界面. 结果码为102（签到成功）
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("signEntity", signEntity);
                        bundle.putInt("position", position);
                        // Result code 102 with the entity and position lets the caller update the
                        // matching row.
                        readyGoBackResult(102, bundle);
                    } else {
                        // The reparse as EntityPojo only detects malformed JSON. The error toast
                        // shows only if that parse throws, so a well-formed response that is not a
                        // SignSuccessReturn gets no message from this block.
                        try {
                            JSON.parseObject(response, EntityPojo.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showShort(SignDormitoryActivity.this, getString(R.string.error_parse_data_error));
                        }
                    }
                }

                @Override
                public void fail(String msg) {
                    ToastUtil.showShort(SignDormitoryActivity.this, msg);
                }
            });
        }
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
        //判断是否打开定位
        if (!BaseTools.isOPen(this)) {
            dialog.showDialog();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 打开系统GPS 设置界面
     */
    private void openGPS() {
        // Opens the system location source settings; the result comes back to onActivityResult
        // under OPENGPS_REQUETCODE.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, OPENGPS_REQUETCODE);
    }
}
