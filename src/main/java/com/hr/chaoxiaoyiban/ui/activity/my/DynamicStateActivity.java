/*
 * Loads a person's profile and posts page by page from getPersonDynamic into an XRecyclerView
 * whose header holds the avatar, name and signature. loadData and onRefresh restart at page 1, and
 * onLoadMore asks for the next page. Every answer goes through load, which on page 1 also fills
 * the header, clears the old rows and decides whether the bottom bar shows. The chat id read from
 * page 1 (imId) is what the add-friend and send-message taps use, so those act on the person only
 * after the first page has arrived.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.user.UserInfoFragment;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.ApiPresent;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.entity.NewsEntity;
import com.hr.chaoxiaoyiban.entity.UserEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import imsdk.ChatClient;

/**
 * A person's page: name and signature above their posts (paged), with add-friend and send-message
 * for anyone but oneself. Opened with TO_SEEPEOPLE_ID and TO_SEEPEOPLE_IDENTITY, or with code (the
 * chat id of a person's QR code).
 */
public class DynamicStateActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    LinearLayout ll_add_friends;
    RelativeLayout rl_bottom;
    ImageView iv_dynamic_back;
    LinearLayout ll_send_message;
    LinearLayout ll_bottom;
    XRecyclerView xRecyclerView_list;
    /**
     * userId, identity and code come from the extras; imId stays null until the first page's
     * answer sets it.
     */
    private String userId, identity, code, imId;
    private ImageView ivAvatar;
    private TextView tvName, tvSignature;
    private final List<NewsEntity> entityList = new ArrayList<>();
    private MyPraiseAdapter adapter;
    /**
     * The last page requested; onLoadMore increments it before asking.
     */
    private int page = 1;

    @Override
    protected void getBundleExtras(Bundle extras) {
        userId = extras.getString("TO_SEEPEOPLE_ID");
        identity = extras.getString("TO_SEEPEOPLE_IDENTITY");
        code = extras.getString("code");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_dynamic_state;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        // The header is inflated without a parent because addHeaderView places it in the list
        // itself.
        View head = LayoutInflater.from(this).inflate(R.layout.item_dynamic_state_head, null);
        ivAvatar = head.findViewById(R.id.iv_dynamic_state_avatar);
        tvName = head.findViewById(R.id.tv_dynamic_state_name);
        tvSignature = head.findViewById(R.id.tv_dynamic_state_signature);
        xRecyclerView_list.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView_list.addHeaderView(head);
        // Pull-to-refresh is off, so the list is fed only by loadData and load-more.
        xRecyclerView_list.setPullRefreshEnabled(false);
        xRecyclerView_list.setLoadingListener(this);
        adapter = new MyPraiseAdapter(entityList);
        xRecyclerView_list.setAdapter(adapter);
        // The bottom bar stays hidden until page 1 shows whose page this is.
        rl_bottom.setVisibility(View.GONE);
        iv_dynamic_back.setOnClickListener(this);
        ll_add_friends.setOnClickListener(this);
        ll_send_message.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        page = 1;
        load(page);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onLoadMore() {
        // For example, after page 1 the first load-more asks for page 2 and the next for page 3.
        load(++page);
    }

    /**
     * p is captured per call, so each callback knows which page it answers even after page has
     * moved on.
     */
    private void load(final int p) {
        HttpPost.getStringData(this, ApiPresent.getPersonDynamic(userId, identity, code, p), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                // Only page 1 carries the profile. Clearing the rows here makes a reload replace
                // the list instead of appending to it.
                if (p == 1) {
                    showSuccess();
                    UserEntity.UserInfo person = FastJsonTo.StringToObject(DynamicStateActivity.this, json, UserEntity.UserInfo.class);
                    imId = person.getApay_id();
                    tvName.setText(person.getNickname());
                    tvSignature.setText(person.getSignature());
                    ILFactory.getLoader().loadNet(ivAvatar, person.getHead(), new ILoader.Options(R.mipmap.head_icon));
                    // The bar with add-friend and send-message is hidden when imId equals
                    // Constants.APAY_ID and shown otherwise.
                    rl_bottom.setVisibility(imId.equals(Constants.APAY_ID) ? View.GONE : View.VISIBLE);
                    entityList.clear();
                }
                List<NewsEntity> rows = FastJsonTo.StringToList(DynamicStateActivity.this, json, NewsEntity.class, "list");
                // A missing or empty page ends paging through setNoMore. A non-empty page only
                // closes the load-more footer, so more pages can still be requested.
                if (rows != null && rows.size() > 0) {
                    entityList.addAll(rows);
                    xRecyclerView_list.loadMoreComplete();
                } else {
                    xRecyclerView_list.setNoMore(true);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String error) {
                // A failure on the first page replaces the screen with the error state. A later
                // failure only stops the load-more footer and keeps the rows already shown.
                if (p == 1) {
                    showError(error);
                } else {
                    xRecyclerView_list.loadMoreComplete();
                }
            }

            @Override
            public void before() {
                // The full-screen loading state is used only for page 1; later pages rely on the
                // list's own footer.
                if (p == 1) {
                    showLoading();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps are told apart by comparing the view with the bound fields.
        if (v == iv_dynamic_back) {
            finish();
        } else if (v == ll_add_friends) {
            UserInfoFragment.start(this, imId);
        } else if (v == ll_send_message) {
            ConversationActivity.start(this, new ChatClient.Conversation(ChatClient.SINGLE, imId));
        }
    }
}
