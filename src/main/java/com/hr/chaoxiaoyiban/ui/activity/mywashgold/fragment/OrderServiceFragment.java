/*
 * Sets up a list screen with load-more but no pull-to-refresh, and makes no network request.
 * loadData resets the page counter and shows the empty view.
 */
package com.hr.chaoxiaoyiban.ui.activity.mywashgold.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.MyGoldListItem;
import com.hr.chaoxiaoyiban.ui.activity.mywashgold.adapter.MyOrderServiceAdapter;
import com.hr.chaoxiaoyiban.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderServiceFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    MyOrderServiceAdapter adapter;
    int page = 1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.xrecyclerview;
    }

    @Override
    protected void initViewsAndEvents() {
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingListener(this);
        adapter = new MyOrderServiceAdapter(getActivity());
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        page = 1;
        showEmpty("", 0);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        page++;
        // 占位数据，最多 50 条
        List<MyGoldListItem> list = new ArrayList<>();
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        // Nine null entries are appended per call while the adapter holds fewer than 50. Starting
        // from an empty adapter, the size goes 9, 18, 27, 36, 45, 54, and the next call sets
        // no-more.
        if (list.size() > 0 && adapter.getDataSource().size() < 50) {
            adapter.addData(list);
            xRecyclerView.loadMoreComplete();
        } else {
            xRecyclerView.setNoMore(true);
        }
    }
}
