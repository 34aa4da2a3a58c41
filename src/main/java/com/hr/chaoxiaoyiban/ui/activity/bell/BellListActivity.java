package com.hr.chaoxiaoyiban.ui.activity.bell;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.ApiPresent;
import com.hr.chaoxiaoyiban.entity.BellEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.TextUtil;

import java.util.List;

/** The user's bell messages, newest first and paged; a tap opens BellDetailActivity with the message. */
public class BellListActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    private XRecyclerView xRecyclerView;
    private SimpleRecAdapter<BellEntity, RecyclerView.ViewHolder> adapter;
    private int page = 1;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_schoolpass;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.bell_notice_title);
        xRecyclerView = findViewById(R.id.xRecyclerView_campuspass);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.setLoadingListener(this);
        adapter = new SimpleRecAdapter<BellEntity, RecyclerView.ViewHolder>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.item_bell;
            }

            @Override
            public RecyclerView.ViewHolder newViewHolder(View itemView) {
                return new RecyclerView.ViewHolder(itemView) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final BellEntity item = data.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_bell_content)).setText(item.getContent());
                ((TextView) holder.itemView.findViewById(R.id.tv_bell_time)).setText(TextUtil.getBellTime(mContext, item.getAdd_date()));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("Bell_Entity", item);
                        readyGo(BellDetailActivity.class, bundle);
                    }
                });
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
        HttpPost.getStringData(this, ApiPresent.getBellList(page), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                showSuccess();
                List<BellEntity> rows = FastJsonTo.StringToList(mContext, json, BellEntity.class);
                if (page == 1) {
                    adapter.setData(rows);
                    xRecyclerView.refreshComplete();
                } else {
                    adapter.addData(rows);
                }
                if (rows == null || rows.isEmpty()) {
                    xRecyclerView.setNoMore(true);
                } else {
                    xRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }

            @Override
            public void before() {
            }
        });
    }
}
