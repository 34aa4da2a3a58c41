/*
 * Shows the user's profile. Avatar, nickname and signature come from values already held in
 * Constants, while the hobby is fetched from the server in loadData. Tapping the hobby row opens
 * HobbyActivity for a result, and the new hobby is written back in onActivityResult. Tapping the
 * remarks row opens RemarksActivity with nothing coming back here.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.PersonalSetApiPresent;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

/** The user's profile: avatar, nickname and signature, and the hobby and remarks, each edited on its own screen. */
public class PersonalInformationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for HobbyActivity; onActivityResult also expects this same number as the result
     * code.
     */
    private static final int HOBBY = 102;
    private TextView tvHobby, tvRemarks;
    private View llHobby, llRemarks;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_personal_information;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.my_personal_information);
        // The avatar URL is Constants.HEAD, with head_icon given to the image loader as its
        // option.
        ILFactory.getLoader().loadNet(findViewById(R.id.iv_personal_info_avatar), Constants.HEAD, new ILoader.Options(R.mipmap.head_icon));
        ((TextView) findViewById(R.id.tv_personal_info_nickname)).setText(Constants.NICKNAME);
        ((TextView) findViewById(R.id.tv_personal_info_signature)).setText(Constants.SIGNATURE);
        tvHobby = findViewById(R.id.tv_personal_info_hobby);
        tvRemarks = findViewById(R.id.tv_personal_info_remarks);
        llHobby = findViewById(R.id.ll_personal_info_hobby);
        llRemarks = findViewById(R.id.ll_personal_info_remarks);
        llHobby.setOnClickListener(this);
        llRemarks.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // A loading state shows while the user-info request runs. On success only the hobby field
        // of the reply is read; the other profile values stay as set from Constants.
        HttpPost.getStringData(this, PersonalSetApiPresent.getUserInfo(), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                showSuccess();
                tvHobby.setText(FastJsonTo.StringToObject(PersonalInformationActivity.this, json, String.class, "hobby"));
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
        Bundle bundle = new Bundle();
        if (v == llHobby) {
            // The current text is handed over so the editor starts from what is shown; remarks
            // also carry Constants.USER_ID as the id.
            bundle.putString("hobby", tvHobby.getText().toString());
            readyGoForResult(HobbyActivity.class, HOBBY, bundle);
        } else if (v == llRemarks) {
            bundle.putString("remarks", tvRemarks.getText().toString());
            bundle.putString("id", Constants.USER_ID);
            readyGo(RemarksActivity.class, bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three must match: request code HOBBY, result code 102 and a key extra of "hobby".
        // Calling equals on the literal keeps a missing key from throwing.
        if (requestCode == HOBBY && resultCode == 102 && "hobby".equals(data.getStringExtra("key"))) {
            tvHobby.setText(data.getStringExtra("value"));
        }
    }
}
