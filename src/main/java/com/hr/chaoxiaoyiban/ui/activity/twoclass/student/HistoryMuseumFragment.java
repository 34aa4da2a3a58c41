/*
 * Shows the two-class items of one label, page after page, as a list or a two-column grid chosen
 * once from the arguments. loadData asks for the current page and appends what comes back.
 * Scrolling to the end raises the page and calls it again, and an empty page stops further
 * loading. The empty-data view follows the adapter's total count, not the last page alone.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.student;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.TwoClassApiPresent;
import com.hr.chaoxiaoyiban.entity.TwoClassHomeEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.http.TwoClassHttpPost;
import com.hr.chaoxiaoyiban.ui.base.BaseFragment;
import com.hr.chaoxiaoyiban.utils.ToastUtil;

import java.util.List;

/** The two-class items of label "id" ("0" = all), paged; "type" "0" a list, otherwise a 2-column grid. */
public class HistoryMuseumFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    private XRecyclerView list;
    private View notData;
    private TwoClassHomeAdapter adapter;
    private String labelId;
    private int page;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_two_class_label;
    }

    @Override
    protected void initViewsAndEvents() {
        // A missing "id" argument falls back to "0", the same value the home screen passes.
        labelId = getArguments().getString("id", "0");
        page = 1;
        list = getView().findViewById(R.id.xRecyclerView_two_class_label);
        notData = getView().findViewById(R.id.ll_not_data);
        adapter = new TwoClassHomeAdapter(getActivity());
        // Any "type" other than "0", including none, gives the grid layout and adapter type 1.
        boolean asList = "0".equals(getArguments().getString("type"));
        adapter.setType(asList ? 0 : 1);
        list.setLayoutManager(asList ? new LinearLayoutManager(getActivity()) : new GridLayoutManager(getActivity(), 2));
        list.setPullRefreshEnabled(false);
        list.setLoadingListener(this);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> TwoClassHomeAdapter.open(getActivity(), adapter.getDataSource().get(position)));
    }

    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(getActivity(), TwoClassApiPresent.Index(labelId, page), new SuccessLoadingListenter() {
            @Override
            public void before() {
                // Only the first page covers the screen with the loading view.
                if (page == 1) showLoading();
            }

            @Override
            public void success(String json) {
                showSuccess();
                List<TwoClassHomeEntity> rows = FastJsonTo.StringToList(getActivity(), json, TwoClassHomeEntity.class, "list");
                if (rows != null && rows.size() > 0) {
                    adapter.addData(rows);
                    list.loadMoreComplete();
                } else {
                    list.setNoMore(true);
                }
                // Example: an empty first page leaves 0 rows and shows the empty view; an empty
                // third page after 20 rows keeps it hidden.
                notData.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void fail(String msg) {
                // Clears the loading view on failure too, and ends the footer's loading so another
                // scroll can retry.
                showSuccess();
                list.loadMoreComplete();
                ToastUtil.showShort(getActivity(), msg);
            }
        });
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        page++;
        loadData();
    }
}
