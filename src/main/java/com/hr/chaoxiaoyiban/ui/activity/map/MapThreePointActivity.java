/*
 * Full-screen activity opened from MapThreeFragment's enlarge action. getBundleExtras reads the
 * same four coordinate keys the fragment sends into local variables. initViewsAndEvents turns on
 * the panel title, creates a one-decimal formatter and sets the toolbar title to R.string.map,
 * with toolbarTitle inherited from BaseActivity. Views and the location click are bound through
 * MapThreePointActivity_ViewBinding.
 */
package com.hr.chaoxiaoyiban.ui.activity.map;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

import java.text.DecimalFormat;

public class MapThreePointActivity extends BaseActivity {
    @BindView(R.id.tv_map_two_point_distance_start)
    TextView tvMapTwoPointDistanceStart;
    @BindView(R.id.tv_map_two_point_distance_end)
    TextView tvMapTwoPointDistanceEnd;


    boolean isFirstLoc = true;
    DecimalFormat df;

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_map_three_point;
    }

    /**
     * Keys must match those MapThreeFragment puts in the Intent. A missing key yields 0.0.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        double latstart, lngstart, latend, lngend;
        latstart = extras.getDouble("latitude_start");
        lngstart = extras.getDouble("longitude_start");
        latend = extras.getDouble("latitude_end");
        lngend = extras.getDouble("longitude_end");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        // Same "#0.0" pattern as the fragment, so 12.345 formats as "12.3".
        df = new DecimalFormat("#0.0");
        toolbarTitle.setText(R.string.map);
    }

    /**
     * The binding class hooks this method to the location icon and calls it with no arguments.
     */
    @OnClick(R.id.iv_map_two_point_location)
    public void onViewClicked() {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
