/*
 * Shows whether the student has signed in to one item, given by the "id" extra, and when.
 * getBundleExtras stores that id in cid, and loadData sends it through TwoClassHttpPost. The
 * callback parses the response's "info" part into SignInfoEntity and then shows or hides the
 * history panel and time labels. initViewsAndEvents sets the background and, for three school IDs,
 * recolours the success text, tick and panel. cid must be set before loadData runs, or the request
 * uses the empty default.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.TwoClassApiPresent;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.entity.SignInfoEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.http.TwoClassHttpPost;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.BaseTools;
import com.hr.chaoxiaoyiban.utils.ToastUtil;
import com.hr.chaoxiaoyiban.utils.TwoClassUtil;

public class StudentSignHistoryActivity extends BaseActivity {
   @BindView(R.id.rl_check_in_top)
    RelativeLayout rlCheckInTop;
    @BindView(R.id.tv_student_sign_history_back)
    TextView tvStudentSignHistoryBack;
    @BindView(R.id.tv_student_sign_history_time)
    TextView tvStudentSignHistoryTime;
    @BindView(R.id.iv_check_in_bgPic)
    ImageView ivCheckInBgPic;
    @BindView(R.id.tv_student_sign_success)
    TextView tvStudentSignSuccess;
    @BindView(R.id.ll_student_sign_history)
    LinearLayout llStudentSignHistory;
    @BindView(R.id.iv_student_sign_tick)
    ImageView ivStudentSignTick;
    @BindView(R.id.tv_student_sign_history_time_2)
    TextView tvStudentSignHistoryTime2;

    /**
     * Item ID passed to GetSignHistory. It stays empty without extras, and becomes null if extras
     * exist but have no "id" key.
     */
    private String cid = "";


    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTransparentForImageView(this, rlCheckInTop);

        ivCheckInBgPic.setImageResource(TwoClassUtil.bgPicSign());

        tvStudentSignHistoryBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Theme per school: each listed SCHOOL_ID swaps the colour and images, and any other ID
        // keeps the layout's own look. SCHOOL_ID is dereferenced, so it must be non-null.
        if (Constants.SCHOOL_ID.equals("43000")) {
            tvStudentSignSuccess.setTextColor(getResources().getColor(R.color.two_class_orange));
            llStudentSignHistory.setBackgroundResource(R.mipmap.ic_two_orange_round);
            ivStudentSignTick.setImageResource(R.mipmap.ic_two_orange_tick);
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            tvStudentSignSuccess.setTextColor(getResources().getColor(R.color.tjtdxy_title));
            ivStudentSignTick.setImageResource(R.mipmap.ic_tjtdxy_blue_tick);
            llStudentSignHistory.setBackgroundResource(R.mipmap.ic_tjtdxy_blue_round);
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            tvStudentSignSuccess.setTextColor(getResources().getColor(R.color.tjcjdx_title));
            ivStudentSignTick.setImageResource(R.mipmap.ic_tjcjdx_purple_tick);
            llStudentSignHistory.setBackgroundResource(R.mipmap.ic_tjcjdx_purple_round);
        }
    }

    @Override
    protected void loadData() {
        // before shows the loading state, and both success and fail end it with showSuccess before
        // they change any views.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetSignHistory(cid), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                // Reads only the "info" part of the response. A null result is handled the same
                // way as not signed in.
                SignInfoEntity signInfoEntity = FastJsonTo.StringToObject(StudentSignHistoryActivity.this, data, SignInfoEntity.class, "info");
                if (signInfoEntity != null) {
                    // Only is_sign_in equal to "1" counts as signed in; any other value, including
                    // null, shows the "no sign-in history yet" text. If the user is signed in but
                    // sign_in_date is empty, no view is changed.
                    if ("1".equals(signInfoEntity.getIs_sign_in())) {
                        if (!TextUtils.isEmpty(signInfoEntity.getSign_in_date())) {
                            llStudentSignHistory.setVisibility(View.VISIBLE);
                            tvStudentSignHistoryTime.setText(BaseTools.GetSStoYMDTHSlash(signInfoEntity.getSign_in_date()));
                            // The second time is shown only for school 6000, and only when
                            // sign_in_date2 is neither empty nor "0". For example, "0" sets the
                            // label to GONE, so the layout closes the gap.
                            if (Constants.SCHOOL_ID.equals("6000") && !TextUtils.isEmpty(signInfoEntity.getSign_in_date2()) && !signInfoEntity.getSign_in_date2().equals("0")) {
                                tvStudentSignHistoryTime2.setVisibility(View.VISIBLE);
                                tvStudentSignHistoryTime2.setText(BaseTools.GetSStoYMDTHSlash(signInfoEntity.getSign_in_date2()));
                            }else {
                                tvStudentSignHistoryTime2.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        llStudentSignHistory.setVisibility(View.INVISIBLE);
                        tvStudentSignHistoryTime.setText("还没有签到历史");
                    }
                } else {
                    llStudentSignHistory.setVisibility(View.INVISIBLE);
                    tvStudentSignHistoryTime.setText("还没有签到历史");
                }

            }

            @Override
            public void fail(String error) {
                showSuccess();
                ToastUtil.showShort(StudentSignHistoryActivity.this, error);
                llStudentSignHistory.setVisibility(View.INVISIBLE);
                tvStudentSignHistoryTime.setText("");
            }

            @Override
            public void before() {

                showLoading();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Without extras, cid keeps its empty default.
        if (extras != null) {
            cid = extras.getString("id");
        }
    }


    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_student_sign_history;
    }
}
