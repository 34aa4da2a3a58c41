/*
 * Shows the hot-activities tab: a pull-to-refresh, load-more list whose header contains a second
 * list of header activities. The parent supplies that header list through setHotActivities. load
 * fetches page 1 of "adLists" and "actList", ads before news, and gives the rows to the main
 * adapter; onLoadMore asks for later pages and appends. Item taps store in public fields what was
 * opened, and ActivitiesActivityNew reads these in onResume to refresh a scan count. Main-list
 * navigation casts the context to ActivitiesActivityNew, so the fragment must be attached to that
 * activity.
 */
package com.hr.chaoxiaoyiban.ui.activity.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.ActivityApiPresent;
import com.hr.chaoxiaoyiban.entity.ActivitiesItemIn;
import com.hr.chaoxiaoyiban.entity.ActivitiesItemTop;
import com.hr.chaoxiaoyiban.entity.NewsEntity;
import com.hr.chaoxiaoyiban.entity.RecyclerViewContent;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.ui.activity.other.WebH5ViewActivity;
import com.hr.chaoxiaoyiban.ui.base.BaseFragment;
import com.hr.chaoxiaoyiban.utils.FromAdToActivity;
import com.hr.chaoxiaoyiban.utils.FromTypeToActivity;
import com.hr.chaoxiaoyiban.utils.ToastUtil;
import com.youth.banner.Advertisement;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesFragmentHot extends BaseFragment implements XRecyclerView.LoadingListener {

    /**
     * Set on a tap in either list. ActivitiesActivityNew resets it after requesting the refreshed
     * count.
     */
    public boolean inActivitysDetail = false;
    /**
     * True when the tap came from the header list, located by newsPos. False when it came from the
     * main list, kept in entity.
     */
    public boolean isNews = false;
    public int newsPos = 0;
    /**
     * Holds a list handed over before the views exist, so initViewsAndEvents can apply it later.
     * It may still be null then.
     */
    private List<NewsEntity> hotActivitiesHeader;
    private Context context;


    @BindView(R.id.recyclerView_fragment_list)
    XRecyclerView recyclerView_fragment_list;
    /**
     * Not bound by id; it is looked up inside the inflated header view in initViewsAndEvents.
     */
    RecyclerView recyclerView_activities_headerlist_frg;

    public ActivitiesFragmentHot(Context context) {
        this.context = context;
    }

    /** For the framework's re-creation; the context then comes from onAttach. */
    public ActivitiesFragmentHot() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public ActivitiesItemAdapter activitiesItemAdapter;
    public HomeViewAdapter homeAdapter;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_activities;
    }


    @Override
    protected void initViewsAndEvents() {
        recyclerView_fragment_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView_fragment_list.setLoadingListener(this);

        activitiesItemAdapter = new ActivitiesItemAdapter(context);
        // The header is inflated without a parent and added as a header of the main list, so the
        // header list scrolls with it. Nested scrolling is turned off below so only the outer list
        // scrolls.
        View headerView = View.inflate(context, R.layout.fragment_activities_header, null);
        recyclerView_activities_headerlist_frg = headerView.findViewById(R.id.recyclerView_activities_headerlist_frg);
        recyclerView_fragment_list.addHeaderView(headerView);
        recyclerView_activities_headerlist_frg.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView_activities_headerlist_frg.setNestedScrollingEnabled(false);
        recyclerView_activities_headerlist_frg.setHasFixedSize(true);
        recyclerView_activities_headerlist_frg.setAdapter(activitiesItemAdapter);
        // Applies any list that setHotActivities received before this point. Later lists go
        // straight to the adapter.
        activitiesItemAdapter.setData(hotActivitiesHeader);
        activitiesItemAdapter.setOnItemClickListener(new ActivitiesItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // The tap state is saved before navigating, so onResume can refresh this item's
                // count. The destination rules match the activity's banner click.
                isNews = true;
                inActivitysDetail = true;
                newsPos = pos;
                itemId = activitiesItemAdapter.getDataSource().get(pos).getId();
                if (1 == activitiesItemAdapter.getDataSource().get(pos).getIs_vote()
                        && activitiesItemAdapter.getDataSource().get(pos).getIs_attend() == 0
                        && activitiesItemAdapter.getDataSource().get(pos).getIs_raffle() == 0) {
                    Bundle bd = new Bundle();
                    bd.putString("id", activitiesItemAdapter.getDataSource().get(pos).getId());
                    readyGo(ActivitiesVote1Activity.class, bd);
                } else {

                    if (1 == activitiesItemAdapter.getDataSource().get(pos).getIs_answer()) {
                        Bundle bd = new Bundle();
                        bd.putString("id", activitiesItemAdapter.getDataSource().get(pos).getId());
                        readyGo(AnswerActivity.class, bd);
                    } else {
                        // A "music" item opens nothing, yet the flags above are already set, so
                        // onResume still refreshes its count.
                        if (!TextUtils.isEmpty(activitiesItemAdapter.getDataSource().get(pos).getSpecial_type()) && "music".equals(activitiesItemAdapter.getDataSource().get(pos).getSpecial_type())) {

                        } else {
                            Bundle bd = new Bundle();
                            bd.putString("url", activitiesItemAdapter.getDataSource().get(pos).getAd_link());
                            readyGo(WebH5ViewActivity.class, bd);
                        }
                    }
                }
            }
        });
        homeAdapter = new HomeViewAdapter(context);
        recyclerView_fragment_list.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(new HomeViewAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // The row's data type decides the route. NewsEntity opens through
                // FromTypeToActivity and is tracked for the count refresh. Advertisement opens
                // through FromAdToActivity and leaves the flags alone. Any other type is ignored,
                // and because getClass().equals is used, subclasses do not match.
                Object object = homeAdapter.getDataSource().get(pos).getData();
                if (object.getClass().equals(NewsEntity.class)) {
                    isNews = false;
                    inActivitysDetail = true;
                    entity = (NewsEntity) object;
                    itemId = entity.getId();
                    FromTypeToActivity.goToActivity(entity, (ActivitiesActivityNew) context, pos);
                } else if (object.getClass().equals(Advertisement.class)) {
                    FromAdToActivity.goToActivity((Advertisement) object, (ActivitiesActivityNew) context);
                }
            }
        });
    }

    /**
     * Last page requested. It is 1 after load and goes up by one for each load-more.
     */
    private int page = 1;

    private void load() {
        // Reset so that the next load-more asks for page 2.
        page = 1;
        HttpPost.getStringData(ActivitiesFragmentHot.this, ActivityApiPresent.GetActivityListByPage(page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                // Ads come first, then news: 2 ads and 3 news give 5 rows, with the ads at
                // positions 0 and 1.
                List<RecyclerViewContent> viewContents = new ArrayList<>();
                List<Advertisement> advertisements = FastJsonTo.StringToList(context, result, Advertisement.class, "adLists");
                List<NewsEntity> news = FastJsonTo.StringToList(context, result, NewsEntity.class, "actList");
                if (advertisements != null && advertisements.size() > 0) {
                    for (int i = 0; i < advertisements.size(); i++) {
                        ActivitiesItemTop itemTop = new ActivitiesItemTop(advertisements.get(i));
                        viewContents.add(itemTop);
                    }
                }
                if (news != null && news.size() > 0) {
                    for (int i = 0; i < news.size(); i++) {
                        ActivitiesItemIn itemIn = new ActivitiesItemIn(news.get(i));
                        viewContents.add(itemIn);
                    }
                }
                // Hands over the whole new row list with setData, while onLoadMore appends with
                // addData.
                homeAdapter.setData(viewContents);
                // Both success and fail end the pull-to-refresh indicator.
                recyclerView_fragment_list.refreshComplete();
            }

            @Override
            public void before() {
            }

            @Override
            public void fail(String error) {
                showSuccess();
                recyclerView_fragment_list.refreshComplete();
            }
        });
    }

    /**
     * Can run before or after the views are built. The null check covers the case where the
     * adapter does not exist yet.
     */
    public void setHotActivities(List<NewsEntity> hotActivitiesHeader) {
        this.hotActivitiesHeader = hotActivitiesHeader;
        if (activitiesItemAdapter != null) {
            activitiesItemAdapter.setData(hotActivitiesHeader);
        }
    }

    @Override
    protected void loadData() {
        load();
    }

    @Override
    public void onRefresh() {
        load();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so each call asks for the next page after the
        // last one loaded; a failed request steps it back.
        HttpPost.getStringData(ActivitiesFragmentHot.this, ActivityApiPresent.GetActivityListByPage(++page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<RecyclerViewContent> viewContents = new ArrayList<>();
                List<Advertisement> advertisements = FastJsonTo.StringToList(context, result, Advertisement.class, "adLists");
                List<NewsEntity> news = FastJsonTo.StringToList(context, result, NewsEntity.class, "actList");
                if (advertisements != null && advertisements.size() > 0) {
                    for (int i = 0; i < advertisements.size(); i++) {
                        ActivitiesItemTop itemTop = new ActivitiesItemTop(advertisements.get(i));
                        viewContents.add(itemTop);
                    }
                }
                if (news != null && news.size() > 0) {
                    for (int i = 0; i < news.size(); i++) {
                        ActivitiesItemIn itemIn = new ActivitiesItemIn(news.get(i));
                        viewContents.add(itemIn);
                    }
                }
                // An empty page marks the list as finished. For example, if page 3 returns no ads
                // and no news, setNoMore(true) is called and page stays 3.
                if (viewContents.size() > 0) {
                    homeAdapter.addData(viewContents);
                    recyclerView_fragment_list.loadMoreComplete();
                } else {
                    recyclerView_fragment_list.setNoMore(true);
                }
            }

            @Override
            public void before() {
            }

            @Override
            public void fail(String error) {
                // The error text is shown as a toast, and the page is stepped back so the next
                // load-more asks for the same page.
                ToastUtil.showShort(context, error);
                page--;
                recyclerView_fragment_list.loadMoreComplete();
            }
        });
    }

    /**
     * Set by main-list taps, so onResume can update this entity's scan count. itemId is set by
     * taps in both lists and is sent in that refresh request.
     */
    public NewsEntity entity;
    public String itemId;
}
