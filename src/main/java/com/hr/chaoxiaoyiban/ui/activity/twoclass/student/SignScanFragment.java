/*
 * Scans QR codes with a ZXingView and uses them to sign in to the activity whose id comes in the
 * "id" argument. The camera runs from onStart to onStop, and each decoded result pauses
 * recognition. Only text that starts with "TA" and has at least one more character is submitted,
 * with the prefix removed. A ret of "1" vibrates, sets RESULT_OK and finishes the host activity;
 * any other outcome resumes scanning. latitude and longitude are sent as 0.0, because nothing in
 * this class assigns them.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.student;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.TwoClassApiPresent;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.entity.ToastEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.SuccessListenter;
import com.hr.chaoxiaoyiban.http.TwoClassHttpPost;
import com.hr.chaoxiaoyiban.ui.base.BaseFragment;
import com.hr.chaoxiaoyiban.utils.ToastUtil;
import com.hr.chaoxiaoyiban.utils.TwoClassUtil;

public class SignScanFragment extends BaseFragment implements QRCodeView.Delegate {
    @BindView(R.id.zv_sign_scan_view)
    ZXingView zvSignScanView;
    @BindView(R.id.rl_sign_scan_scan)
    RelativeLayout rlSignScanScan;
    @BindView(R.id.tv_sign_scan_star_scan)
    TextView tvSignScanStarScan;
    private String cid="";
    private double latitude=0.0;
    private double longitude=0.0;
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_sign_scan;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            cid = arguments.getString("id");
        }
        zvSignScanView.setDelegate(this);
        // From the start, the scan container is shown and the start-scan text is hidden.
        rlSignScanScan.setVisibility(View.VISIBLE);
        tvSignScanStarScan.setVisibility(View.GONE);
        // The scan line and the corners both take the same color resource from
        // TwoClassUtil.ZView().
        zvSignScanView.getScanBoxView().setScanLineColor(getResources().getColor(TwoClassUtil.ZView()));
        zvSignScanView.getScanBoxView().setCornerColor(getResources().getColor(TwoClassUtil.ZView()));
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarted on every onStart; the camera is released in onStop and in onDestroyView.
        zvSignScanView.startCamera();
        zvSignScanView.showScanRect();
        zvSignScanView.startSpot();
    }

    @Override
    public void onStop() {
        // Stops recognition, hides the scan rect and releases the camera until the next onStart.
        zvSignScanView.stopCamera();
        super.onStop();
    }

    public static Fragment getFragment(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        Fragment fragment = new SignScanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onDestroyView() {
        // Lets the scanner view release its resources before the views are unbound.
        zvSignScanView.onDestroy();
        super.onDestroyView();
    }

    /**
     * 震动
     */
    private void vibrate() {
        // Vibrates for 200 milliseconds.
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Recognition is paused at once so the same code is not handled again while a request is
        // open. Every path that does not finish the activity calls startSpot again.
        zvSignScanView.stopSpot();
        // For example, "TAabc" gives the prefix "TA" and the code "abc", while "TA" alone or
        // "XYabc" restarts scanning.
        if (!TextUtils.isEmpty(result) && result.length() > 2) {
            String type = result.substring(0, 2);
            if ("TA".equals(type)) {
                signIn(result.substring(2, result.length()));
            } else {
                zvSignScanView.startSpot();
            }
        } else {
            zvSignScanView.startSpot();
        }
    }

    //签到
    private void signIn(String code) {
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.signSubmit(cid, longitude, latitude, code), new SuccessListenter() {
            @Override
            public void success(String data) {
                ToastEntity entity = FastJsonTo.StringToObject(getActivity(), data, ToastEntity.class);
                if (entity != null && "1".equals(entity.getRet())) {
                    vibrate();
                    // The toast is skipped when SCHOOL_ID is "6000" and IDENTITY is 0; vibrating
                    // and finishing happen either way.
                    if (!(Constants.SCHOOL_ID.equals("6000") && Constants.IDENTITY == 0)) {
                        ToastUtil.showShort(getActivity(), "签到成功");
                    }
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    zvSignScanView.startSpot();
                    ToastUtil.showShort(getActivity(), "签到失败");
                }
            }

            @Override
            public void fail(String msg) {
                zvSignScanView.startSpot();
                ToastUtil.showShort(getActivity(), msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Decodes a Base64 string to text with the platform's default charset. Null or empty input, or
     * an empty decode, returns "", and Base64.decode throws IllegalArgumentException on malformed
     * input.
     */
    public static String decodeImAdd(String codeStr) {
        if (!TextUtils.isEmpty(codeStr)) {
            byte[] decode = Base64.decode(codeStr, Base64.DEFAULT);
            if (decode != null && decode.length > 0) {
                return new String(decode);
            }
        }
        return "";
    }
}
