/*
 * Lists boarders page by page from the getList request, filtered by the trimmed text in the search
 * box. Pulling down, the keyboard's search action and the first loadData all go through onRefresh,
 * which resets page to 1. Loading more increments page. Each response either replaces or extends
 * the shared list, which the adapter shows and the item click indexes into.
 */
package com.hr.chaoxiaoyiban.ui.activity.leaveschool;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.LeaveSchoolApiPresent;
import com.hr.chaoxiaoyiban.entity.LeaveSchoolListEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.activity.my.DynamicStateActivity;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/** The boarders' leave state for staff, searched by name and paged; an unfinished boarder opens that person. */
public class LeaveSchoolListActivity extends BaseActivity implements XRecyclerView.LoadingListener, TextView.OnEditorActionListener {
    private EditText etSearch;
    private XRecyclerView xRecyclerView;
    private LeaveSchoolSearchAdapter adapter;
    /**
     * Holds every row loaded since the last refresh. The same instance is handed to the adapter
     * and read by the click handler, so adapter positions must match its order.
     */
    private final List<LeaveSchoolListEntity> list = new ArrayList<>();
    /**
     * The page is 1-based. onRefresh sets it to 1 and onLoadMore advances it before the request,
     * and the success handler reads it to decide whether to clear the list.
     */
    private int page = 1;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave_school_list;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.leave_school);
        etSearch = findViewById(R.id.et_leave_school_search);
        etSearch.setOnEditorActionListener(this);
        xRecyclerView = findViewById(R.id.rv_leave_school_list);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.setLoadingListener(this);
        adapter = new LeaveSchoolSearchAdapter(this);
        xRecyclerView.setAdapter(adapter);
        adapter.setOnClickListener(new LeaveSchoolSearchAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                Bundle bundle = new Bundle();
                // The position is applied to list, which is the same list the adapter was given in
                // load().
                bundle.putString("TO_SEEPEOPLE_ID", list.get(position).getId());
                bundle.putString("TO_SEEPEOPLE_IDENTITY", "0");
                readyGo(DynamicStateActivity.class, bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        // The first load goes through the refresh path, so it starts at page 1 on an empty list.
        onRefresh();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a new query. Returning false for other actions
        // leaves them to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onRefresh();
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        page = 1;
        load();
    }

    @Override
    public void onLoadMore() {
        ++page;
        load();
    }

    private void load() {
        // The search text is read anew for every request, including load-more pages.
        HttpPost.getStringData(this, LeaveSchoolApiPresent.getList(etSearch.getText().toString().trim(), page), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                showSuccess();
                List<LeaveSchoolListEntity> rows = FastJsonTo.StringToList(mContext, json, LeaveSchoolListEntity.class);
                // Page 1 drops the earlier rows and ends the pull-refresh indicator. Later pages
                // append to what is already there.
                if (page == 1) {
                    list.clear();
                    xRecyclerView.refreshComplete();
                }
                // A null or empty page marks the end of the list. For example, if page 3 comes
                // back empty, the rows from pages 1 and 2 stay and no more pages are requested. On
                // page 1 the list simply stays empty.
                if (rows == null || rows.isEmpty()) {
                    xRecyclerView.setNoMore(true);
                } else {
                    list.addAll(rows);
                    xRecyclerView.loadMoreComplete();
                }
                // The same list instance is passed again after every change so the adapter shows
                // the accumulated rows.
                adapter.setList(list);
            }

            @Override
            public void fail(String error) {
                showError(error);
            }

            // No loading view is shown here, so paging and searching keep the current list visible
            // while a request runs.
            @Override
            public void before() {
            }
        });
    }
}
