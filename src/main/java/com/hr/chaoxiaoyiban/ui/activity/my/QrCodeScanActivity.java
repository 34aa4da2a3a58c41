package com.hr.chaoxiaoyiban.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;

import butterknife.BindView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.HomeApiPresent;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.config.GetData;
import com.hr.chaoxiaoyiban.entity.QRScanDataData;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.permission.HelpActivity;
import com.hr.chaoxiaoyiban.permission.PermissionsChecker;
import com.hr.chaoxiaoyiban.permission.PermissonsConstant;
import com.hr.chaoxiaoyiban.ui.activity.im.ImGroupIntroduceActivity;
import com.hr.chaoxiaoyiban.ui.activity.other.WebViewActivity;
import com.hr.chaoxiaoyiban.ui.baichuan.ImUtils;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.ToastUtil;
import com.hr.chaoxiaoyiban.utils.Utils;
import com.king.zxing.CaptureHelper;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.OnCaptureCallback;
import com.king.zxing.ViewfinderView;
import com.king.zxing.camera.FrontLightMode;
import com.king.zxing.util.CodeUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * 扫描二维码码
 */
public class QrCodeScanActivity extends BaseActivity implements View.OnClickListener, OnCaptureCallback {

    private String photoPath;
    private Bitmap scanBitmap;
    @BindView(R.id.vfv)
    ViewfinderView mQRCodeView;
    @BindView(R.id.sv_preview)
    SurfaceView sv_preview;
    /**
     * Created in initQRConfig. The lifecycle methods forward to it, so they rely on
     * initViewsAndEvents having run before them.
     */
    CaptureHelper captureHelper;

    private final String TAG = getClass().getSimpleName();
    /**
     * Request code for the album pick, matched again in onActivityResult.
     */
    private int PICK_PHOTO = 1;
    /**
     * When true, results go back to the calling activity instead of being handled here.
     */
    private boolean isScan;
    private QRScanDataData qrScanDataData;

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.qrcode_scan);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.title_color));
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(getString(R.string.album));
        tvToolbarRight.setOnClickListener(this);
        initQRConfig();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        // Forwards pause, resume and destroy so that CaptureHelper follows the activity's
        // lifecycle.
        captureHelper.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        captureHelper.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        captureHelper.onDestroy();
        super.onDestroy();
    }

    /**
     * 初始化二维码
     */
    private void initQRConfig() {
        captureHelper = new CaptureHelper(this, sv_preview, mQRCodeView, null);
        //设置回调
        captureHelper.setOnCaptureCallback(this);

        // The callback is passed twice, both times as this activity, so results reach
        // onResultCallback either way.
        captureHelper.decodeFormats(DecodeFormatManager.QR_CODE_FORMATS)//设置只识别二维码会提升速度
                .supportAutoZoom(true)//支持缩放。(部分设备无效果)
                .fullScreenScan(true)//全屏扫码
                .supportLuminanceInvert(true)//识别反色二维码
                .continuousScan(true)//扫描连拍
                .autoRestartPreviewAndDecode(false)//不连拍就打开此开关，才生效
                .playBeep(true)//播放音效
                .supportZoom(true)//手动缩放
                .frontLightMode(FrontLightMode.OFF)
                .setOnCaptureCallback(this)//监听拍照结果回调
                .onCreate();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the boolean stored under the key "iscran", which is false when the key is absent.
        isScan = extras.getBoolean("iscran");
    }

    /**
     * 震动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 200 ms as feedback before leaving for a person or group screen.
        vibrator.vibrate(200);
    }

    /**
     * Entry point for both camera and photo results. With isScan set, the raw text goes back under
     * "scanResult" with result code 1 and the activity finishes. Otherwise an empty result is
     * ignored, and a non-empty one is sorted into server-checked app codes, IM person or group
     * codes, or codes rejected with a notice.
     */
    public void onScanQRCodeSuccess(String result) {
        if (isScan) {
            Intent intent = new Intent();
            intent.putExtra("scanResult", result);
            setResult(1, intent);
            finish();
            return;
        }
        if (!TextUtils.isEmpty(result)) {
            //本应用的二维码，交给服务端校验
            if (result.startsWith("supercampus://")) {
                checkQRScan(result.substring(14));
            } else {
               //解析群和人
                String decodeImAdd = ImUtils.decodeImAdd(result);
                // Only a decoded value starting with "aG" or "aP" counts as an IM code. Anything
                // else, including an empty decode, gets the not-supported notice.
                if (!TextUtils.isEmpty(decodeImAdd) && (decodeImAdd.substring(0, 2).equals("aG") || decodeImAdd.substring(0, 2).equals("aP"))) {
                    // The flag defaults to true when it was never stored, so IM codes are allowed
                    // unless it was saved as false.
                    Boolean isImShow = (Boolean) GetData.get(this, Constants.IS_IM_SHOW, true);
                    // When IM is hidden, this only shows a notice and opens nothing.
                    if (!isImShow) {
                        ToastUtil.showShort(this, getString(R.string.code_not_im));
                        return;
                    }
                    String[] decodeimaddArray = decodeImAdd.split(",");
                    // An IM code must split into exactly two comma-separated parts, a type and an
                    // id. "aP,123" opens DynamicStateActivity with code "123", and "aG,123" opens
                    // ImGroupIntroduceActivity with SQUARE_GROUP_ID "123". Both paths finish the
                    // scanner.
                    if (decodeimaddArray.length == 2) {
                        switch (decodeimaddArray[0]) {
                            case "aP":
                                vibrate();
                                Intent intent = new Intent(this, DynamicStateActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("code", decodeimaddArray[1]);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                finish();
                                break;
                            case "aG":
                                vibrate();
                                intent = new Intent(this, ImGroupIntroduceActivity.class);
                                bundle = new Bundle();
                                bundle.putString("SQUARE_GROUP_ID", decodeimaddArray[1]);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                finish();
                                break;
                            default:
                                break;
                        }
                    } else {
                        // Any other part count, such as "aG,1,2", opens the scanned text in the
                        // web view rather than the decoded value.
                        Bundle bundle = new Bundle();
                        bundle.putString("url", result);
                        readyGo(WebViewActivity.class, bundle);
                    }
                } else {
                    ToastUtil.showShort(this, getString(R.string.code_not_super));
                }
            }
        }
    }

    /**
     * Asks the server to validate an app code. A reply with a URL opens that URL in the web view,
     * an empty URL shows the code-error notice, and a failure shows the server's message. before
     * is empty, so no loading state is shown.
     */
    private void checkQRScan(String code) {
        HttpPost.getStringData(this, HomeApiPresent.checkQRScan(code), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String json) {
                qrScanDataData = FastJsonTo.StringToObject(QrCodeScanActivity.this, json, QRScanDataData.class);
                if (TextUtils.isEmpty(qrScanDataData.getUrl())) {
                    ToastUtil.showShort(QrCodeScanActivity.this, getString(R.string.code_error));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", qrScanDataData.getUrl());
                    readyGo(WebViewActivity.class, bundle);
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(QrCodeScanActivity.this, msg);
            }
        });
    }

    /**
     * onActivityResult  获取图片结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the request code used for the permission help screen. A grant from it opens
        // the album.
        if (requestCode == 10001 && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            //相册
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO);
        }

        // The user picked an image.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK) {

            // Finds the file path of the picked image through the DATA column. When that value is
            // null, Utils.getPath resolves the path from the content URI instead.
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(data.getData(), projection, null, null, null);
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(projection[0]);
                photoPath = cursor.getString(columnIndex);
                if (photoPath == null) {
                    photoPath = Utils.getPath(getApplicationContext(), data.getData());
                }
            }
            cursor.close();
            // Decoding an image file is slow, so it runs on a worker thread, and both outcomes
            // return to the UI thread through runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final String resultString = scanningImage(photoPath);
                    // A null result comes either from an empty path in scanningImage or from
                    // parseQRCode.
                    if (resultString == null) {
                        // The toast is shown on the UI thread, which has a Looper.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShort(QrCodeScanActivity.this, getString(R.string.mistake_picture_format));
                            }
                        });
                    } else {
                        final String recode = recode(resultString);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onScanQRCodeSuccess(recode);
                            }
                        });
                    }
                }
            }).start();
        }
    }

    /**
     * Re-reads text that was decoded with the wrong charset. When every character fits in
     * ISO-8859-1, its bytes in that charset are re-read as GB2312; plain ASCII such as "abc" comes
     * through unchanged, because both charsets map those bytes the same way. Text with characters
     * outside ISO-8859-1 is returned as it is, and an unsupported charset leaves the empty string.
     */
    private String recode(String str) {
        String recoded = "";
        try {
            boolean latin1 = Charset.forName("ISO-8859-1").newEncoder().canEncode(str);
            if (latin1) {
                recoded = new String(str.getBytes("ISO-8859-1"), "GB2312");
            } else {
                recoded = str;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return recoded;
    }

    /**
     * 解析二维码图片
     *
     * @param photoPath 路径
     */
    protected String scanningImage(String photoPath) {
        if (TextUtils.isEmpty(photoPath)) {
            return null;
        }
        return CodeUtils.parseQRCode(photoPath);
    }

    @Override
    public void onClick(View v) {
        // With the album permission granted, the picker opens directly. Otherwise HelpActivity
        // requests the permission under code 10001, and onActivityResult opens the picker once
        // HelpActivity reports a grant.
        if (PermissionsChecker.checkPermissions(this, PermissonsConstant.QR_CODE_PICTURE)) {
            //相册
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO);
        } else {
            Intent intent = new Intent(this, HelpActivity.class);
            intent.putExtra(HelpActivity.EXTRA_PERMISSION, PermissonsConstant.QR_CODE_PICTURE);
            startActivityForResult(intent, 10001);
        }
    }

    @Override
    public boolean onResultCallback(String result) {
        // Returns true to mark the scan as handled here.
        onScanQRCodeSuccess(result);
        return true;
    }

    /**
     * Listener with two outcomes: completion, or failure carrying a text argument.
     */
    public interface AddGroupOrPeopleListener {

        /**
         * 完成
         */
        void onAddFinish();

        /**
         * 失败
         */
        void onAddFail(String data);
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_qrcode_scan;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

}
