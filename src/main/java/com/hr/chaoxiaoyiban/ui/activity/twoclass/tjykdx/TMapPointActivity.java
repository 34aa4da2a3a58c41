/*
 * Edits a sign-in place and hands it back to the caller. The place is made of an address chosen on
 * TMapSearchActivity, a typed radius, and a start and end time picked from one shared
 * DateSelectWindow. Values passed in through the extras prefill the fields, and the coordinates
 * stay as passed unless a search result replaces them. The is_star flag, set by whichever time
 * field was tapped last, decides which field the picker writes and which order check applies.
 * Whenever the screen resumes with location off, a GPSDialog offers the system location settings,
 * and declining closes the screen.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.tjykdx;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.dialog.DateSelectWindow;
import com.hr.chaoxiaoyiban.dialog.GPSDialog;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.teacher.TeacherHomeActivity;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.BaseTools;
import com.hr.chaoxiaoyiban.utils.ToastUtil;

/**
 * 地址选择
 *
 */

public class TMapPointActivity extends BaseActivity implements View.OnClickListener, GPSDialog.OnClickListener {

    @BindView(R.id.iv_t_map_point_is_choose)
    ImageView ivTMapPointIsChoose;
    @BindView(R.id.tv_t_map_point_address)
    TextView tvTMapPointAddress;
    @BindView(R.id.et_t_map_point_radius)
    EditText etTMapPointRadius;
    @BindView(R.id.tv_t_map_point_star_time)
    TextView tvTMapPointStarTime;
    @BindView(R.id.tv_t_map_point_end_time)
    TextView tvTMapPointEndTime;

    /**
     * Result code the search screen must return for its address, latitude and longitude to be
     * taken.
     */
    public static final int RESULT_CODE = 112;
    /**
     * Request code used when opening TMapSearchActivity. onActivityResult checks it together with
     * RESULT_CODE.
     */
    public static final int REQUEST_CODE = 111;
    DateSelectWindow dateSelectWindow;
    /**
     * Request code for the system location settings screen that openGPS opens.
     */
    public static final int OPENGPS_REQUETCODE = 11;
    private GPSDialog dialog;//开启GPS的对话框
    private String star_Time = "";//开始时间
    private String end_Time = "";//结束时间
    private String radius = "";//半径
    private String address = "";
    /**
     * The coordinates come from the extras and are only replaced by a search result. Confirm sends
     * whatever is held, which is 0.0 when neither source supplied a value.
     */
    private double latitude = 0.00;
    private double longitude = 0.00;
    /**
     * True when the start-time field opened the picker and false for the end-time field.
     * onClickOKPop reads it to choose the target field.
     */
    private boolean is_star = true;

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.two_class_title), 0);
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        latitude = extras.getDouble("latitude", 0.00);
        longitude = extras.getDouble("longitude", 0.00);

        // getString returns null for a missing key. TextView.setText treats null as empty text, so
        // absent values show as blank fields.
        star_Time = extras.getString("sign_star");
        end_Time = extras.getString("sign_end");
        radius = extras.getString("radius");
        address = extras.getString("address");
    }

    @Override
    protected void initViewsAndEvents() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); //去除遮罩

        setTwoClassWhiteTitleShow("");
        ivTwoClassBack.setVisibility(View.GONE);
        tvTwoClassTitle.setVisibility(View.GONE);
        tvTwoClassRight.setVisibility(View.VISIBLE);
        tvTwoClassRight.setText("完成");
        tvTwoClassRight.setBackgroundResource(R.drawable.bg_train_white_border);
        tvTwoClassRight.setOnClickListener(this);
        tvTMapPointAddress.setOnClickListener(this);
        tvTMapPointEndTime.setOnClickListener(this);
        tvTMapPointStarTime.setOnClickListener(this);
        // Earlier values handed in are shown, so confirm returns them unless they are edited.
        tvTMapPointAddress.setText(address);
        etTMapPointRadius.setText(radius);
        tvTMapPointStarTime.setText(star_Time);
        tvTMapPointEndTime.setText(end_Time);

        /*打开GPS对话框*/
        dialog = new GPSDialog(this);
        dialog.setOnClickListener(this);

        dateSelectWindow = new DateSelectWindow(this);
        dateSelectWindow.setOnItemClickListener(new DateSelectWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(String timeStr) {
                if (is_star) {
                    // A start time is accepted without a check while the end field is empty.
                    // Otherwise TimeCompare(new start, current end) must be true, or the field
                    // keeps its old value and a toast explains why.
                    if (TextUtils.isEmpty(tvTMapPointEndTime.getText().toString())) {
                        tvTMapPointStarTime.setText(timeStr);
                    } else {
                        if (BaseTools.TimeCompare(timeStr, tvTMapPointEndTime.getText().toString())) {
                            tvTMapPointStarTime.setText(timeStr);
                        } else {
                            ToastUtil.showShort(TMapPointActivity.this, "开始时间不能大于结束时间");
                        }
                    }
                } else {
                    // Mirrors the start case: when a start is already set, TimeCompare(current
                    // start, new end) must be true before the end time is written.
                    if (TextUtils.isEmpty(tvTMapPointStarTime.getText().toString())) {
                        tvTMapPointEndTime.setText(timeStr);
                    } else {
                        if (BaseTools.TimeCompare(tvTMapPointStarTime.getText().toString(), timeStr)) {
                            tvTMapPointEndTime.setText(timeStr);
                        } else {
                            ToastUtil.showShort(TMapPointActivity.this, "结束时间不能小于开始时间");
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        if (v == tvTwoClassRight) {
            // The values are read back from the views, so any edits made after prefilling are the
            // ones returned.
            star_Time = tvTMapPointStarTime.getText().toString();
            end_Time = tvTMapPointEndTime.getText().toString();
            radius = etTMapPointRadius.getText().toString();
            // Only emptiness is checked. Any non-empty radius text is returned as typed, and the
            // address may be blank.
            if (TextUtils.isEmpty(radius)) {
                ToastUtil.showShort(this, "请填写半径");
                return;
            }
            if (TextUtils.isEmpty(star_Time)) {
                ToastUtil.showShort(this, "请选择开始时间");
                return;
            }
            if (TextUtils.isEmpty(end_Time)) {
                ToastUtil.showShort(this, "请选择结束时间");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("radius", radius);
            bundle.putString("sign_star", star_Time);
            bundle.putString("sign_end", end_Time);
            bundle.putString("address", tvTMapPointAddress.getText().toString());
            // The coordinates are returned as well, taken from the extras or from the last search
            // result.
            bundle.putDouble("latitude", latitude);
            bundle.putDouble("longitude", longitude);
            // The caller reads "radius", "sign_star", "sign_end" and
            // "address".
            readyGoBackResult(TeacherHomeActivity.SIGN_PLACE_CODE, bundle);
            finish();
        } else if (v == tvTMapPointStarTime) {
            // Setting is_star before showing the picker makes the next OK write to the start
            // field.
            is_star = true;
            if (dateSelectWindow == null) {
                dateSelectWindow = new DateSelectWindow(this);
            }
            dateSelectWindow.showAsDropDown(v);//在当前view下方展示
        } else if (v == tvTMapPointEndTime) {
            is_star = false;
            if (dateSelectWindow == null) {
                dateSelectWindow = new DateSelectWindow(this);
            }
            dateSelectWindow.showAsDropDown(v);//在当前view下方展示
        } else if (v == tvTMapPointAddress) {
            Bundle bundle = new Bundle();
            // Only the city, read from a string resource, is passed to the search screen.
            bundle.putString("city", getString(R.string.tianjin));
            readyGoForResult(TMapSearchActivity.class, REQUEST_CODE, bundle);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The dim flag is cleared again on every start, not only during setup.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); //去除遮罩
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OPENGPS_REQUETCODE && resultCode == RESULT_OK) {
            /*当用户从开启GPS页面返回时，需要判断一下用户有没有开启成功*/
            if (!BaseTools.isOPen(TMapPointActivity.this)) {
                dialog.showDialog();
            }
        }
        // The place picked on the search screen fills the address field.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            // A missing coordinate extra falls back to 0.0.
            latitude = data.getDoubleExtra("latitude", 0);
            longitude = data.getDoubleExtra("longitude", 0);
            tvTMapPointAddress.setText(data.getStringExtra("address"));
        }
    }

    /*对话框的确定点击事件，点击确定后跳转到设置页面开启*/
    @Override
    public void onClickEnsure() {
        openGPS();
    }

    @Override
    public void onClickCancle() {
        // Refusing to turn on location closes the screen without returning a result.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        /*当经过页面提示开启GPS页面再返回APK时，需要检测GPS是否打开*/
        if (!BaseTools.isOPen(TMapPointActivity.this)) {
            dialog.showDialog();
        }
    }

    /*开启GPS*/
    private void openGPS() {
        Intent mIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The settings screen's result comes back through onActivityResult under
        // OPENGPS_REQUETCODE.
        startActivityForResult(mIntent, OPENGPS_REQUETCODE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tmap_point;
    }
}
