/*
 * Lists activities with pull-to-refresh and load-more. onRefresh and onLoadMore only set page and
 * call load, which posts GetActivityListByPage without a dialog. On success, page 1 replaces the
 * adapter's data and later pages append to it; page is the state these calls share. A tap looks
 * the item up in the adapter by position.
 */
package com.hr.chaoxiaoyiban.ui.activity.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.ActivityApiPresent;
import com.hr.chaoxiaoyiban.entity.NewsEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.FromTypeToActivity;

import java.util.List;

/**
 * The activity list opened by points items 18 and 19: activities page by page ("actList"); an
 * item opens the screen its flags name (FromTypeToActivity).
 */
public class ActivitiesActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    XRecyclerView recyclerViewActivityList;
    RelativeLayout activityList;

    private ActivitiesItemAdapter adapter;
    /**
     * 1-based page number, used by the next load.
     */
    private int page = 1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_activities;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.activities);
        recyclerViewActivityList.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewActivityList.setLoadingListener(this);
        adapter = new ActivitiesItemAdapter(this);
        recyclerViewActivityList.setAdapter(adapter);
        adapter.setOnItemClickListener(new ActivitiesItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Uses the adapter's current data source, so the item is looked up by position
                // when the tap happens.
                FromTypeToActivity.goToActivity(adapter.getDataSource().get(position), ActivitiesActivity.this, position);
            }
        });
    }

    @Override
    protected void loadData() {
        // The first load is a refresh, so it always starts from page 1.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        load();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the answer arrives, and fail does not lower it.
        page++;
        load();
    }

    private void load() {
        HttpPost.getStringData(this, ActivityApiPresent.GetActivityListByPage(page), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String result) {
                // Reads data.actList, or the envelope's own actList when the payload has none; a
                // missing or unparsable list gives null.
                List<NewsEntity> list = FastJsonTo.StringToList(ActivitiesActivity.this, result, NewsEntity.class, "actList");
                // On a later page an empty answer ends paging with setNoMore; for example page 3
                // returning [] shows no more.
                if (page > 1) {
                    if (list == null || list.size() == 0) {
                        recyclerViewActivityList.setNoMore(true);
                    } else {
                        adapter.addData(list);
                        recyclerViewActivityList.loadMoreComplete();
                    }
                } else if (list == null || list.size() == 0) {
                    // An empty first page shows the empty view instead of a list.
                    showEmpty(getString(R.string.empty_activities), 0);
                } else {
                    adapter.setData(list);
                    recyclerViewActivityList.refreshComplete();
                }
            }

            @Override
            public void fail(String error) {
                // Both indicators are ended because fail cannot tell whether a refresh or a
                // load-more was running.
                recyclerViewActivityList.refreshComplete();
                recyclerViewActivityList.loadMoreComplete();
                showToast(error);
            }
        });
    }
}
