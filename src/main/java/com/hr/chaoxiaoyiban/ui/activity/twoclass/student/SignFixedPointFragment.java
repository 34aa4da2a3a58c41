/*
 * Runs the fixed-point sign-in screen for the activity whose id comes in the "id" argument.
 * loadData fetches the sign-in period, the place and the radius. onResume shows GPSDialog while
 * BaseTools.isOPen reports location off, and confirming the dialog opens the system location
 * settings. The trim link opens TrimMapActivity with the radius and gets back a latitude,
 * longitude and address; these are stored in fields, passed to the host activity, and sent by
 * signIn when the radar view is tapped. Until a location is picked, signIn sends each field's
 * default of 0.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.student;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.TwoClassApiPresent;
import com.hr.chaoxiaoyiban.dialog.GPSDialog;
import com.hr.chaoxiaoyiban.entity.SignInfoEntity;
import com.hr.chaoxiaoyiban.entity.ToastEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.SuccessListenter;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.http.TwoClassHttpPost;
import com.hr.chaoxiaoyiban.ui.base.BaseFragment;
import com.hr.chaoxiaoyiban.utils.BaseTools;
import com.hr.chaoxiaoyiban.utils.ScreenUtil;
import com.hr.chaoxiaoyiban.utils.ToastUtil;
import com.hr.chaoxiaoyiban.utils.TwoClassUtil;
import com.hr.chaoxiaoyiban.widget.RadarScanView;
import com.hr.chaoxiaoyiban.widget.RenderingView;

public class SignFixedPointFragment extends BaseFragment implements GPSDialog.OnClickListener, View.OnClickListener {
    @BindView(R.id.tv_sign_fixed_point_date)
    TextView tvSignFixedPointDate;
    @BindView(R.id.tv_sign_fixed_point_sign_address)
    TextView tvSignFixedPointSignAddress;
    @BindView(R.id.tv_sign_fixed_point_trim)
    TextView tvSignFixedPointTrim;
    @BindView(R.id.iv_sign_fixed_point_icon)
    ImageView ivSignFixedPointIcon;
    @BindView(R.id.rsv_sign_fixed_point_sign)
    RadarScanView rsvSignFixedPointSign;
    @BindView(R.id.tv_sign_fixed_point_address)
    TextView tvSignFixedPointAddress;
    @BindView(R.id.tv_sign_fixed_point_hint)
    TextView tvSignFixedPointHint;
    @BindView(R.id.tv_sign_fixed_point_time)
    TextView tvSignFixedPointTime;
    @BindView(R.id.iv_sign_fixed_point_tick)
    RenderingView ivSignFixedPointTick;
    /**
     * Replaced by the "id" argument in initViewsAndEvents, and Bundle.getString gives null if that
     * key is absent. It is used as the id in both the info request and the sign-in request.
     */
    private String cid="";
    /**
     * Holds the sign-in radius from the loaded info. It stays 0 until loadData succeeds and is
     * sent to TrimMapActivity as "size".
     */
    private int radius=0;
    public static final int OPENGPS_REQUETCODE = 11;
    private GPSDialog dialog;
    /**
     * Request code for TrimMapActivity. Its result is read only when it comes back with
     * RESULT_CODE.
     */
    public static final int REQUEST_CODE = 111;
    public static final int RESULT_CODE = 112;
    /**
     * Set only from TrimMapActivity's result in onActivityResult, and read by signIn.
     */
    private double longitude;
    private double latitude;
    private String address;
    boolean isFirstLoc = true;
    private SignInfoEntity signInfoEntity;
    private onGetSignInfoListener listener;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_sign_fixed_point;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            cid = arguments.getString("id");
        }
        dialog = new GPSDialog(getContext());
        dialog.setOnClickListener(this);
        tvSignFixedPointTrim.setOnClickListener(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rsvSignFixedPointSign.getLayoutParams();
        // Makes the radar view a square two fifths of the screen width; for example, a screen 1080
        // px wide gives 1080 * 2 / 5 = 432 px on each side.
        layoutParams.width = ScreenUtil.getScreenWidth() * 2 / 5;
        layoutParams.height = ScreenUtil.getScreenWidth() * 2 / 5;
        rsvSignFixedPointSign.setLayoutParams(layoutParams);
        rsvSignFixedPointSign.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One listener serves both clickable views, so the source is told apart by identity.
        if (view == tvSignFixedPointTrim) {
            Bundle bundle = new Bundle();
            bundle.putInt("size", radius);
            readyGoForResult(TrimMapActivity.class, REQUEST_CODE, bundle);
        } else if (view == rsvSignFixedPointSign) {
            signIn();
        }
    }

    @Override
    protected void loadData() {
        // before() shows the loading state, and both success and fail call showSuccess to clear
        // it, so an error does not leave the screen loading.
        TwoClassHttpPost.getStringData(getActivity(), TwoClassApiPresent.getSignInfo(cid), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                signInfoEntity = FastJsonTo.StringToObject(getActivity(), data, SignInfoEntity.class);
                // If parsing yields null, the views keep their layout text and radius stays 0.
                if (null != signInfoEntity) {
                    tvSignFixedPointDate.setText(BaseTools.GetSStoYMDTHSlash(signInfoEntity.getSign_in_start()) + "--" + BaseTools.GetSStoYMDTHSlash(signInfoEntity.getSign_in_end()));
                    tvSignFixedPointSignAddress.setText(signInfoEntity.getAddress());
                    radius = signInfoEntity.getRadius();
                }
            }

            @Override
            public void fail(String msg) {
                showSuccess();
                ToastUtil.showShort(getActivity(), msg);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    public void onClickEnsure() {
        openGPS();
    }


    @Override
    public void onClickCancle() {
        // Declining to enable location closes the host activity instead of leaving this screen
        // open.
        getActivity().finish();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, including the return from the settings screen, so the dialog comes
        // back for as long as location stays off.
        if (!BaseTools.isOPen(getActivity())) {
            dialog.showDialog();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement onGetSignInfoListener, or this cast throws
        // ClassCastException when the fragment is attached.
        listener = (onGetSignInfoListener) activity;
    }

    private void openGPS() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, OPENGPS_REQUETCODE);  //此为设置完成后返回到获取界面

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-checks location after the settings screen returns with RESULT_OK, and shows the
        // dialog again if location is still off.
        if (requestCode == OPENGPS_REQUETCODE && resultCode == Activity.RESULT_OK) {
            if (!BaseTools.isOPen(getActivity())) {
                dialog.showDialog();
            }
        }
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            // Missing extras fall back to 0. The coordinates go to the host through the listener
            // and also stay here for signIn.
            latitude = data.getDoubleExtra("latitude", 0);
            longitude = data.getDoubleExtra("longitude", 0);
            address = data.getStringExtra("address");
            if (listener != null) {
                listener.onGetLatitude(latitude);
                listener.onGetLongitude(longitude);
            }
            tvSignFixedPointAddress.setText(address);
        }
    }

    /**
     * A message with what == 1 copies the stored address into the address view; other codes are
     * ignored.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    tvSignFixedPointAddress.setText(address);
                    break;
            }
        }
    };

    public static Fragment getFragment(int type, String id) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("id", id);
        Fragment fragment = new SignFixedPointFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public interface onGetSignInfoListener {
        void onGetLatitude(double latitude);

        void onGetLongitude(double longitude);
    }

    // 签到
    private void signIn() {

        // Sends cid, the picked coordinates and an empty string in the slot where SignScanFragment
        // passes the scanned code.
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.signSubmit(cid, longitude, latitude, ""), new SuccessListenter() {
            @Override
            public void success(String data) {
                // Runs for every answer from the server, so after one attempt, successful or not,
                // the radar view cannot start another request.
                rsvSignFixedPointSign.setClickable(false);
                ToastEntity entity = FastJsonTo.StringToObject(getActivity(), data, ToastEntity.class);
                // Only ret "1" counts as success. A null entity or any other ret shows the failure
                // state with the red background.
                if (entity != null && "1".equals(entity.getRet())) {
                    ivSignFixedPointTick.setVisibility(View.VISIBLE);
                    ivSignFixedPointTick.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_two_white_tick));
                    tvSignFixedPointHint.setText("签到成功");
                    rsvSignFixedPointSign.setScanBmp(TwoClassUtil.signBtnBg());
                    ivSignFixedPointIcon.setVisibility(View.GONE);
                    tvSignFixedPointTime.setVisibility(View.VISIBLE);
                    // The time shown is the device's current time when the answer arrives.
                    tvSignFixedPointTime.setText(BaseTools.GetSStoYMDTHSlash(String.valueOf(BaseTools.getNowTime())) + "签到成功");
                    // Marks the host activity's result OK but leaves the activity open, unlike
                    // SignScanFragment, which also finishes it.
                    getActivity().setResult(Activity.RESULT_OK);
                } else {
                    tvSignFixedPointHint.setText("签到失败");
                    rsvSignFixedPointSign.setScanBmp(R.mipmap.bg_two_red);
                    ivSignFixedPointTick.setVisibility(View.GONE);
                    ivSignFixedPointIcon.setVisibility(View.GONE);
                    tvSignFixedPointTime.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(String msg) {
                // A request failure only shows the message, and the radar view stays clickable so
                // the user can tap again.
                ToastUtil.showShort(getActivity(), msg);
            }
        });
    }
}
