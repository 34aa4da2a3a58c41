/*
 * Lists the user's own entries of list type "3" page by page and opens an info screen for a tapped
 * row. loadData fetches page 1 and replaces the adapter's rows, while onLoadMore appends further
 * pages using the shared page counter. The tapped row's index is kept in position. When the info
 * screen returns result 111, that row is removed locally instead of reloading the list.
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
import com.hr.chaoxiaoyiban.entity.MyGoldListItem;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.activity.mywashgold.MyFleaMarketInfoActivity;
import com.hr.chaoxiaoyiban.ui.activity.mywashgold.adapter.MyFleaMarkAdapter;
import com.hr.chaoxiaoyiban.ui.base.BaseFragment;

import java.util.List;

public class FleaMarketFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    MyFleaMarkAdapter adapter;
    /**
     * Index of the row last opened; onActivityResult removes the row at this index.
     */
    private int position = 0;
    int page = 1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.xrecyclerview;
    }

    @Override
    protected void initViewsAndEvents() {
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Pull-to-refresh is off, which is why onRefresh does nothing.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingListener(this);
        adapter = new MyFleaMarkAdapter(getActivity());
        xRecyclerView.setAdapter(adapter);
        adapter.setOnCloseListener(new MyFleaMarkAdapter.onCloseListener() {
            @Override
            public void onDelete(int p) {
                position = p;
                Bundle bundle = new Bundle();
                bundle.putString("id",adapter.getDataSource().get(p).getId());
                // Request code 110 pairs with result code 111 in onActivityResult.
                readyGoForResult(MyFleaMarketInfoActivity.class, 110,bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        HttpPost.getStringData(this, MyGoldApiPresent.GetSelfGpList("3", 1), new SuccessLoadingListenter() {
            @Override
            public void success(String jsonStr) {
                showSuccess();
                // Rows come from the "data_list" field; a null or empty result shows the empty
                // view and leaves the adapter unchanged.
                List<MyGoldListItem> list = FastJsonTo.StringToList(getActivity(), jsonStr, MyGoldListItem.class, "data_list");
                if (list != null && list.size() > 0) {
                    adapter.setData(list);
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
        // Advanced before the request; fail rolls it back so the next scroll retries the same
        // page.
        page++;
        HttpPost.getStringData(this, MyGoldApiPresent.GetSelfGpList("3", page), new SuccessLoadingListenter() {
            @Override
            public void success(String jsonStr) {
                List<MyGoldListItem> list = FastJsonTo.StringToList(getActivity(), jsonStr, MyGoldListItem.class, "data_list");
                if (list != null && list.size() > 0) {
                    adapter.addData(list);
                    xRecyclerView.loadMoreComplete();
                } else {
                    // An empty page stops further load-more calls.
                    xRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                page--;
                xRecyclerView.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * 删除
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110 && resultCode == 111) {
            // The size check stops remove from going out of range when position is no longer a
            // valid index; for example, position 3 with only 3 rows left removes nothing.
            if (adapter.getDataSource().size() > position) {
                adapter.getDataSource().remove(position);
                adapter.notifyDataSetChanged();
                // Removing the last row switches to the empty view, as loadData does for an empty
                // first page.
                if (adapter.getDataSource().size() == 0) {
                    showEmpty("", 0);
                }
            }
        }
    }
}
