/*
 * Shows the signed-in user's own QR code with nickname, avatar, level and labels, and refreshes
 * the code from the server every ten seconds while the screen is visible. A Handler created in
 * initViewsAndEvents keeps running one Runnable, which calls getQrcodeString and then queues
 * itself again. onPause removes that Runnable, and onResume queues it again. Each server reply
 * becomes a bitmap on a worker thread, and the bitmap is set on the image view on the UI thread.
 * Nickname, avatar and labels are read once from Constants in loadData.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.alibaba.fastjson.JSON;
import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.ApiPresent;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.ScreenUtil;
import com.hr.chaoxiaoyiban.widget.CircleImageView;

import java.util.List;

/***
 *
 *  二维码
 */
public class QrCodeMineActivity extends BaseActivity {

    @BindView(R.id.iv_qr_code_mine_pic)
    ImageView ivPic;
    @BindView(R.id.tv_qr_code_nickname)
    TextView tv_nickname;
    @BindView(R.id.rv_qr_code_label)
    RecyclerView rv_label;
    @BindView(R.id.iv_personal_information_avatar)
    CircleImageView iv_avatar;
    @BindView(R.id.tv_level_show)
    TextView tv_level_show;

    private LabelAdapter labelAdapter;
    /**
     * Shown as "Lv" plus this value, so it stays "Lv0" unless the extras carry TO_QRCODE_VALUE.
     */
    private int curLevel = 0;
    /**
     * onPause and onResume dereference this handler, so they rely on initViewsAndEvents having
     * created it before they run.
     */
    Handler handler;

    /**
     * Each run requests a fresh code and then schedules itself again 10 000 ms later. A single
     * queued run therefore keeps the whole chain going, and removing that run stops it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Log.e("aaa","--"+System.currentTimeMillis());
            getQrcodeString();
            //每隔10秒执行
            handler.postDelayed(this, 10 * 1000);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the refresh chain, so no code requests are sent while the activity is paused.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // hasCallbacks exists only from API 29 (Q). The check keeps a second chain from starting
        // beside one already queued, which would double the request rate; below Q the queued one
        // is removed before the chain is restarted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //api29以上用hasCallbacks
            Log.e("aaa", "handler.hasCallbacks(runnable)--" + handler.hasCallbacks(runnable));
            if (!handler.hasCallbacks(runnable)) {
                handler.post(runnable);
            }
        } else {
            handler.removeCallbacks(runnable);
            handler.post(runnable);
        }

    }


    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.qr_code_mine_title);
        rlBaseTitle.setBackgroundResource(R.mipmap.bg_title_red);
        tv_level_show.setText("Lv" + curLevel);
        // Labels are laid out in one horizontal row.
        rv_label.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_label.setNestedScrollingEnabled(false);
        rv_label.setHasFixedSize(true);
        labelAdapter = new LabelAdapter(this);
        rv_label.setAdapter(labelAdapter);

        handler = new Handler();
        // Starts the first refresh at once. onResume then either sees this queued run (API 29 and
        // above) or removes it before posting again, so only one chain runs.
        handler.post(runnable);
    }

    @Override
    protected void loadData() {
        tv_nickname.setText(Constants.NICKNAME);
        ILFactory.getLoader().loadNet(iv_avatar, Constants.HEAD, new ILoader.Options(R.mipmap.head_icon));

        // LABEL holds a JSON array of strings; for example ["a","b"] gives a two-item list for the
        // adapter. An empty LABEL, or a null or empty parse result, leaves the adapter as it was.
        List<String> strings;
        //标签
        if (!TextUtils.isEmpty(Constants.LABEL)) {
            strings = JSON.parseArray(Constants.LABEL, String.class);
            if (strings != null && strings.size() > 0) {
                labelAdapter.setData(strings);
            }
        }
    }

    private void getQrcodeString() {
        // Per request, before shows the loading state and fail shows the error message. success
        // parses the reply into a single string that becomes the QR content.
        HttpPost.getStringData(QrCodeMineActivity.this, ApiPresent.getUserScanCode(), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                final String value = FastJsonTo.StringToObject(QrCodeMineActivity.this, json, String.class);
                // The QR image is rebuilt only when APAY_ID is non-empty. Otherwise the image view
                // keeps its previous content and the loading state ends.
                if (!TextUtils.isEmpty(Constants.APAY_ID)) {
                    showLoading();
                    // Decoding the logo and encoding the QR bitmap run off the UI thread. Only
                    // setImageBitmap and the state change are posted back with runOnUiThread,
                    // because views may only be touched on that thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_qrcode);
                            // The code is a square ScreenUtil.dp2px(200) pixels wide, drawn black
                            // on white with the app logo embedded.
                            final Bitmap qrPic = QRCodeEncoder.syncEncodeQRCode(value, ScreenUtil.dp2px(200), Color.BLACK, Color.WHITE, logo);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivPic.setImageBitmap(qrPic);
                                    showSuccess();
                                }
                            });
                        }
                    }).start();
                } else {
                    showSuccess();
                }
            }

            @Override
            public void fail(String msg) {
                showError(msg);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            // A missing key gives 0 through the default of Bundle.getInt.
            curLevel = extras.getInt("TO_QRCODE_VALUE");
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_qr_code_mine;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

}
