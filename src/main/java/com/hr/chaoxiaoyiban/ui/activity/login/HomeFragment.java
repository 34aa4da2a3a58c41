/*
 * Builds the home tab from one home-data request. loadData turns the response into the static
 * badge counters, the label grid, a paged function pager, the announcement ticker and the plain
 * list, while initViewsAndEvents only wires empty views and their adapters. The labels list is
 * owned here, shared with labelAdapter and changed in place, both by loadData and by the result
 * returned from StyleAllActivity. Label clicks route through FromLabelToActivity with labelInfo,
 * and list rows route through FromAdToActivity.
 */
package com.hr.chaoxiaoyiban.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.HomeApiPresent;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.entity.AnnouncementData;
import com.hr.chaoxiaoyiban.entity.HomeHeaderData;
import com.hr.chaoxiaoyiban.entity.HomeListEntity;
import com.hr.chaoxiaoyiban.entity.StyleLabelEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.activity.Announcement.AnnouncementListActivity;
import com.hr.chaoxiaoyiban.ui.activity.bell.BellListActivity;
import com.hr.chaoxiaoyiban.ui.activity.my.QrCodeScanActivity;
import com.hr.chaoxiaoyiban.ui.activity.style.StyleAllActivity;
import com.hr.chaoxiaoyiban.ui.base.BaseFragment;
import com.hr.chaoxiaoyiban.utils.FromAdToActivity;
import com.hr.chaoxiaoyiban.utils.FromLabelToActivity;
import com.hr.chaoxiaoyiban.utils.Utils;
import com.hr.chaoxiaoyiban.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page (a tab of MainActivity): under the title bar (scanner, notifications) a list whose
 * header holds my labels (the last cell opens all apps), the function pages with their dots and
 * the announcement ticker; the list rows route like adverts. All of it is one home request.
 */
public class HomeFragment extends BaseFragment {
    /**
     * This request code is given to StyleAllActivity, and onActivityResult reacts only to it.
     */
    private static final int ALL_APPS = 100;
    /**
     * This is the page size of the function pager. showFunctions uses it both for the page count
     * and for slicing each page.
     */
    private static final int FUNCTIONS_PER_PAGE = 8;

    LinearLayout ll_qrcode;
    LinearLayout ll_search;
    RelativeLayout rl_frghome_title;
    ImageView ivHomeRightRed;
    LinearLayout rlHomeRight;
    XRecyclerView xRecyclerViewHome;
    RelativeLayout rlTitle;

    /**
     * The adapter keeps this same instance, so updates clear and refill it and then notify,
     * instead of assigning a new list.
     */
    private ArrayList<StyleLabelEntity> labels = new ArrayList<>();
    /** The school applications (label 2), handed on to every label as its labelInfo. */
    private String labelInfo;
    private HomeLabelAdapter labelAdapter;
    private HomeListAdapter listAdapter;
    private ScrollTextView scrollText;
    private ViewPager functionPager;
    private LinearLayout functionDots;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViewsAndEvents() {
        Utils.setBgTheme(getActivity(), rl_frghome_title);
        xRecyclerViewHome.setLayoutManager(new LinearLayoutManager(getActivity()));
        View header = getLayoutInflater().inflate(R.layout.home_header, xRecyclerViewHome, false);
        labelAdapter = new HomeLabelAdapter(getActivity());
        labelAdapter.setList(labels);
        labelAdapter.setOnAllBtnListener(new HomeLabelAdapter.onAllBtnClickListener() {
            @Override
            public void onAllBtnClick() {
                readyGoForResult(StyleAllActivity.class, ALL_APPS, null);
            }

            @Override
            public void onOtherBtnClick(int position) {
                // The position indexes labels directly, which is the list the adapter displays.
                FromLabelToActivity.goToActivity(labels.get(position), getActivity(), labelInfo);
            }
        });
        ((NoScrollGridView) header.findViewById(R.id.gv_home_label)).setAdapter(labelAdapter);
        scrollText = header.findViewById(R.id.stv_home_announcement);
        // Every ticker item opens the full announcement list, whatever its position.
        scrollText.setOnItemClickListener(position -> readyGo(AnnouncementListActivity.class));
        functionPager = header.findViewById(R.id.vp_home_function);
        functionDots = header.findViewById(R.id.ll_home_function_dots);

        // Paging and pull-to-refresh are off because the whole home page arrives in the single
        // loadData response.
        xRecyclerViewHome.setPullRefreshEnabled(false);
        xRecyclerViewHome.setLoadingMoreEnabled(false);
        xRecyclerViewHome.addHeaderView(header);
        listAdapter = new HomeListAdapter(getActivity());
        // The row position is looked up in the adapter's own data source, which is the list set
        // from the "list" key in loadData.
        listAdapter.setRecItemClick(position -> FromAdToActivity.goToHomeActivity(listAdapter.getDataSource().get(position), getActivity()));
        xRecyclerViewHome.setAdapter(listAdapter);

        ll_qrcode.setOnClickListener(v -> readyGo(QrCodeScanActivity.class));
        rlHomeRight.setOnClickListener(v -> readyGo(BellListActivity.class));
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, HomeApiPresent.getHomeData(), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                showSuccess();
                Activity act = getActivity();
                // fastjson's getIntValue yields 0 for an absent key, so a missing counter is
                // stored as 0 in the static Constants fields that other screens read.
                JSONObject num = FastJsonTo.StringToObject(act, s, JSONObject.class, "num");
                Constants.NOTICE_NUM = num.getIntValue("notice");
                Constants.Visitor_NUM = num.getIntValue("visitor");
                Constants.SIGN_NUM = num.getIntValue("sign");
                Constants.LEAVE_NUM = num.getIntValue("leave");
                Constants.TOPIC_NUM = num.getIntValue("topic");
                // This is kept for later label clicks, which pass it on to FromLabelToActivity.
                labelInfo = FastJsonTo.StringToObject(act, s, String.class, "application");
                labels.clear();
                labels.addAll(FastJsonTo.StringToList(act, s, StyleLabelEntity.class, "label"));
                labelAdapter.notifyDataSetChanged();
                // HomeHeaderData is parsed from the whole response rather than from a key, and it
                // is passed to every function page.
                showFunctions(FastJsonTo.StringToObject(act, s, HomeHeaderData.class),
                        FastJsonTo.StringToList(act, s, StyleLabelEntity.class, "function"));
                scrollText.setTextList(FastJsonTo.StringToList(act, s, AnnouncementData.class, "announcement"));
                // The ticker gets a fresh text list on each load, and create runs before start.
                scrollText.create();
                scrollText.start();
                listAdapter.setData(FastJsonTo.StringToList(act, s, HomeListEntity.class, "list"));
            }

            @Override
            public void fail(String s) {
                showError(s);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /** The function labels in pages of eight, with a dot per page. */
    private void showFunctions(final HomeHeaderData header, final List<StyleLabelEntity> functions) {
        // This is ceiling division. For example, 17 functions give (17 + 7) / 8 = 3 pages, holding
        // 8, 8 and 1 functions, while 0 functions give 0 pages and hide the pager.
        final int pages = (functions.size() + FUNCTIONS_PER_PAGE - 1) / FUNCTIONS_PER_PAGE;
        functionPager.setVisibility(pages == 0 ? View.GONE : View.VISIBLE);
        // A new adapter is built on every load. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only
        // the page being shown is resumed.
        functionPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Each page gets a subList view of its slice. For example, with 17 functions,
                // position 2 gets subList(16, 17). The min call keeps the last page from running
                // past the end.
                return new FunctionFragment(getActivity(), header, functions.subList(position * FUNCTIONS_PER_PAGE,
                        Math.min(functions.size(), (position + 1) * FUNCTIONS_PER_PAGE)));
            }

            @Override
            public int getCount() {
                return pages;
            }
        });
        // Clearing the listeners first keeps repeated loads from stacking one indicator per load
        // on the same dots.
        functionPager.clearOnPageChangeListeners();
        functionPager.addOnPageChangeListener(new PageIndicator(getActivity(), functionDots, pages));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from StyleAllActivity replaces the labels, using the list it
        // returns under "MYAPPLICATIONDATA". Any other result leaves the grid unchanged.
        if (requestCode == ALL_APPS && resultCode == Activity.RESULT_OK) {
            labels.clear();
            labels.addAll((ArrayList<StyleLabelEntity>) data.getSerializableExtra("MYAPPLICATIONDATA"));
            labelAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        // The ticker is stopped before the view is torn down, because it was started in loadData
        // and lives in the list header.
        scrollText.stop();
        super.onDestroyView();
    }

    /** The home list: a row per item, showing its title. */
    static class HomeListAdapter extends SimpleRecAdapter<HomeListEntity, RecyclerView.ViewHolder> {

        HomeListAdapter(Activity context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            // The platform layout's root is a single TextView, which is why onBindViewHolder casts
            // itemView directly.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public RecyclerView.ViewHolder newViewHolder(View itemView) {
            return new RecyclerView.ViewHolder(itemView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(data.get(position).getTitle());
            // The position captured at bind time is passed to the click listener, which
            // HomeFragment sets before attaching the adapter.
            holder.itemView.setOnClickListener(v -> getRecItemClick().onItemClick(position));
        }
    }
}
