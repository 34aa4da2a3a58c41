/*
 * Shows the super-school activity list, fetched in pages from
 * ActivityApiPresent.GetSurperActivityByPage and parsed from the "superSchoolAct" key. loadData
 * loads page 1 and drives the fragment's loading, success, empty and error states. onRefresh
 * reloads page 1 behind the pull header, and onLoadMore appends the next page. The three share the
 * page field, which holds the last page requested. Taps are routed by onItemClick, which the
 * fragment implements for the adapter.
 */
package com.hr.chaoxiaoyiban.ui.activity.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.ActivityApiPresent;
import com.hr.chaoxiaoyiban.entity.NewsEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.activity.other.WebH5ViewActivity;
import com.hr.chaoxiaoyiban.ui.base.BaseFragment;

import java.util.List;

/**
 * 活动
 */

public class ActivitiesFragmentSuperSchool extends BaseFragment implements XRecyclerView.LoadingListener, ActivitiesItemAdapter.onItemClickListener {
    @BindView(R.id.recyclerView_fragment_list)
    XRecyclerView recyclerView_fragment_list;
    /**
     * Set by the one-argument constructor or by onAttach; it is also the context handed to
     * FastJsonTo for parsing.
     */
    private Context context;
    ActivitiesItemAdapter newsItemAdapter;
    /**
     * Page number of the last request; reset to 1 by loadData and onRefresh and raised by
     * onLoadMore.
     */
    private int page = 1;

    public ActivitiesFragmentSuperSchool(Context context) {
        super();
        this.context = context;
    }

    /** For the framework's re-creation; the context then comes from onAttach. */
    public ActivitiesFragmentSuperSchool() {
        super();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_activities;
    }

    @Override
    protected void initViewsAndEvents() {
        recyclerView_fragment_list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        //设置上拉加载监听
        recyclerView_fragment_list.setLoadingListener(this);
        newsItemAdapter = new ActivitiesItemAdapter(context);
        recyclerView_fragment_list.setAdapter(newsItemAdapter);
        // The fragment itself is the click listener, so onItemClick below reads from this same
        // adapter.
        newsItemAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void loadData() {
        // Resetting here lets a repeated loadData start over from the first page.
        page = 1;
        HttpPost.getStringData(this, ActivityApiPresent.GetSurperActivityByPage(page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                // showSuccess comes before parsing, so an empty result then switches straight to
                // the empty state.
                showSuccess();
                List<NewsEntity> list = FastJsonTo.StringToList(context, result, NewsEntity.class, "superSchoolAct");
                if (list != null && list.size() > 0) {
                    // setData replaces the adapter's contents, so a first load never keeps rows
                    // from earlier pages.
                    newsItemAdapter.setData(list);
                } else {
                    showEmpty(getString(R.string.empty_activities), 0);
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
        page = 1;
        // Unlike loadData, before() does nothing here, so the list stays on screen during the pull
        // refresh and no loading state covers it.
        HttpPost.getStringData(this, ActivityApiPresent.GetSurperActivityByPage(page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<NewsEntity> list = FastJsonTo.StringToList(context, result, NewsEntity.class, "superSchoolAct");
                if (list != null && list.size() > 0) {
                    newsItemAdapter.setData(list);
                } else {
                    showEmpty(getString(R.string.empty_activities), 0);
                }
                // refreshComplete runs on both success and failure, so the refresh header is
                // always closed once the request answers.
                recyclerView_fragment_list.refreshComplete();
            }

            @Override
            public void fail(String error) {
                showError(error);
                recyclerView_fragment_list.refreshComplete();
            }

            @Override
            public void before() {
            }
        });

    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request. After page 1 has loaded, the first load-more
        // asks for page 2, the next for page 3. A failed request steps it back.
        HttpPost.getStringData(this, ActivityApiPresent.GetSurperActivityByPage(++page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<NewsEntity> list = FastJsonTo.StringToList(context, result, NewsEntity.class, "superSchoolAct");
                if (list != null && list.size() > 0) {
                    // addData appends the page below the rows already shown, where setData in the
                    // other two paths replaces them.
                    newsItemAdapter.addData(list);
                    recyclerView_fragment_list.loadMoreComplete();
                } else {
                    // An empty page ends paging for the list; page keeps its raised value here.
                    recyclerView_fragment_list.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
                // Stepping page back means the next load-more asks for the same page again; for
                // example, a failure while asking for page 3 leaves page at 2, and the retry asks
                // for 3.
                page--;
                recyclerView_fragment_list.loadMoreComplete();
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // Unlike the school fragment, is_raffle is not checked. An item with is_vote 1, is_attend
        // 0 and is_raffle 1 opens the vote screen here, while the school fragment sends it on to
        // the answer check.
        if (1 == newsItemAdapter.getDataSource().get(position).getIs_vote() && newsItemAdapter.getDataSource().get(position).getIs_attend() == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("id", newsItemAdapter.getDataSource().get(position).getId());
            readyGo(ActivitiesVote1Activity.class, bundle);
        } else if (1 == newsItemAdapter.getDataSource().get(position).getIs_answer()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", newsItemAdapter.getDataSource().get(position).getId());
            readyGo(AnswerActivity.class, bundle);
        } else {
            if (!TextUtils.isEmpty(newsItemAdapter.getDataSource().get(position).getSpecial_type()) && "music".equals(newsItemAdapter.getDataSource().get(position).getSpecial_type())) {
                // music items are not opened
            } else {
                Bundle bundle = new Bundle();
                // ad_link goes to the web screen under "url", as in the school fragment.
                bundle.putString("url", newsItemAdapter.getDataSource().get(position).getAd_link());
                readyGo(WebH5ViewActivity.class, bundle);

            }

        }
    }
}
