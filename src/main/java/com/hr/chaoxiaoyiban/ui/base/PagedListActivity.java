/*
 * Subclasses pass a title, a row layout and a row class to the constructor, and supply
 * request(page) and bind. initViewsAndEvents shows the title bar and builds an adapter that
 * inflates itemLayout and hands each row to bind; loadData starts with onRefresh. Each response is
 * parsed into rows of rowClass. Page 1 replaces the adapter's data and ends the refresh, while
 * later pages are appended. A null or empty page turns off load-more.
 */
package com.hr.chaoxiaoyiban.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.http.ApiRequest;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;

import java.util.List;

/** A titled list of the server's rows, paged: refresh starts at page 1, load-more asks the next page until one comes back empty. */
public abstract class PagedListActivity<T> extends BaseActivity implements XRecyclerView.LoadingListener {
    /**
     * Fixed for each subclass through the constructor and used in initViewsAndEvents and load.
     */
    private final int titleRes, itemLayout;
    private final Class<T> rowClass;
    private XRecyclerView xRecyclerView;
    private SimpleRecAdapter<T, RecyclerView.ViewHolder> adapter;
    /**
     * 1-based page of the latest request; onRefresh and onLoadMore set it, and success reads it
     * when the response arrives.
     */
    private int page = 1;

    protected PagedListActivity(int titleRes, int itemLayout, Class<T> rowClass) {
        this.titleRes = titleRes;
        this.itemLayout = itemLayout;
        this.rowClass = rowClass;
    }

    /** The request for one page. */
    protected abstract ApiRequest request(int page);

    /** Fills a row's view and its tap. */
    protected abstract void bind(View itemView, T item);

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getBaseContentViewLayout() {
        // A shared layout; it must contain xRecyclerView_campuspass, which initViewsAndEvents
        // looks up.
        return R.layout.fragment_schoolpass;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(titleRes);
        xRecyclerView = findViewById(R.id.xRecyclerView_campuspass);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.setLoadingListener(this);
        adapter = new SimpleRecAdapter<T, RecyclerView.ViewHolder>(this) {
            @Override
            public int getLayoutId() {
                return itemLayout;
            }

            @Override
            public RecyclerView.ViewHolder newViewHolder(View itemView) {
                // A bare holder; bind finds the row's child views in itemView itself.
                return new RecyclerView.ViewHolder(itemView) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bind(holder.itemView, data.get(position));
            }
        };
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        load();
    }

    @Override
    public void onLoadMore() {
        ++page;
        load();
    }

    private void load() {
        HttpPost.getStringData(this, request(page), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                showSuccess();
                List<T> rows = FastJsonTo.StringToList(mContext, json, rowClass);
                // Page 1 replaces the list and ends the pull-to-refresh spinner; any later page is
                // appended to what is shown.
                if (page == 1) {
                    adapter.setData(rows);
                    xRecyclerView.refreshComplete();
                } else {
                    adapter.addData(rows);
                }
                // An empty page, first or later, ends paging: if page 3 returns no rows, no-more
                // is set, and otherwise the load-more footer is closed so the next page can be
                // asked for.
                if (rows == null || rows.isEmpty()) {
                    xRecyclerView.setNoMore(true);
                } else {
                    xRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void fail(String error) {
                // Failure shows the error view, which hides the list even if earlier pages had
                // loaded.
                showError(error);
            }

            @Override
            public void before() {
            }
        });
    }
}
