/*
 * Shows the résumé screen. Tapping the phone number opens ResumePhoneModifyActivity for a result,
 * and the phone it returns replaces the one shown.
 */
package com.hr.chaoxiaoyiban.ui.activity.mywashgold;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

/** 我的简历: the résumé's phone, changed through ResumePhoneModifyActivity (result 111 {phone}). */
public class ResumeDetailsActivity extends BaseActivity {

    private TextView tvPhone;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_resume_details;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.my_resume);
        tvPhone = findViewById(R.id.tv_resume_phone);
        // Request code 110 ties this launch to the check in onActivityResult.
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGoForResult(ResumePhoneModifyActivity.class, 110);
            }
        });
    }

    /**
     * Nothing is fetched; the phone shown is the layout's text until a result replaces it.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request code 110 and result code 111 must match. Any other result, such as the user
        // backing out, leaves the shown phone unchanged.
        if (requestCode == 110 && resultCode == 111) {
            tvPhone.setText(data.getStringExtra("phone"));
        }
    }
}
