package com.hr.chaoxiaoyiban.ui.activity.schoolpass;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.CampusPassApiPresent;
import com.hr.chaoxiaoyiban.entity.HomeListEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

import java.util.List;

/**
 * Campus notices (label 100): those the user received or published, paged, as home-list items of
 * type 4 (ad_value the notice id, name its label); a tap opens SchoolPassDetailActivity.
 */
public class SchoolPassActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    private XRecyclerView xRecyclerView;
    private SimpleRecAdapter<HomeListEntity, RecyclerView.ViewHolder> adapter;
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
        toolbarTitle.setText(R.string.school_pass);
        xRecyclerView = findViewById(R.id.xRecyclerView_campuspass);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.setLoadingListener(this);
        adapter = new SimpleRecAdapter<HomeListEntity, RecyclerView.ViewHolder>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.item_school_pass;
            }

            @Override
            public RecyclerView.ViewHolder newViewHolder(View itemView) {
                return new RecyclerView.ViewHolder(itemView) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                final HomeListEntity item = data.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_school_pass_title)).setText(item.getTitle());
                ((TextView) holder.itemView.findViewById(R.id.tv_school_pass_label)).setText(item.getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("NOTICEID", item.getAd_value());
                        bundle.putString("LABELNAME", item.getName());
                        bundle.putString("ISPUBLISHER", item.getIs_publisher() + "");
                        readyGo(SchoolPassDetailActivity.class, bundle);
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
        HttpPost.getStringData(this, CampusPassApiPresent.getSchoolPassList(page), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                showSuccess();
                List<HomeListEntity> rows = FastJsonTo.StringToList(mContext, json, HomeListEntity.class);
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
