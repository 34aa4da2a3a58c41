/*
 * Lists the user's comment entries from ApiPresent.getMyComment, with 3 as the first argument on
 * every request, and opens a tapped entry's link_url in WebH5ViewActivity. initViewsAndEvents
 * attaches a MyPraiseAdapter over entityList and makes this fragment the XRecyclerView's refresh
 * and load-more listener. loadData and onRefresh both fetch page 1 and replace the rows.
 * onLoadMore fetches the next page and appends it. All three share the page field as their paging
 * cursor.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.ApiPresent;
import com.hr.chaoxiaoyiban.entity.NewsEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.activity.other.WebH5ViewActivity;
import com.hr.chaoxiaoyiban.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CommentsLearningFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView_my_praise)
    XRecyclerView xRecyclerView_list;
    /**
     * Kept across view re-creation by the null check below, together with the rows it shows.
     */
    private MyPraiseAdapter adapter;
    /**
     * Rows behind the list: page-1 successes replace them and load-more successes append to them.
     */
    private List<NewsEntity> entityList = new ArrayList<>();
    /**
     * Page last asked for. It is reset to 1 by loadData and onRefresh and raised by onLoadMore.
     */
    private int page = 1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_praise;
    }

    @Override
    protected void initViewsAndEvents() {
        xRecyclerView_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Routes pull-to-refresh to onRefresh and end-of-list scrolling to onLoadMore.
        xRecyclerView_list.setLoadingListener(this);
        if (adapter == null) {
            adapter = new MyPraiseAdapter(entityList);
        }
        xRecyclerView_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyPraiseAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // Indexes entityList by the tapped position and passes that entry's link_url under
                // "url".
                bundle.putString("url", entityList.get(position).getLink_url());
                readyGo(WebH5ViewActivity.class, bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        // Resetting here lets the next load-more ask for page 2.
        page = 1;
        HttpPost.getStringData(this, ApiPresent.getMyComment(3, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                // The old rows are dropped only once new data has arrived. On failure they stay.
                entityList.clear();
                List<NewsEntity> lists = FastJsonTo.StringToList(getActivity(), data, NewsEntity.class);
                if (lists != null && lists.size() > 0) {
                    entityList.addAll(lists);
                }else {
                    // A null or empty result shows the empty state, and the notify below clears
                    // the old rows from view.
                    showEmpty(getString(R.string.not_data),R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void before() {
                // Only the first load shows the loading state. Refresh and load-more keep the list
                // on screen.
                showLoading();
            }

            @Override
            public void fail(String error) {
                showError(error);
            }
        });

    }

    @Override
    public void onRefresh() {
        page = 1;
        // Repeats the page-1 request of loadData without a loading view. refreshComplete ends the
        // pull indicator whether the request succeeds or fails.
        HttpPost.getStringData(this, ApiPresent.getMyComment(3, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                entityList.clear();
                List<NewsEntity> lists = FastJsonTo.StringToList(getActivity(), data, NewsEntity.class);
                if (lists != null && lists.size() > 0) {
                    entityList.addAll(lists);
                }else {
                    showEmpty(getString(R.string.not_data),R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
                xRecyclerView_list.refreshComplete();
            }

            @Override
            public void before() {

            }

            @Override
            public void fail(String error) {
                showError(error);
                xRecyclerView_list.refreshComplete();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request, for example 1 to 2 on the first load-more.
        page++;
        HttpPost.getStringData(this, ApiPresent.getMyComment(3, page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                List<NewsEntity> lists = FastJsonTo.StringToList(getActivity(), data, NewsEntity.class);
                if (lists != null && lists.size() > 0) {
                    entityList.addAll(lists);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();
                } else {
                    // Nothing more to load: the footer is set to its no-more state so onLoadMore
                    // stops firing.
                    xRecyclerView_list.setNoMore(true);
                }
            }

            @Override
            public void before() {

            }

            @Override
            public void fail(String error) {
                // The page steps back, so the next load-more asks for it again, and the footer
                // stops. entityList is untouched.
                page--;
                xRecyclerView_list.loadMoreComplete();
            }
        });
    }
}
