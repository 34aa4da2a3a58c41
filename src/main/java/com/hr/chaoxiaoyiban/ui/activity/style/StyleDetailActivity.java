/*
 * Detail page of one style item identified by mien_id. initViewsAndEvents inflates a header once
 * and places it above a comment list. loadData parses one answer twice: first as the item that
 * fills the header texts and web view, then for its "comments" array, which replaces the list
 * contents. Praise and avatar callbacks from the adapter arrive as a position into comments.
 * Praise posts to the server and swaps in the returned comment; the avatar opens
 * DynamicStateActivity for the comment's writer.
 */
package com.hr.chaoxiaoyiban.ui.activity.style;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.StyleApiPresent;
import com.hr.chaoxiaoyiban.entity.AnnouncementEntity;
import com.hr.chaoxiaoyiban.entity.StyleDetailCommentEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessListenter;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.activity.my.DynamicStateActivity;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.ToastUtil;
import com.hr.chaoxiaoyiban.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * One style item (extra "mien_id"): its title, author, date and HTML content above its comments
 * (StyleDetailAdapter): a comment's praise goes to the server, its avatar opens its writer's page.
 */
public class StyleDetailActivity extends BaseActivity implements StyleDetailAdapter.onClickPraiseListener {
    XRecyclerView xRecyclerView_style_detail;
    LinearLayout llIsCanComment;
    TextView tv_style_detail_comment;
    ImageView ivPraise;
    ImageView ivCollection;
    ImageView ivForward;
    RelativeLayout rlStyleDetailTop;
    ImageView ivBack;

    /**
     * Read from extras before loadData uses it as the item id in the request.
     */
    private String mienId;
    /**
     * Inflated once with no parent and given to the list as a header; loadData writes into its
     * child views on every success.
     */
    private View header;
    private StyleDetailAdapter adapter;
    /**
     * Cleared and refilled in place by loadData and edited per row by onClick; adapter positions
     * index into it.
     */
    private ArrayList<StyleDetailCommentEntity> comments = new ArrayList<>();

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_style_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mienId = extras.getString("mien_id");
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        xRecyclerView_style_detail.setLayoutManager(new LinearLayoutManager(this));
        // Refresh and paging are off, so the page loads once through loadData.
        xRecyclerView_style_detail.setPullRefreshEnabled(false);
        xRecyclerView_style_detail.setLoadingMoreEnabled(false);
        header = View.inflate(this, R.layout.header_style_detail, null);
        xRecyclerView_style_detail.addHeaderView(header);
        adapter = new StyleDetailAdapter();
        adapter.setList(comments);
        adapter.setOnClickPraiseListener(this);
        xRecyclerView_style_detail.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, StyleApiPresent.getMienDetailParams(mienId), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String result) {
                showSuccess();
                AnnouncementEntity item = FastJsonTo.StringToObject(StyleDetailActivity.this, result, AnnouncementEntity.class);
                // When the answer yields no item, the empty state is shown and neither the header
                // nor the comments are touched.
                if (item == null) {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                    return;
                }
                ((TextView) header.findViewById(R.id.tv_title)).setText(item.getTitle());
                ((TextView) header.findViewById(R.id.tv_school_name)).setText(item.getAdd_user_name());
                ((TextView) header.findViewById(R.id.tv_date)).setText(item.getPub_date());
                Utils.showWebView(header.findViewById(R.id.wb_style_detail_head), item.getContent());
                List<StyleDetailCommentEntity> list = FastJsonTo.StringToList(StyleDetailActivity.this, result, StyleDetailCommentEntity.class, "comments");
                // Clearing before adding makes a later load replace the old comments instead of
                // doubling them. A missing comments array leaves the list empty.
                comments.clear();
                if (list != null) {
                    comments.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String error) {
                showError(error);
            }
        });
    }

    /** Praise of comment position; the row then shows the server's count. */
    @Override
    public void onClick(final int position) {
        // position is final so the callback can use it. It is applied to comments when the answer
        // arrives, so the row replaced is whichever one holds that index at that time.
        HttpPost.getDataDialog(this, StyleApiPresent.getPraiseCommentParams(comments.get(position).getId()), new SuccessListenter() {
            @Override
            public void success(String result) {
                StyleDetailCommentEntity praised = FastJsonTo.StringToObject(StyleDetailActivity.this, result, StyleDetailCommentEntity.class);
                // A null parse leaves the row unchanged and shows nothing; a failure shows the
                // error text as a short toast.
                if (praised != null) {
                    comments.set(position, praised);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(StyleDetailActivity.this, error);
            }
        });
    }

    /** The comment writer's page. */
    @Override
    public void lookPersonalInfo(int position) {
        Bundle bundle = new Bundle();
        // The writer's id and user type both come from the comment at this position and go under
        // TO_SEEPEOPLE_ID and TO_SEEPEOPLE_IDENTITY.
        bundle.putString("TO_SEEPEOPLE_ID", comments.get(position).getUser_id());
        bundle.putString("TO_SEEPEOPLE_IDENTITY", comments.get(position).getUser_type());
        readyGo(DynamicStateActivity.class, bundle);
    }
}
