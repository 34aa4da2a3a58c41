/*
 * Lists the user's comment records of one type, chosen by the "type" argument, with
 * pull-to-refresh and load-more. A tapped row is routed to a screen picked by that type and the
 * row's gp_type. loadData and onRefresh both fetch page 1 and replace the contents of entityList,
 * while onLoadMore appends later pages to it. The adapter is built over entityList itself, so
 * every change is made to that list and then shown with notifyDataSetChanged. getFragment creates
 * the fragment with its type in the arguments.
 */
package com.hr.chaoxiaoyiban.ui.activity.mywashgold.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.ApiPresent;
import com.hr.chaoxiaoyiban.entity.CommentsGoldEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.activity.mywashgold.ReleaseServiceJobActivity;
import com.hr.chaoxiaoyiban.ui.activity.mywashgold.ReleaseSeviceFleaInfoActivity;
import com.hr.chaoxiaoyiban.ui.activity.mywashgold.adapter.MyCommentsGoldAdapter;
import com.hr.chaoxiaoyiban.ui.activity.washgold.FleaMarketDetailActivity;
import com.hr.chaoxiaoyiban.ui.activity.washgold.PartTimeJobDetailsActivity;
import com.hr.chaoxiaoyiban.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CommentsGoldFragment extends BaseFragment implements XRecyclerView.LoadingListener {


    @BindView(R.id.xRecyclerView_my_praise)
    XRecyclerView xRecyclerView_list;
    /**
     * Owned by the fragment and shared with the adapter; it is cleared and refilled in place
     * rather than replaced, so the adapter keeps seeing the same list.
     */
    private List<CommentsGoldEntity> entityList = new ArrayList<>();
    private MyCommentsGoldAdapter adapter;
    /**
     * Last page requested; loadData and onRefresh reset it to 1 and onLoadMore moves it forward.
     */
    private int page = 1;
    /**
     * Stays -1 when no arguments are set; if arguments exist but have no "type" key, Bundle.getInt
     * yields 0.
     */
    private int type = -1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_praise;
    }

    @Override
    protected void initViewsAndEvents() {

        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        xRecyclerView_list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        xRecyclerView_list.setLoadingListener(this);
        // If this runs again on the same fragment instance, the existing adapter and the rows in
        // entityList are reused.
        if (adapter == null) {
            adapter = new MyCommentsGoldAdapter(entityList);
        }
        xRecyclerView_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyCommentsGoldAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int p) {

                Bundle bundle = new Bundle();
                bundle.putString("id",entityList.get(p).getId());
                // Type 5 opens the detail screens and any other type opens the release screens. In
                // both branches, gp_type "1" picks the job screen, and any other value, including
                // null, picks the flea-market screen.
                if (5 == type) {
                    if ("1".equals(entityList.get(p).getGp_type())) {
                        readyGo(PartTimeJobDetailsActivity.class, bundle);
                    } else {
                        readyGo(FleaMarketDetailActivity.class, bundle);
                    }
                } else if ("1".equals(entityList.get(p).getGp_type())) {
                    readyGo(ReleaseServiceJobActivity.class,bundle);
                } else {
                    readyGo(ReleaseSeviceFleaInfoActivity.class,bundle);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        page=1;
        HttpPost.getStringData(this, ApiPresent.getMyComment(type, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String jsonStr) {
                showSuccess();
                // The list is cleared before the new rows are added, so an empty page leaves no
                // old rows behind the empty view.
                entityList.clear();
                List<CommentsGoldEntity> list = FastJsonTo.StringToList(getActivity(), jsonStr, CommentsGoldEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();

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
        page = 1;
        // Same request as loadData but without the loading view; refreshComplete is called on both
        // success and failure so the pull indicator stops either way.
        HttpPost.getStringData(this, ApiPresent.getMyComment(type, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String jsonStr) {
                entityList.clear();
                List<CommentsGoldEntity> list = FastJsonTo.StringToList(getActivity(), jsonStr, CommentsGoldEntity.class);
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
                xRecyclerView_list.refreshComplete();
            }

            @Override
            public void fail(String error) {
                showError(error);
                xRecyclerView_list.refreshComplete();

            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request and decremented in fail, so a failed page is retried; for
        // example, page 2 fails, goes back to 1, and the next scroll asks for 2 again.
        page++;
        HttpPost.getStringData(this, ApiPresent.getMyComment(type, page), new SuccessLoadingListenter() {
            @Override
            public void success(String jsonStr) {

                List<CommentsGoldEntity> list = FastJsonTo.StringToList(getActivity(), jsonStr, CommentsGoldEntity.class);
                // A non-empty page is appended and shown; a null or empty one marks the end of the
                // list.
                if (list != null && list.size() > 0) {
                    entityList.addAll(list);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();
                } else {
                    // 已经全部加载完
                    xRecyclerView_list.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                page--;
                xRecyclerView_list.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * Creates the fragment with type stored in its arguments, where initViewsAndEvents reads it
     * before the first request is made.
     */
    public static Fragment getFragment(int type) {

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        CommentsGoldFragment fragment = new CommentsGoldFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
