/*
 * Edits the boarder's home address. loadData fills the address box, the city and area, and a
 * MapTwoFragment route from the same getInfo request that LeaveSchoolHomeActivity uses. The search
 * button opens MapSearchAddressActivity with the loaded city and area. The submit button sends the
 * trimmed address with register and, depending on flag, either replaces this screen with
 * LeaveSchoolHomeActivity or finishes back to it.
 */
package com.hr.chaoxiaoyiban.ui.activity.leaveschool;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.LeaveSchoolApiPresent;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessListenter;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.activity.map.MapSearchAddressActivity;
import com.hr.chaoxiaoyiban.ui.activity.map.MapTwoFragment;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.ToastUtil;

/**
 * A boarder's home address. With flag (first registration) saving goes on to LeaveSchoolHomeActivity;
 * otherwise it returns there.
 */
public class LeaveSchoolPersonalInfoActivity extends BaseActivity implements View.OnClickListener {
    private boolean flag;
    /**
     * These start as empty strings so the search screen receives values even if it is opened
     * before getInfo answers. They are overwritten on success.
     */
    private String city = "", area = "";
    private EditText etAddress;
    private View tvSearch, tvSubmit;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing extras or a missing key both give false, which means the plain edit case that
        // only finishes.
        flag = extras != null && extras.getBoolean("flag");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave_school_personal_info;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.leave_school_personal_info);
        etAddress = findViewById(R.id.et_leave_school_address);
        tvSearch = findViewById(R.id.tv_leave_school_search_address);
        tvSubmit = findViewById(R.id.tv_leave_school_submit);
        tvSearch.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, LeaveSchoolApiPresent.getInfo(), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                showSuccess();
                city = FastJsonTo.StringToObject(mContext, json, String.class, "city");
                area = FastJsonTo.StringToObject(mContext, json, String.class, "area");
                etAddress.setText(FastJsonTo.StringToObject(mContext, json, String.class, "address"));
                // Uses the home page's point helper, so missing coordinates reach the map as 0.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_leave_school_map, MapTwoFragment.getFragment(
                        LeaveSchoolHomeActivity.point(json, "lat_start"), LeaveSchoolHomeActivity.point(json, "lng_start"),
                        LeaveSchoolHomeActivity.point(json, "lat_end"), LeaveSchoolHomeActivity.point(json, "lng_end"))).commit();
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
        if (v == tvSearch) {
            Bundle bundle = new Bundle();
            bundle.putString("city", city);
            bundle.putString("area_type", area);
            // The search screen is opened with readyGo rather than for a result, so this class
            // reads nothing back from it.
            readyGo(MapSearchAddressActivity.class, bundle);
            return;
        }
        HttpPost.getDataDialog(this, LeaveSchoolApiPresent.register(etAddress.getText().toString().trim()), new SuccessListenter() {
            @Override
            public void success(String json) {
                if (flag) {
                    // On first registration this screen is killed and the home page is opened.
                    // Otherwise finish() returns to the existing LeaveSchoolHomeActivity, whose
                    // onRestart reloads it.
                    readyGoThenKill(LeaveSchoolHomeActivity.class);
                } else {
                    finish();
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(mContext, error);
            }
        });
    }
}
