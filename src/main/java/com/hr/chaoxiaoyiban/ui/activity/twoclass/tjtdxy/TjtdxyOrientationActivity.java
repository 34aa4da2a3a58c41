/*
 * Shows the orientation-education course list for one label as a pull-to-refresh, load-more list.
 * The label id and a layout type arrive in the start bundle, and the type picks a single-column
 * list or a two-column grid. Initial load, refresh and load-more all request the same label
 * endpoint with the current page, and all share dataList, which backs the adapter and resolves
 * item clicks. An EventBus message with flag 1 triggers a refresh, and the subscription lasts from
 * view setup until onDestroy.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.tjtdxy;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.TwoClassApiPresent;
import com.hr.chaoxiaoyiban.entity.EventBusMessage;
import com.hr.chaoxiaoyiban.entity.TwoClassHomeEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.http.TwoClassHttpPost;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.student.ClassDetailsActivity;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.student.TwoClassHomeAdapter;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.student.TwoClassVoiceAndVideoActivity;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 入学教育
 */
public class TjtdxyOrientationActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView_two_class_label)
    XRecyclerView xRecyclerViewTwoClassLabel;
    @BindView(R.id.ll_not_data)
    LinearLayout not_data;
    private TwoClassHomeAdapter adapter;
    /**
     * Label whose courses are requested; stays "0" when the bundle has no "id".
     */
    private String label_id = "0";
    /**
     * One-based page number sent with every request; refresh resets it to 1 and load-more advances
     * it.
     */
    private int page = 1;
    private String layoutType = "0";
    /**
     * Single list handed to the adapter and used to look up clicked items, so it must mirror what
     * the adapter shows.
     */
    private List<TwoClassHomeEntity> dataList = new ArrayList<>();

    @Override
    protected int getBaseContentViewLayout() { return R.layout.fragment_two_class_label; }

    @Override
    protected boolean setOtherStatusBar() { return true; }

    @Override
    protected void getBundleExtras(Bundle extras) {
        label_id = extras.getString("id", "0");
        // No default here: a missing "type" gives null, which fails the "0" check below and so
        // selects the grid layout.
        layoutType = extras.getString("type");
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("入学教育");
        // Registration must be balanced by the unregister in onDestroy, or the activity would keep
        // receiving events after it is gone.
        EventBus.getDefault().register(this);
        adapter = new TwoClassHomeAdapter(this);
        // Type "0" gives a vertical list with adapter type 0; any other value, including null,
        // gives a two-column grid with adapter type 1.
        if ("0".equals(layoutType)) {
            adapter.setType(0);
            xRecyclerViewTwoClassLabel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        } else {
            adapter.setType(1);
            xRecyclerViewTwoClassLabel.setLayoutManager(new GridLayoutManager(this, 2));
        }
        xRecyclerViewTwoClassLabel.setLoadingListener(this);
        xRecyclerViewTwoClassLabel.setAdapter(adapter);
        // The click position is used directly as an index into dataList.
        adapter.setOnItemClickListener(position -> {
            // File type "2" opens the voice and video screen and also passes the type along; every
            // other type opens the plain class details screen with only the id.
            if ("2".equals(dataList.get(position).getFile_type())) {
                Bundle bundle = new Bundle();
                bundle.putString("id", dataList.get(position).getId());
                bundle.putString("type", dataList.get(position).getFile_type());
                readyGo(TwoClassVoiceAndVideoActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("id", dataList.get(position).getId());
                readyGo(ClassDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        // First load, wired to the base activity's loading, success and error states rather than
        // the list's refresh indicators.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.Index(label_id, page), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                showSuccess();
                List<TwoClassHomeEntity> list = FastJsonTo.StringToList(TjtdxyOrientationActivity.this, json, TwoClassHomeEntity.class, "list");
                if (list != null && list.size() > 0) {
                    not_data.setVisibility(View.GONE);
                    // A non-empty result replaces the list contents instead of appending.
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.setList(dataList);
                } else {
                    // An empty or unparsable result shows the no-data view but leaves any items
                    // already in dataList in place.
                    not_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(String msg) {
                showError(msg);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventBusMessage eventBusMessage) {
        // Only flag 1 is acted on; other flags are ignored.
        if (eventBusMessage.getFlag() == 1)
            this.onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Starting again from page 1 means the results below replace the whole list.
        page = 1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.Index(label_id, page), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                List<TwoClassHomeEntity> list = FastJsonTo.StringToList(TjtdxyOrientationActivity.this, json, TwoClassHomeEntity.class, "list");
                if (list != null && list.size() > 0) {
                    not_data.setVisibility(View.GONE);
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.setList(dataList);
                } else
                    not_data.setVisibility(View.VISIBLE);

                // The refresh indicator is stopped on success and on failure alike, so the
                // pull-down spinner never stays stuck.
                xRecyclerViewTwoClassLabel.refreshComplete();
            }

            @Override
            public void fail(String msg) {
                xRecyclerViewTwoClassLabel.refreshComplete();
                // A failed refresh only shows a toast; the list keeps its previous contents.
                ToastUtil.showShort(TjtdxyOrientationActivity.this, msg);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request so the new page number goes into it.
        page++;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.Index(label_id, page), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                List<TwoClassHomeEntity> list = FastJsonTo.StringToList(TjtdxyOrientationActivity.this, json, TwoClassHomeEntity.class, "list");
                if (list != null && list.size() > 0) {
                    // Load-more results are appended to the existing items, e.g. page 2 of 10
                    // items following page 1 of 10 gives 20 items.
                    dataList.addAll(list);
                    adapter.setList(dataList);
                    xRecyclerViewTwoClassLabel.loadMoreComplete();
                } else
                    xRecyclerViewTwoClassLabel.setNoMore(true);
            }

            @Override
            public void fail(String msg) {
                page--; // the failed page is asked for again on the next load-more
                // Ends the load-more state so the user can try again.
                xRecyclerViewTwoClassLabel.loadMoreComplete();
                ToastUtil.showShort(TjtdxyOrientationActivity.this, msg);
            }

            @Override
            public void before() {

            }
        });

    }
}
