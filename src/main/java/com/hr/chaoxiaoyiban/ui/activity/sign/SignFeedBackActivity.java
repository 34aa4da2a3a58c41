/*
 * Shows the sign-in entry's name as the title, and below it the address followed by the latitude
 * and longitude passed in by the opener. Nothing is loaded or sent.
 */
package com.hr.chaoxiaoyiban.ui.activity.sign;

import android.os.Bundle;
import android.widget.TextView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.SignEntity;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

/** Feedback on a sign-in not signed yet: the entry and the position held when it was opened. */
public class SignFeedBackActivity extends BaseActivity {

    private SignEntity signEntity;
    private double latitude, longitude;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_feedback;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        signEntity = (SignEntity) extras.getSerializable("signEntity");
        // Bundle.getDouble returns 0.0 for a missing key, so an opener that passes no position
        // shows (0.0, 0.0) rather than failing.
        latitude = extras.getDouble("Latitude");
        longitude = extras.getDouble("Longitude");
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.sign_feedback);
        ((TextView) findViewById(R.id.tv_sign_feedback_title)).setText(signEntity.getName());
        ((TextView) findViewById(R.id.tv_sign_feedback_content)).setText(signEntity.getAddress() + " (" + latitude + ", " + longitude + ")");
    }

    @Override
    protected void loadData() {
    }
}
