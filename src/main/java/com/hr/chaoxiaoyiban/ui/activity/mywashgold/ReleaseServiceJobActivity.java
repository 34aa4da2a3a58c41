/*
 * Shows only the title bar with the release-service-job title; everything else comes from
 * PlainActivity.
 */
package com.hr.chaoxiaoyiban.ui.activity.mywashgold;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.my.PlainActivity;

public class ReleaseServiceJobActivity extends PlainActivity {

    @Override
    protected int titleRes() {
        return R.string.release_service_job;
    }
}
