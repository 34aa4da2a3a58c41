/*
 * Shows the current user's leave-school record from the getInfo request: the address, a finished
 * flag and four route coordinates that go to a MapThreeFragment. loadData runs on creation and
 * again in onRestart, so the page refreshes after returning from LeaveSchoolPersonalInfoActivity,
 * which the edit button opens. The finish button sends the finish request and then reloads, which
 * hides that button once the server reports the record as finished.
 */
package com.hr.chaoxiaoyiban.ui.activity.leaveschool;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.LeaveSchoolApiPresent;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessListenter;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.activity.map.MapThreeFragment;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.ToastUtil;

/** A registered boarder's leave-school page: home address, state, the school-to-home route and "leave school". */
public class LeaveSchoolHomeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These views are bound in initViewsAndEvents, and both success handlers write to them.
     */
    private TextView tvAddress, tvState, tvEdit, tvFinish;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave_school_home;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.leave_school);
        tvAddress = findViewById(R.id.tv_leave_school_address);
        tvState = findViewById(R.id.tv_leave_school_state);
        tvEdit = findViewById(R.id.tv_leave_school_edit);
        tvFinish = findViewById(R.id.tv_leave_school_finish);
        tvEdit.setOnClickListener(this);
        tvFinish.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, LeaveSchoolApiPresent.getInfo(), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                showSuccess();
                tvAddress.setText(FastJsonTo.StringToObject(mContext, json, String.class, "address"));
                // A "finish" value other than the string "1", including a missing key, counts as
                // unfinished.
                boolean finished = "1".equals(FastJsonTo.StringToObject(mContext, json, String.class, "finish"));
                tvState.setText(finished ? "已完成" : "未完成");
                // Hiding the button once finished means the finish request can only be sent while
                // the record is open.
                tvFinish.setVisibility(finished ? View.GONE : View.VISIBLE);
                // Using replace rather than add swaps the map on every reload instead of stacking
                // another fragment into the same container.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_leave_school_map, MapThreeFragment.getFragment(
                        point(json, "lat_start"), point(json, "lng_start"), point(json, "lat_end"), point(json, "lng_end"))).commit();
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

    /**
     * Reads one coordinate from the response and turns a missing or null value into 0. For
     * example, a response without "lng_end" gives 0.0 for that argument.
     * LeaveSchoolPersonalInfoActivity uses this helper as well.
     */
    static double point(String json, String key) {
        Double value = FastJsonTo.StringToObject(null, json, Double.class, key);
        return value == null ? 0 : value;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // This reload picks up an address saved in LeaveSchoolPersonalInfoActivity, which returns
        // here with finish().
        loadData();
    }

    @Override
    public void onClick(View v) {
        // Only tvEdit and tvFinish are given this listener, so any click that is not tvEdit is the
        // finish button.
        if (v == tvEdit) {
            readyGo(LeaveSchoolPersonalInfoActivity.class);
            return;
        }
        HttpPost.getDataDialog(this, LeaveSchoolApiPresent.finish(), new SuccessListenter() {
            @Override
            public void success(String json) {
                // Reloading refreshes the state text and hides the finish button through the same
                // path as the first load.
                loadData();
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(mContext, error);
            }
        });
    }
}
