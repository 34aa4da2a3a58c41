/*
 * Lists the style items of the label given as argument "label_id", one page at a time, and opens
 * the detail screen for a tapped item. loadData starts again at page 1, and the first answer fills
 * the list or shows the empty or error screen. Each scroll to the end raises page and appends the
 * next answer, and an empty page ends paging. page is the only state the two paths share, so it
 * must be set before load runs.
 */
package com.hr.chaoxiaoyiban.ui.activity.style;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.StyleApiPresent;
import com.hr.chaoxiaoyiban.entity.NewsEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.activity.activities.ActivitiesItemAdapter;
import com.hr.chaoxiaoyiban.ui.base.BaseFragment;

import java.util.List;

/**
 * One sub-label tab of StyleLabelActivity: the style items of argument "label_id", paged; an item
 * opens StyleDetailActivity.
 */
public class StyleLabelFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    private XRecyclerView recyclerView_fragment_list;

    private ActivitiesItemAdapter adapter;
    /**
     * Page number sent with the request: 1 for the first screen, raised by one before each
     * load-more request, so the third scroll to the end asks for page 4.
     */
    private int page = 1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_activities;
    }

    @Override
    protected void initViewsAndEvents() {
        recyclerView_fragment_list = getView().findViewById(R.id.recyclerView_fragment_list);
        recyclerView_fragment_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView_fragment_list.setLoadingListener(this);
        // Pull to refresh is off, which is why onRefresh is empty; only loading more at the bottom
        // sends requests.
        recyclerView_fragment_list.setPullRefreshEnabled(false);
        adapter = new ActivitiesItemAdapter(getActivity());
        recyclerView_fragment_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new ActivitiesItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // The detail screen reads the item's id under the key "mien_id"; position indexes
                // the adapter's current list.
                bundle.putString("mien_id", adapter.getDataSource().get(position).getId());
                readyGo(StyleDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        load(true);
    }

    private void load(final boolean first) {
        HttpPost.getStringData(this, StyleApiPresent.getMienListParams(getArguments().getString("label_id"), page), new SuccessLoadingListenter() {
            @Override
            public void before() {
                // Only the first page covers the screen with the loading view; later pages rely on
                // the list's footer.
                if (first) {
                    showLoading();
                }
            }

            @Override
            public void success(String result) {
                List<NewsEntity> list = FastJsonTo.StringToList(getActivity(), result, NewsEntity.class, "mien");
                if (first) {
                    showSuccess();
                    if (list == null || list.size() == 0) {
                        showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                    } else {
                        adapter.setData(list);
                    }
                } else if (list == null || list.size() == 0) {
                    // An empty later page means nothing is left, so the list stops asking for
                    // more.
                    recyclerView_fragment_list.setNoMore(true);
                } else {
                    adapter.addData(list);
                    recyclerView_fragment_list.loadMoreComplete();
                }
            }

            @Override
            public void fail(String error) {
                if (first) {
                    showError(error);
                } else {
                    // Ends the footer's loading state so another scroll can try again; the rows
                    // already shown stay.
                    recyclerView_fragment_list.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        page++;
        load(false);
    }
}
