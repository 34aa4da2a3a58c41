/*
 * Lists today's sign-in entries, fetched once in loadData with pull-refresh and paging turned off.
 * Tapping row i starts the dormitory or course sign-in screen for a result, passing the entity and
 * i. A result code of 102 carries back the updated entity and i, which replaces that row in place.
 * A teacher's publish button starts SignPublishFaceActivity, and a 103 result from it reloads the
 * whole list. Each successful load may also start GeoFenceService with the upload interval named
 * in the answer.
 */
package com.hr.chaoxiaoyiban.ui.activity.sign;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.SignApiPresent;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.entity.SignEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.service.GeoFenceService;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

import java.util.List;

/**
 * The user's sign-ins of today. A row opens its sign-in screen (dormitory or course) and takes the
 * signed entity back into the row; a teacher publishes face-to-face sign-ins from here. The list
 * answer also starts the geofence-log upload at the interval it gives.
 */
public class SignListOneActivity extends BaseActivity {
    /**
     * Request codes tell onActivityResult which screen answered. Each is paired there with its own
     * result code: 102 for a sign and 103 for a publish.
     */
    private static final int REQUEST_SIGN = 100, REQUEST_PUBLISH = 101;

    private SignPeopleItemAdapter adapter;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_people_list;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.sign_list);
        // Identity 0 gets no publish button; any other identity value shows it.
        if (Constants.IDENTITY != 0) {
            showRightTV(getString(R.string.face_to_face_sign));
            tvToolbarRight.setOnClickListener(v -> readyGoForResult(SignPublishFaceActivity.class, REQUEST_PUBLISH));
        }
        XRecyclerView list = findViewById(R.id.xRecyclerView_people_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setPullRefreshEnabled(false);
        list.setLoadingMoreEnabled(false);
        adapter = new SignPeopleItemAdapter(this) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The listener captures the position at bind time. notifyDataSetChanged after a
                // row update rebinds every row, so the captured positions stay current.
                holder.view.setOnClickListener(v -> open(position));
            }
        };
        list.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, SignApiPresent.getSignInList(), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String result) {
                showSuccess();
                List<SignEntity> rows = FastJsonTo.StringToList(SignListOneActivity.this, result, SignEntity.class, "list");
                // A null or empty list shows the empty state, but the interval below is still read
                // from the same answer.
                if (rows != null && rows.size() > 0) {
                    adapter.setData(rows);
                } else {
                    showEmpty();
                }
                Integer sendlogTime = FastJsonTo.StringToObject(SignListOneActivity.this, result, Integer.class, "sendlog_time");
                // The service is started only when sendlog_time is present. Every load, including
                // the reload after publishing, starts it again with the latest value.
                if (sendlogTime != null) {
                    startService(new Intent(SignListOneActivity.this, GeoFenceService.class).putExtra("sendlog_time", sendlogTime.intValue()));
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }
        });
    }

    private void open(int position) {
        SignEntity entity = adapter.getDataSource().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("signEntity", entity);
        bundle.putInt("position", position);
        readyGoForResult(entity.getSign_in_type() == 2 ? SignDormitoryActivity.class : SignCourseActivity.class, REQUEST_SIGN, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SIGN && resultCode == 102) {
            // The position comes back from the sign screen and defaults to 0 if absent. Replacing
            // just that row avoids reloading the list.
            adapter.getDataSource().set(data.getIntExtra("position", 0), (SignEntity) data.getSerializableExtra("signEntity"));
            adapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_PUBLISH && resultCode == 103) {
            loadData();
        }
    }
}
