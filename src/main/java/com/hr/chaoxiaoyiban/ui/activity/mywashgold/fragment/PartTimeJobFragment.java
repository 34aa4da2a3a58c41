/*
 * Pages through the user's part-time jobs. loadData starts again at page 1, and each load-more
 * asks for the next page. In every callback the shared page field decides whether the reply
 * replaces the list, is appended to it or ends paging. Tapping a row opens
 * PartTimeJobDetailsActivity with that job's id.
 */
package com.hr.chaoxiaoyiban.ui.activity.mywashgold.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.MyGoldApiPresent;
import com.hr.chaoxiaoyiban.entity.PartTimeJobEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.activity.mywashgold.adapter.MyPartTimeJobAdapter;
import com.hr.chaoxiaoyiban.ui.activity.washgold.PartTimeJobDetailsActivity;
import com.hr.chaoxiaoyiban.ui.base.BaseFragment;

import java.util.List;

/** The part-time jobs the user signed up for (GetSelfGpList type "1"), paged by load-more; a row opens the job. */
public class PartTimeJobFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    private XRecyclerView xRecyclerView;
    private MyPartTimeJobAdapter adapter;
    /**
     * The page the current request asks for. Page 1 is the first page, and only it drives the
     * full-screen loading, empty and error states.
     */
    private int page = 1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.xrecyclerview;
    }

    @Override
    protected void initViewsAndEvents() {
        xRecyclerView = getView().findViewById(R.id.xRecyclerView);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-to-refresh is off, which is why onRefresh does nothing; new pages come only through
        // load-more.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingListener(this);
        adapter = new MyPartTimeJobAdapter(getActivity());
        xRecyclerView.setAdapter(adapter);
        adapter.setOnDetailsListener(new MyPartTimeJobAdapter.onDetailsListener() {
            @Override
            public void onDetails(int p) {
                Bundle bundle = new Bundle();
                bundle.putString("id", adapter.getDataSource().get(p).getId());
                readyGo(PartTimeJobDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        load();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        page++;
        load();
    }

    private void load() {
        HttpPost.getStringData(this, MyGoldApiPresent.GetSelfGpList("1", page), new SuccessLoadingListenter() {
            @Override
            public void before() {
                if (page == 1) {
                    showLoading();
                }
            }

            @Override
            public void success(String jsonStr) {
                List<PartTimeJobEntity> list = FastJsonTo.StringToList(getActivity(), jsonStr, PartTimeJobEntity.class, "data_list");
                // A first-page reply replaces the rows, and a null or empty one shows the empty
                // state. A later page with rows is appended; an empty or null later page marks the
                // list as having no more.
                if (page == 1) {
                    showSuccess();
                    adapter.setData(list);
                    if (list == null || list.isEmpty()) {
                        showEmpty("", 0);
                    }
                } else if (list != null && list.size() > 0) {
                    adapter.addData(list);
                    xRecyclerView.loadMoreComplete();
                } else {
                    xRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                if (page == 1) {
                    showError(error);
                } else {
                    // Rolls the counter back so the next load-more asks for the same page again.
                    // For example, a failed page 3 sets page back to 2, and the next scroll
                    // requests page 3 again.
                    page--;
                    xRecyclerView.loadMoreComplete();
                }
            }
        });
    }
}
