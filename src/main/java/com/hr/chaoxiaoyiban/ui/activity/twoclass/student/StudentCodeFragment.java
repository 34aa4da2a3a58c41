/*
 * Shows the signed-in user's own QR code with their nickname, avatar and labels, all read from
 * static Constants. When APAY_ID is set, the code text is "aP," plus that id, passed through
 * ImUtils.encodeImAdd. It is rendered on a worker thread as a 200 dp black-on-white code with the
 * app icon as its logo, and the loading state lasts until the bitmap is set. loadData fills in the
 * nickname, loads the avatar from HEAD with head_icon as the placeholder, and hands the labels to
 * LabelAdapter.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.student;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.alibaba.fastjson.JSON;
import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.ui.activity.my.LabelAdapter;
import com.hr.chaoxiaoyiban.ui.baichuan.ImUtils;
import com.hr.chaoxiaoyiban.ui.base.BaseFragment;
import com.hr.chaoxiaoyiban.utils.ScreenUtil;
import com.hr.chaoxiaoyiban.widget.CircleImageView;

import java.util.List;

public class StudentCodeFragment extends BaseFragment {
    @BindView(R.id.iv_qr_code_mine_pic)
    ImageView ivPic;
    @BindView(R.id.tv_qr_code_mine_hint)
    TextView tvQrCodeMineHint;
    @BindView(R.id.iv_personal_information_avatar)
    CircleImageView iv_avatar;
    @BindView(R.id.tv_qr_code_nickname)
    TextView tv_nickname;
    @BindView(R.id.rv_qr_code_label)
    RecyclerView rv_label;
    private LabelAdapter labelAdapter;
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_qr_code_mine;
    }

    @Override
    protected void initViewsAndEvents() {
        // The hint text under the code is hidden on this screen.
        tvQrCodeMineHint.setVisibility(View.GONE);
        // 标签
        rv_label.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_label.setNestedScrollingEnabled(false);
        rv_label.setHasFixedSize(true);
        labelAdapter = new LabelAdapter(getActivity());
        rv_label.setAdapter(labelAdapter);

        // With an empty APAY_ID, no code is made and the loading state is never shown.
        if (!TextUtils.isEmpty(Constants.APAY_ID)) {
            showLoading();
            // Encoding runs off the main thread. The bitmap is set through runOnUiThread because
            // views may only be touched on the UI thread. The activity and resources are taken
            // here, as the user may leave the screen before the encoding ends.
            final Activity activity = getActivity();
            final Resources resources = getResources();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_app_qrcode);
                    // dp2px(200) turns the side length into pixels for this screen's density.
                    final Bitmap qrPic = QRCodeEncoder.syncEncodeQRCode(ImUtils.encodeImAdd("aP," + Constants.APAY_ID), ScreenUtil.dp2px(200), Color.BLACK, Color.WHITE, bitmap);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ivPic == null) {
                                return; // the view was destroyed meanwhile
                            }
                            ivPic.setImageBitmap(qrPic);
                            // Ends the loading state started above, only once the code is on
                            // screen.
                            showSuccess();
                        }
                    });
                }
            }).start();
        }
    }

    @Override
    protected void loadData() {
        tv_nickname.setText(Constants.NICKNAME);
        ILFactory.getLoader().loadNet(iv_avatar, Constants.HEAD, new ILoader.Options(R.mipmap.head_icon));
        if(!TextUtils.isEmpty(Constants.LABEL)){
            // LABEL holds a JSON array of strings. Only a non-empty parsed list replaces the
            // adapter's data, so an empty or "[]" value leaves the adapter unchanged.
            List<String> data = JSON.parseArray(Constants.LABEL,String.class);
            if(data!=null&&data.size()>0){
                labelAdapter.setData(data);
            }
        }
    }

    /**
     * Needs no arguments, because all the data shown comes from Constants.
     */
    public static Fragment getFragment() {
        return new StudentCodeFragment();
    }

}
