/*
 * Lists the user's comment entries from ApiPresent.getMyComment, with 4 as the first argument on
 * every request, through a MyPraiseAdapter. A tap opens MicroTopicDetailActivity for the entry's
 * id. initViewsAndEvents wires the XRecyclerView to this fragment's refresh and load-more
 * callbacks. loadData and onRefresh fetch page 1 and replace entityList, while onLoadMore fetches
 * the next page and appends. The page field is the cursor shared by all three.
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
import com.hr.chaoxiaoyiban.ui.activity.microtopic.MicroTopicDetailActivity;
import com.hr.chaoxiaoyiban.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CommentsMicroTopicFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView_my_praise)
    XRecyclerView xRecyclerView_list;
    /**
     * Created once; the null check in initViewsAndEvents keeps it, and its rows, when the view is
     * rebuilt.
     */
    private MyPraiseAdapter adapter;
    /**
     * Rows behind the list, replaced on page-1 success and extended on load-more success.
     */
    private List<NewsEntity> entityList = new ArrayList<>();
    /**
     * Page last requested: reset to 1 by loadData and onRefresh, raised by each load-more.
     */
    private int page = 1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_praise;
    }

    @Override
    protected void initViewsAndEvents() {
        xRecyclerView_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Pull-to-refresh then calls onRefresh, and reaching the end of the list calls onLoadMore.
        xRecyclerView_list.setLoadingListener(this);

        if (adapter == null) {
            adapter = new MyPraiseAdapter(entityList);
        }

        xRecyclerView_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyPraiseAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // Unlike link-based lists, passes the tapped entry's id under "topic_id", taken
                // from entityList at the clicked position.
                bundle.putString("topic_id", entityList.get(position).getId());
                readyGo(MicroTopicDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        // Reset so that the next load-more asks for page 2.
        page = 1;
        HttpPost.getStringData(this, ApiPresent.getMyComment(4, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                // Cleared only on success, so a failed load leaves earlier rows visible.
                entityList.clear();
                List<NewsEntity> lists = FastJsonTo.StringToList(getActivity(), data, NewsEntity.class);
                if (lists != null && lists.size() > 0) {
                    entityList.addAll(lists);
                }else{
                    showEmpty(getString(R.string.not_data),R.mipmap.icon_empty);
                }
                // Notified in both branches, so rows removed by clear() disappear too.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void before() {
                // The loading state appears only on this first load, not on refresh or load-more.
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
        // Repeats the page-1 request without a loading view. refreshComplete stops the pull
        // indicator on success and on failure.
        HttpPost.getStringData(this, ApiPresent.getMyComment(4, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                entityList.clear();
                List<NewsEntity> lists = FastJsonTo.StringToList(getActivity(), data, NewsEntity.class);
                if (lists != null && lists.size() > 0) {
                    entityList.addAll(lists);
                }else{
                    // A null or empty page 1 shows the empty view after the old rows were cleared.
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
        // for example 2 after the first load. fail() takes it back.
        HttpPost.getStringData(this, ApiPresent.getMyComment(4, ++page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                List<NewsEntity> lists = FastJsonTo.StringToList(getActivity(), data, NewsEntity.class);
                if (lists != null && lists.size() > 0) {
                    entityList.addAll(lists);
                    adapter.notifyDataSetChanged();
                    xRecyclerView_list.loadMoreComplete();
                } else {
                    // An empty or unparseable page switches the footer to no-more, so onLoadMore
                    // stops firing.
                    xRecyclerView_list.setNoMore(true);
                }
            }

            @Override
            public void before() {

            }

            @Override
            public void fail(String error) {
                // A failure steps the page back, so the next load-more asks for it again, and stops
                // the footer. entityList is unchanged.
                page--;
                xRecyclerView_list.loadMoreComplete();
            }
        });
    }
}
