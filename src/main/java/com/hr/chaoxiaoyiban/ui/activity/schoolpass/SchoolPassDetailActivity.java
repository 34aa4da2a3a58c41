/*
 * Loads one notice by id and shows its title, formatted date and content. The confirmed and
 * unconfirmed counts from the same reply label two buttons. A tap on either opens
 * UnConfirmedActivity with the notice id, the matching count and that button's label.
 */
package com.hr.chaoxiaoyiban.ui.activity.schoolpass;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.CampusPassApiPresent;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.BaseTools;

/**
 * A campus notice (NOTICEID) under its label (LABELNAME). Its publisher (ISPUBLISHER "1") also sees
 * how many have and have not confirmed it, each opening UnConfirmedActivity.
 */
public class SchoolPassDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * All three are strings taken from the extras; noticeId must hold digits, because onClick
     * parses it as an int.
     */
    private String noticeId, labelName, isPublisher;
    /**
     * Filled from the last successful load and read by onClick; both are 0 until then.
     */
    private int confirmNum, unConfirmNum;
    private TextView tvTitle, tvTime, tvContent, tvConfirmed, tvUnConfirmed;

    @Override
    protected void getBundleExtras(Bundle extras) {
        noticeId = extras.getString("NOTICEID");
        labelName = extras.getString("LABELNAME");
        isPublisher = extras.getString("ISPUBLISHER");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_school_pass_detail;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(labelName);
        tvTitle = findViewById(R.id.tv_school_pass_detail_title);
        tvTime = findViewById(R.id.tv_school_pass_detail_time);
        tvContent = findViewById(R.id.tv_school_pass_detail_content);
        tvConfirmed = findViewById(R.id.tv_school_pass_detail_confirmed);
        tvUnConfirmed = findViewById(R.id.tv_school_pass_detail_unconfirmed);
        // The readers row shows only when ISPUBLISHER is exactly "1"; a missing extra compares
        // false and hides it.
        findViewById(R.id.ll_school_pass_detail_readers).setVisibility("1".equals(isPublisher) ? View.VISIBLE : View.GONE);
        tvConfirmed.setOnClickListener(this);
        tvUnConfirmed.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, CampusPassApiPresent.getSchoolPassDetail(noticeId), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                showSuccess();
                tvTitle.setText(FastJsonTo.StringToObject(mContext, json, String.class, "title"));
                tvTime.setText(BaseTools.GetSStoYMDTH(FastJsonTo.StringToObject(mContext, json, String.class, "add_date")));
                tvContent.setText(FastJsonTo.StringToObject(mContext, json, String.class, "content"));
                // The counts are kept in the fields for onClick. With a confirm_num of 12, the
                // first button reads the confirmed label followed by "(12)".
                confirmNum = FastJsonTo.StringToObject(mContext, json, Integer.class, "confirm_num");
                unConfirmNum = FastJsonTo.StringToObject(mContext, json, Integer.class, "unconfirm_num");
                tvConfirmed.setText(getString(R.string.school_pass_confirmed) + "(" + confirmNum + ")");
                tvUnConfirmed.setText(getString(R.string.school_pass_unconfirmed) + "(" + unConfirmNum + ")");
            }

            @Override
            public void fail(String error) {
                showError(error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Any click other than one on tvConfirmed counts as the unconfirmed button, since only
        // these two views use this listener.
        boolean confirmed = v == tvConfirmed;
        Bundle bundle = new Bundle();
        // Integer.parseInt throws NumberFormatException if noticeId is null or not a whole number.
        bundle.putInt("notice_id", Integer.parseInt(noticeId));
        bundle.putInt("Num", confirmed ? confirmNum : unConfirmNum);
        // The chosen button's label text goes along as confirmOrRead.
        bundle.putString("confirmOrRead", getString(confirmed ? R.string.school_pass_confirmed : R.string.school_pass_unconfirmed));
        readyGo(UnConfirmedActivity.class, bundle);
    }
}
