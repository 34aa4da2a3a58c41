/*
 * Read-only display of a filed feedback item. It reuses the sign-in feedback layout, putting the
 * filing time, converted by BaseTools.GetSStoYMDTH, where the entry name would go, and the
 * feedback text below it.
 */
package com.hr.chaoxiaoyiban.ui.activity.sign;

import android.os.Bundle;
import android.widget.TextView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.SignFeedbackData;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.BaseTools;

/** The feedback already filed for a sign-in day, read only. */
public class SignFeedBackLookActivity extends BaseActivity {

    private SignFeedbackData.Info info;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_feedback;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing "feedbackentity" extra leaves info null, and the getters in initViewsAndEvents
        // then throw.
        info = (SignFeedbackData.Info) extras.getSerializable("feedbackentity");
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.sign_feedback);
        ((TextView) findViewById(R.id.tv_sign_feedback_title)).setText(BaseTools.GetSStoYMDTH(info.getAdd_date()));
        ((TextView) findViewById(R.id.tv_sign_feedback_content)).setText(info.getContent());
    }

    @Override
    protected void loadData() {
    }
}
