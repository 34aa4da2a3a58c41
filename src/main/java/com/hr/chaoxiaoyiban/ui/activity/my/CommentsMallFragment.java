/*
 * Lists the user's shop comments from ShopApiPresent.GetYGComment, parsed into CommentsMallEntity
 * rows and shown through MyCommentsMallAdapter. A tap opens GoodsDetailsActivity for that row's
 * goods. initViewsAndEvents sets up the XRecyclerView with this fragment as its loading listener.
 * loadData and onRefresh fetch page 1 and replace entityList, and onLoadMore fetches the next page
 * and appends to it. The page field is the shared cursor. getFragment builds new instances with an
 * int "type" in their arguments.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.base.BaseAppManager;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.ShopApiPresent;
import com.hr.chaoxiaoyiban.entity.CommentsMallEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.activity.goods.GoodsDetailsActivity;
import com.hr.chaoxiaoyiban.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CommentsMallFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView_my_praise)
    XRecyclerView xRecyclerView_list;
    /**
     * Built once over entityList; the null check keeps it if the view is created again.
     */
    private MyCommentsMallAdapter adapter;
    /**
     * Rows behind the list: cleared and refilled on a page-1 success, appended to on a load-more
     * success.
     */
    private List<CommentsMallEntity> entityList = new ArrayList<>();
    /**
     * Page last requested. It is 1 after loadData or onRefresh and rises by one per load-more.
     */
    private int page = 1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_praise;
    }

    @Override
    protected void initViewsAndEvents() {
        xRecyclerView_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // This fragment receives both pull-to-refresh (onRefresh) and end-of-list (onLoadMore)
        // events.
        xRecyclerView_list.setLoadingListener(this);
        if (adapter == null) {
            adapter = new MyCommentsMallAdapter(entityList);
        }
        xRecyclerView_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyCommentsMallAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //关闭详情页面
                BaseAppManager.getAppManager().finishActivity(GoodsDetailsActivity.class);
                // Passes the tapped row's goods_id under the key "id", read from entityList at the
                // clicked position.
                Bundle bundle = new Bundle();
                bundle.putString("id", entityList.get(position).getGoods_id());
                readyGo(GoodsDetailsActivity.class,bundle);
            }
        });
    }

    /**
     * Hands the result straight to the base class; nothing here acts on it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void loadData() {
        // Reset so that the following load-more asks for page 2.
        page = 1;
        // Requests page 1; before() shows the loading state only for this initial load.
        HttpPost.getStringData(this, ShopApiPresent.GetYGComment(1), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                // Cleared only after a successful response, so a failed request keeps the rows on
                // screen.
                entityList.clear();
                List<CommentsMallEntity> entities = FastJsonTo.StringToList(getActivity(), data, CommentsMallEntity.class);
                if (entities != null && entities.size() > 0) {
                    entityList.addAll(entities);
                }else {
                    // A null or empty result shows the empty view, and the cleared list is still
                    // notified below.
                    showEmpty(getString(R.string.not_data),R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void before() {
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
        // Same page-1 request as loadData, with no loading view. refreshComplete runs in both
        // success and fail to stop the pull indicator.
        HttpPost.getStringData(this, ShopApiPresent.GetYGComment(1), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                // Replaces rather than appends, so a refresh never duplicates rows already shown.
                entityList.clear();
                List<CommentsMallEntity> entities = FastJsonTo.StringToList(getActivity(), data, CommentsMallEntity.class);
                if (entities != null && entities.size() > 0) {
                    entityList.addAll(entities);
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
        // ++page raises the field before the request is built, so the call asks for the new page,
        // for example 2 after the first load. fail() steps it back.
        HttpPost.getStringData(this, ShopApiPresent.GetYGComment(++page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                List<CommentsMallEntity> entities = FastJsonTo.StringToList(getActivity(), data, CommentsMallEntity.class);
                if (entities != null && entities.size() > 0) {
                    entityList.addAll(entities);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();
                } else {
                    // An empty or unparseable page sets the no-more state, and the loaded rows
                    // stay as they are.
                    xRecyclerView_list.setNoMore(true);
                }
            }

            @Override
            public void before() {

            }

            @Override
            public void fail(String error) {
                // A failure steps the page back, so the next load-more asks for it again, stops the
                // footer and leaves loaded rows in place.
                page--;
                xRecyclerView_list.loadMoreComplete();
            }
        });
    }

    /**
     * Returns a new CommentsMallFragment whose arguments bundle holds the given type under "type".
     */
    public static Fragment getFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        CommentsMallFragment fragment = new CommentsMallFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
