/*
 * Shows one paged list of the user's comment entries, fetched with ApiPresent.getMyComment and
 * parsed into NewsEntity rows, and opens a tapped entry's link in WebH5ViewActivity.
 * initViewsAndEvents registers this fragment as the XRecyclerView's loading listener and sets a
 * MyPraiseAdapter built over entityList. loadData, onRefresh and onLoadMore then fill that list.
 * The first two request page 1 and replace the rows, while onLoadMore requests the next page and
 * appends. The page field is the cursor they share: the first two reset it to 1, and each
 * load-more raises it before its request.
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

public class CommentsEmploymentFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView_my_praise)
    XRecyclerView xRecyclerView_list;
    /**
     * Created only once; the null check in initViewsAndEvents keeps it if the view is built again.
     */
    private MyPraiseAdapter adapter;
    /**
     * Rows behind the list: a first-page success clears and refills it, and a load-more success
     * appends to it.
     */
    private List<NewsEntity> entityList = new ArrayList<>();
    /**
     * Last page requested: 1 after loadData or onRefresh, then 2, 3 and so on with each load-more.
     */
    private int page = 1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_praise;
    }

    @Override
    protected void initViewsAndEvents() {
        xRecyclerView_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // With this fragment as listener, pull-to-refresh calls onRefresh and reaching the end
        // calls onLoadMore.
        xRecyclerView_list.setLoadingListener(this);

        // Reusing an existing adapter also keeps the rows already loaded when the view is
        // re-created.
        if (adapter == null) {
            adapter = new MyPraiseAdapter(entityList);
        }
        xRecyclerView_list.setAdapter(adapter);


        adapter.setOnItemClickListener(new MyPraiseAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // The tapped position is used as an index into entityList, and that entry's
                // link_url goes to the web page under the key "url".
                bundle.putString("url", entityList.get(position).getLink_url());
                readyGo(WebH5ViewActivity.class, bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        // Reset first so that a later load-more continues from page 2.
        page = 1;
        // Asks for page 1 directly. Only this first load shows the loading state in before().
        HttpPost.getStringData(this, ApiPresent.getMyComment(2, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                // The list is cleared only on success, so a failed reload leaves the old rows in
                // place.
                entityList.clear();
                List<NewsEntity> lists = FastJsonTo.StringToList(getActivity(), data, NewsEntity.class);
                if (lists != null && lists.size() > 0) {
                    entityList.addAll(lists);
                }else {
                    // A null or empty parse result shows the empty state. The cleared list is
                    // still notified below.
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
        // Makes the same page-1 request as loadData, but with no loading view. refreshComplete
        // stops the pull indicator on both success and failure.
        HttpPost.getStringData(this, ApiPresent.getMyComment(2, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                xRecyclerView_list.refreshComplete();
                entityList.clear();
                List<NewsEntity> lists = FastJsonTo.StringToList(getActivity(), data, NewsEntity.class);
                if (lists != null && lists.size() > 0) {
                    entityList.addAll(lists);
                }else {
                    showEmpty(getString(R.string.not_data),R.mipmap.icon_empty);
                }
                adapter.notifyDataSetChanged();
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
        // Raised before the request, for example from 1 to 2 after the first load. fail() takes it
        // back.
        page++;
        HttpPost.getStringData(this, ApiPresent.getMyComment(2, page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                List<NewsEntity> lists = FastJsonTo.StringToList(getActivity(), data, NewsEntity.class);
                if (lists != null && lists.size() > 0) {
                    entityList.addAll(lists);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();
                } else {
                    // An empty or unparseable page marks the end, so no further load-more fires,
                    // and the rows already shown stay.
                    xRecyclerView_list.setNoMore(true);
                }
            }

            @Override
            public void before() {

            }

            @Override
            public void fail(String error) {
                // A failure steps the page back, so the next load-more asks for it again, and stops
                // the footer. Loaded rows stay as they are.
                page--;
                xRecyclerView_list.loadMoreComplete();
            }
        });

    }
}
