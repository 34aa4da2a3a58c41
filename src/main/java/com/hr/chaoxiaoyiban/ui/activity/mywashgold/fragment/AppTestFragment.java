/*
 * Shows the user's own entries of list type "2" in a vertical XRecyclerView, one page at a time,
 * and opens a detail screen when a row is tapped. loadData fetches page 1 and replaces the
 * adapter's rows. onLoadMore appends later pages, and the page field is the cursor both methods
 * share. Returning from the detail screen with result 111 runs loadData again, so the whole list
 * is rebuilt from page 1.
 */
package com.hr.chaoxiaoyiban.ui.activity.mywashgold.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.MyGoldApiPresent;
import com.hr.chaoxiaoyiban.entity.PanAppDetailEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.activity.mywashgold.adapter.MyAppTestAdapter;
import com.hr.chaoxiaoyiban.ui.activity.washgold.PanAppDetailPersonActivity;
import com.hr.chaoxiaoyiban.ui.base.BaseFragment;

import java.util.List;

public class AppTestFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    /**
     * Holds the rows; the click listener reads each row's id from its data source by position.
     */
    MyAppTestAdapter adapter;
    /**
     * Number of the last page requested; loadData sets it back to 1 and onLoadMore moves it
     * forward.
     */
    int page = 1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.xrecyclerview;
    }

    @Override
    protected void initViewsAndEvents() {
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Pull-to-refresh is off, so onRefresh is left empty and only scrolling to the end
        // triggers onLoadMore.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingListener(this);
        adapter = new MyAppTestAdapter(getActivity());
        xRecyclerView.setAdapter(adapter);
        adapter.setOnDetailsListener(new MyAppTestAdapter.onDetailsListener() {
            @Override
            public void onDetails(int p) {
                Bundle bundle = new Bundle();
                bundle.putString("id", adapter.getDataSource().get(p).getId());
                // Request code 110 is checked in onActivityResult together with result code 111 to
                // decide whether to reload.
                readyGoForResult(PanAppDetailPersonActivity.class, 110, bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        // Clears a no-more state left by an earlier empty page, so load-more works again after a
        // reload.
        xRecyclerView.setNoMore(false);
        HttpPost.getStringData(this, MyGoldApiPresent.GetSelfGpList("2", 1), new SuccessLoadingListenter() {
            @Override
            public void success(String jsonStr) {
                showSuccess();
                // Rows are read from the "data_list" field of the response; a null or empty result
                // shows the empty view instead of setting data.
                List<PanAppDetailEntity> panAppDetailEntities = FastJsonTo.StringToList(getActivity(), jsonStr, PanAppDetailEntity.class, "data_list");
                if (panAppDetailEntities != null && panAppDetailEntities.size() > 0) {
                    adapter.setData(panAppDetailEntities);
                } else {
                    showEmpty("", 0);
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
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // The page is bumped before the request so the call asks for the next page; for example,
        // right after loadData it becomes 2.
        page++;
        HttpPost.getStringData(this, MyGoldApiPresent.GetSelfGpList("2", page), new SuccessLoadingListenter() {
            @Override
            public void success(String jsonStr) {
                List<PanAppDetailEntity> panAppDetailEntities = FastJsonTo.StringToList(getActivity(), jsonStr, PanAppDetailEntity.class, "data_list");
                if (panAppDetailEntities != null && panAppDetailEntities.size() > 0) {
                    adapter.addData(panAppDetailEntities);
                    xRecyclerView.loadMoreComplete();
                } else {
                    // An empty page ends paging; loadData is the only place in this class that
                    // clears this flag.
                    xRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                // Rolling the counter back makes the next scroll retry the same page instead of
                // skipping it; for example, page 3 fails, goes back to 2, and the next scroll asks
                // for 3 again.
                page--;
                xRecyclerView.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * 详情页返回后重新加载列表
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110 && resultCode == 111) {
            loadData();
        }
    }
}
