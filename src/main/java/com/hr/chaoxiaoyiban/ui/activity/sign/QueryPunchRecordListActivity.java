/*
 * Shows a scrollable list of card punch records for one user code between a start time and an end
 * time. getBundleExtras supplies the times and the person. initViewsAndEvents picks the user code
 * and turns paging on or off according to Constants.IDENTITY. loadData makes the first request
 * with full-screen loading, success, empty and error states. onRefresh and onLoadMore are
 * XRecyclerView callbacks: refresh replaces the rows from position 0, and load more appends rows
 * using the current row count. The adapter is given this activity's listData by reference, so each
 * change to it here is followed by notifyDataSetChanged.
 */
package com.hr.chaoxiaoyiban.ui.activity.sign;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.ApiPresent;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.entity.PunchRecordPeopleEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessListenter;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.BaseTools;

import java.util.ArrayList;
import java.util.List;

public class QueryPunchRecordListActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView_punchRecord)
    XRecyclerView xRecyclerViewPunchRecord;

    /**
     * Passed as the last argument of each queryCardRecord call; it starts at 0, onRefresh sets it
     * back to 0, and onLoadMore sets it to the current row count.
     */
    private int maxID = 0;
    private String end_time, start_time, people, userCode;
    /**
     * The adapter reads this same list object after setListData, so clearing or appending here
     * changes what the adapter shows.
     */
    private List<PunchRecordPeopleEntity> listData = new ArrayList<>();
    private QueryPunchRecordListAdapter adapter;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_querypunchrecordlist;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.access_control_query);

        xRecyclerViewPunchRecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xRecyclerViewPunchRecord.setLoadingListener(this);

        // Identity 0 queries the logged-in user's own records with pull-to-refresh and load-more
        // on; any other identity queries the person from the extras with both turned off.
        if (Constants.IDENTITY == 0) {
            userCode = Constants.USER_CODE;
            xRecyclerViewPunchRecord.setPullRefreshEnabled(true);
            xRecyclerViewPunchRecord.setLoadingMoreEnabled(true);
        } else {
            // Copies people as it stands when this runs, so the extras must already be read by
            // then; otherwise userCode is left null.
            userCode = people;
            xRecyclerViewPunchRecord.setPullRefreshEnabled(false);
            xRecyclerViewPunchRecord.setLoadingMoreEnabled(false);
        }

        adapter = new QueryPunchRecordListAdapter();
        xRecyclerViewPunchRecord.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, ApiPresent.queryCardRecord(userCode, start_time, end_time, maxID), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                // Leaves the loading state entered in before() as soon as a response arrives; an
                // empty result then switches to the empty view below.
                showSuccess();

                List<PunchRecordPeopleEntity> peopleEntityList = FastJsonTo.StringToList(QueryPunchRecordListActivity.this
                        , response, PunchRecordPeopleEntity.class, "cardRecord");

                // A null or empty parse result shows the empty view and leaves listData untouched.
                if (peopleEntityList != null && peopleEntityList.size() > 0) {
                    listData.clear();
                    listData.addAll(peopleEntityList);
                    adapter.setListData(listData);
                    adapter.notifyDataSetChanged();
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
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
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            end_time = BaseTools.dataToString(extras.getString("end_time"));
            start_time = BaseTools.dataToString(extras.getString("start_time"));
            people = extras.getString("people");
        }
    }

    @Override
    public void onRefresh() {
        maxID = 0;

        // Requests from 0 and replaces every row, so a refresh after several load-more pages shows
        // only the first page again.
        HttpPost.getStringData(this, ApiPresent.queryCardRecord(userCode, start_time, end_time, 0), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                List<PunchRecordPeopleEntity> peopleEntityList = FastJsonTo.StringToList(QueryPunchRecordListActivity.this
                        , response, PunchRecordPeopleEntity.class, "cardRecord");

                if (peopleEntityList != null && peopleEntityList.size() > 0) {
                    listData.clear();
                    listData.addAll(peopleEntityList);
                    adapter.setListData(listData);
                    adapter.notifyDataSetChanged();
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }

                // Called on success here and on failure below, so the pull header is dismissed
                // either way.
                xRecyclerViewPunchRecord.refreshComplete();
            }

            @Override
            public void fail(String error) {
                showError(error);
                xRecyclerViewPunchRecord.refreshComplete();
            }

            // Empty on purpose: the pull header is the only progress shown, unlike the full-screen
            // loading in loadData.
            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The row count is the next starting point: with 20 rows shown, this request passes 20 and
        // the returned rows are appended after them.
        maxID = listData.size();
        // Uses getDataDialog with a plain SuccessListenter, so there is no before() hook here.
        HttpPost.getDataDialog(this, ApiPresent.queryCardRecord(userCode, start_time, end_time, maxID), new SuccessListenter() {
            @Override
            public void success(String response) {
                List<PunchRecordPeopleEntity> peopleEntityList = FastJsonTo.StringToList(QueryPunchRecordListActivity.this
                        , response, PunchRecordPeopleEntity.class, "cardRecord");

                if (peopleEntityList != null && peopleEntityList.size() > 0) {
                    listData.addAll(peopleEntityList);
                    adapter.setListData(listData);
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty page puts XRecyclerView into its no-more state instead of showing
                    // the empty view, so the rows already loaded stay visible.
                    xRecyclerViewPunchRecord.setNoMore(true);
                }

                xRecyclerViewPunchRecord.loadMoreComplete();
            }

            @Override
            public void fail(String error) {
                // loadMoreComplete still runs after an error, so the footer can be triggered
                // again.
                showError(error);
                xRecyclerViewPunchRecord.loadMoreComplete();
            }
        });
    }
}
