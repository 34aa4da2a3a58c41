/*
 * Shows a paged list of announcements with pull-to-refresh and load-more. loadData and onRefresh
 * both fetch page 1 and replace listData, while onLoadMore fetches the next page and appends to
 * it. page holds the last page requested, and the adapter is always given the full listData.
 * Tapping an item opens AnnouncementDetailActivity with that item's id.
 */
package com.hr.chaoxiaoyiban.ui.activity.Announcement;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.AnnouncementApiPresent;
import com.hr.chaoxiaoyiban.entity.AnnouncementEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    /**
     * Created in initRecycleView; every callback below uses it, so initViewsAndEvents must run
     * before any load.
     */
    private AnnouncementItemAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Last page requested; loadData and onRefresh reset it to 1, and onLoadMore moves it forward.
     */
    private int page = 1;//当前页码
    /**
     * Holds every page loaded so far, in order; the same list object is passed to the adapter on
     * each update.
     */
    private ArrayList<AnnouncementEntity> listData = new ArrayList<>();
    @BindView(R.id.xRecyclerView_campuspass)
    XRecyclerView xRecyclerView_campuspass;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_schoolpass;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText("公告");

        initRecycleView();
    }

    @Override
    protected void loadData() {
        // Resets paging so the next load-more asks for page 2.
        page = 1;
        HttpPost.getStringData(this, AnnouncementApiPresent.getAnnouncementList(1), new SuccessLoadingListenter() {

            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String object) {
                showSuccess();
                // Cleared before parsing, so old entries never mix with the new first page.
                listData.clear();
                List<AnnouncementEntity> list = FastJsonTo.StringToList(AnnouncementListActivity.this, object, AnnouncementEntity.class);
                if (list == null || list.size() == 0) {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                } else {
                    listData.addAll(list);
                    adapter.setData(listData);
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }
        });
    }

    /**
     * Sets up the vertical list, makes this activity the refresh and load-more listener, and
     * attaches the adapter and its click handler.
     */
    public void initRecycleView() {

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        xRecyclerView_campuspass.setLayoutManager(linearLayoutManager);

        xRecyclerView_campuspass.setLoadingListener(this);

        adapter = new AnnouncementItemAdapter(this);
        xRecyclerView_campuspass.setAdapter(adapter);

        //itemView点击事件
        adapter.setOnItemClickListener(new AnnouncementItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, AnnouncementEntity item) {
                Bundle bundle = new Bundle();
                // Key read by AnnouncementDetailActivity.getBundleExtras.
                bundle.putString("ANNOUNCEMENT_ID", item.getId());
                readyGo(AnnouncementDetailActivity.class, bundle);
            }
        });
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        //联网请求
        page = 1;
        // Same request as loadData, but without the full-screen loading state, since the pull
        // indicator already shows progress.
        HttpPost.getStringData(this, AnnouncementApiPresent.getAnnouncementList(1), new SuccessLoadingListenter() {

            @Override
            public void before() {

            }

            @Override
            public void success(String object) {
                listData.clear();
                List<AnnouncementEntity> list = FastJsonTo.StringToList(AnnouncementListActivity.this, object, AnnouncementEntity.class);
                if (list == null || list.size() == 0) {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                } else {
                    listData.addAll(list);
                    adapter.setData(listData);
                }
                // Called after either branch so the pull indicator stops even when the page is
                // empty.
                xRecyclerView_campuspass.refreshComplete();
            }

            @Override
            public void fail(String error) {
                showError(error);
                // Also stops the indicator on failure; otherwise it would stay spinning.
                xRecyclerView_campuspass.refreshComplete();
            }
        });
    }

    // 上拉加载
    @Override
    public void onLoadMore() {
        // The pre-increment means that with page at 1 this requests page 2. A failed request steps
        // page back, so the next load-more asks for the same page again.
        HttpPost.getStringData(this, AnnouncementApiPresent.getAnnouncementList(++page), new SuccessLoadingListenter() {

            @Override
            public void before() {

            }

            @Override
            public void success(String object) {
                // Parsed the same way as the first page; a null or empty list means the end of the
                // data.
                List<AnnouncementEntity> list = FastJsonTo.StringToList(AnnouncementListActivity.this, object, AnnouncementEntity.class);
                if (list == null || list.size() == 0) {
                    // Marks the list as complete so no more load-more calls come; page keeps its
                    // incremented value (after an empty page 3, page stays 3).
                    xRecyclerView_campuspass.setNoMore(true);
                } else {
                    listData.addAll(list);
                    adapter.setData(listData);
                    // Ends the current load-more so the next scroll to the bottom can start
                    // another.
                    xRecyclerView_campuspass.loadMoreComplete();
                }
            }

            @Override
            public void fail(String error) {
                page--;
                xRecyclerView_campuspass.loadMoreComplete();
            }
        });
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    /**
     * Needs no extras; the list always starts from page 1.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
    }
}
