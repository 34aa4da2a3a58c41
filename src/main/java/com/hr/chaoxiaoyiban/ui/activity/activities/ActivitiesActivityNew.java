/*
 * Shows an activities screen with an auto-playing banner above a three-tab pager (hot, school,
 * super-school fragments). initViewsAndEvents sizes the banner, registers this activity as its
 * click listener, adds the tab titles and builds the fragments through initTitleData. loadData
 * then makes one request: its "slideLists" entries fill the banner, "actList" goes to the hot
 * fragment and "hotSchoolAct" to the school fragment. The success handler dereferences hotFrg and
 * schoolFrg, so initViewsAndEvents must have run first. Banner taps choose a destination screen,
 * and onResume reads the hot fragment's public tap state to refresh one item's scan count after
 * the user returns.
 */
package com.hr.chaoxiaoyiban.ui.activity.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.ActivityApiPresent;
import com.hr.chaoxiaoyiban.api.ApiPresent;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.db.ClickAdsDB;
import com.hr.chaoxiaoyiban.db.ShowAdsDB;
import com.hr.chaoxiaoyiban.entity.NewsEntity;
import com.hr.chaoxiaoyiban.entity.NumEntity;
import com.hr.chaoxiaoyiban.entity.TitleEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.loader.GlideImageLoader;
import com.hr.chaoxiaoyiban.ui.activity.other.WebH5ViewActivity;
import com.hr.chaoxiaoyiban.ui.activity.schoolpass.SchoolPassPagerAdapter;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.ScreenUtil;
import com.hr.chaoxiaoyiban.widget.IsScrollViewPager;
import com.hr.chaoxiaoyiban.widget.TitleIndicatorNewSecond;
import com.szysky.customize.siv.util.UIUtils;
import com.youth.banner.Advertisement;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.transformer.AccordionTransformer;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesActivityNew extends BaseActivity implements OnBannerClickListener {

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    /**
     * Pages are paired with titles by index: 0 hot, 1 school, 2 super-school. This matches the
     * title order added in initViewsAndEvents.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    private ActivitiesFragmentHot hotFrg;
    private ActivitiesFragmentSchool schoolFrg;
    private ActivitiesFragmentSuperSchool superSchoolFrg;

    private ArrayList<TitleEntity> titleList = new ArrayList<>();

    private SchoolPassPagerAdapter pagerAdapter;

    @BindView(R.id.banner_activities)
    Banner banner_activities;
    @BindView(R.id.titleIndicator)
    TitleIndicatorNewSecond titleIndicator;
    @BindView(R.id.viewpager_campuspass)
    IsScrollViewPager viewpager_campuspass;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_activity_new;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.activities);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner_activities.getLayoutParams();
        // The height is 7/15 of the screen width, with the integer division done first: a 1080 px
        // wide screen gives 1080 / 15 = 72, then 72 * 7 = 504 px. The cast above requires the
        // banner's parent to be a LinearLayout.
        layoutParams.height = (ScreenUtil.getScreenWidth() / 15) * 7;
        banner_activities.setLayoutParams(layoutParams);
        banner_activities.setOnBannerClickListener(this);
        // The titles must be in the list before initTitleData runs, because it hands this list to
        // both the indicator and the adapter. They must also stay in the same order as the
        // fragments.
        titleList.add(new TitleEntity("热门活动"));//添加title
        titleList.add(new TitleEntity("校园活动"));
        titleList.add(new TitleEntity("超校活动"));
        initTitleData();
    }

    @Override
    protected void loadData() {
        // Both success and fail call showSuccess, so the loading state that before() shows always
        // ends.
        HttpPost.getStringData(this, ActivityApiPresent.GetActivityList(), new SuccessLoadingListenter() {
                    @Override
                    public void success(String result) {
                        showSuccess();
                        // A missing or empty "slideLists" hides the banner instead of starting an
                        // empty carousel.
                        List<Advertisement> banners = FastJsonTo.StringToList(ActivitiesActivityNew.this, result, Advertisement.class, "slideLists");
                        if (banners != null && banners.size() > 0) {
                            banner_activities.setVisibility(View.VISIBLE);
                            banner_activities.setList(banners).setImageLoader(new GlideImageLoader()).start();
                            banner_activities.setBannerAnimation(AccordionTransformer.class);
                            // Each banner with a non-empty id is recorded as shown, with the user
                            // id, identity, ad id, a formatted current time and the fixed value
                            // "10". Banners without an id are shown but not recorded.
                            for (Advertisement ad : banners) {
                                if (!TextUtils.isEmpty(ad.getId())) {
                                    ShowAdsDB.getShowAdsDB(ActivitiesActivityNew.this).addShowAdData(Constants.USER_ID, Constants.IDENTITY + "", ad.getId(), UIUtils.setDataSimple2(System.currentTimeMillis()), "10");
                                }
                            }

                        } else {
                            banner_activities.setVisibility(View.GONE);
                        }

                        // Only the hot and school fragments receive data from this response. The
                        // super-school fragment is not given a list here.
                        List<NewsEntity> hotSchoolActivities = FastJsonTo.StringToList(ActivitiesActivityNew.this, result, NewsEntity.class, "hotSchoolAct");
                        List<NewsEntity> hotActivities = FastJsonTo.StringToList(ActivitiesActivityNew.this, result, NewsEntity.class, "actList");
                        hotFrg.setHotActivities(hotActivities);
                        schoolFrg.setSchoolActivities(hotSchoolActivities);
                    }

                    @Override
                    public void before() {
                        showLoading();
                    }

                    @Override
                    public void fail(String error) {
                        showSuccess();
                        // On failure the banner is hidden, and the fragments keep whatever data
                        // they already had.
                        banner_activities.setVisibility(View.GONE);
                    }
                }
        );
    }

    //初始化标题和Fragment
    public void initTitleData() {

        // Each fragment gets this activity as its context. The hot fragment later casts that
        // context to ActivitiesActivityNew when it navigates.
        hotFrg = new ActivitiesFragmentHot(ActivitiesActivityNew.this);
        schoolFrg = new ActivitiesFragmentSchool(ActivitiesActivityNew.this);
        superSchoolFrg = new ActivitiesFragmentSuperSchool(ActivitiesActivityNew.this);
        fragmentsList.add(hotFrg);
        fragmentsList.add(schoolFrg);
        fragmentsList.add(superSchoolFrg);
        pagerAdapter = new SchoolPassPagerAdapter(getSupportFragmentManager());
        if (fragmentsList != null && fragmentsList.size() > 0) {
            titleIndicator.setTitleList(titleList);
            pagerAdapter.setTitleList(titleList);
            pagerAdapter.setFragmentsList(fragmentsList);
            showSuccess();
        } else {
            showSuccess();
        }
        viewpager_campuspass.setAdapter(pagerAdapter);
        // Binds the indicator to the pager and starts on the first tab, index 0.
        titleIndicator.setViewPager(viewpager_campuspass, 0, true);

    }

    /**
     * Records the tap, then picks a destination. The vote screen opens when is_vote is 1 and both
     * is_attend and is_raffle are 0. Otherwise the answer screen opens when is_answer is 1.
     * Otherwise the ad_link opens in a web page, except when special_type is "music", which opens
     * nothing. Example: is_vote 1 with is_attend 1 skips the vote screen and falls through to the
     * is_answer check.
     */
    @Override
    public void OnBannerClick(int position) {
        // The click time is stored in whole seconds: 12345678 ms becomes "12345". Shown records
        // use a formatted date instead.
        if (!TextUtils.isEmpty(banner_activities.getAdvertisements().get(position).getId())) {
            ClickAdsDB.getClickAdsDB(this).addClickAdData(Constants.USER_ID, Constants.IDENTITY + "", banner_activities.getAdvertisements().get(position).getId(), String.valueOf(System.currentTimeMillis() / 1000));
        }

        if (banner_activities.getAdvertisements() != null && banner_activities.getAdvertisements().size() > position) {
            if (1 == banner_activities.getAdvertisements().get(position).getIs_vote()
                    && banner_activities.getAdvertisements().get(position).getIs_attend() == 0
                    && banner_activities.getAdvertisements().get(position).getIs_raffle() == 0) {
                Bundle bd = new Bundle();
                bd.putString("id", banner_activities.getAdvertisements().get(position).getId());
                readyGo(ActivitiesVote1Activity.class, bd);
            } else {

                if (1 == banner_activities.getAdvertisements().get(position).getIs_answer()) {
                    Bundle bd = new Bundle();
                    bd.putString("id", banner_activities.getAdvertisements().get(position).getId());
                    readyGo(AnswerActivity.class, bd);
                } else {
                    if (!TextUtils.isEmpty(banner_activities.getAdvertisements().get(position).getSpecial_type()) && "music".equals(banner_activities.getAdvertisements().get(position).getSpecial_type())) {

                    } else {
                        Bundle bd = new Bundle();
                        bd.putString("url", banner_activities.getAdvertisements().get(position).getAd_link());
                        readyGo(WebH5ViewActivity.class, bd);
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The hot fragment sets this flag when one of its items is opened. Clearing it before the
        // request makes the refresh run once per visit. A failed request is ignored.
        if (hotFrg.inActivitysDetail) {
            hotFrg.inActivitysDetail = false;
            HttpPost.getStringData(this, ApiPresent.getNum("5", hotFrg.itemId), new SuccessLoadingListenter() {
                @Override
                public void success(String result) {
                    NumEntity entity = FastJsonTo.StringToObject(ActivitiesActivityNew.this, result, NumEntity.class);
                    if (entity != null) {
                        // isNews tells which list the tapped item came from. If true, the header
                        // item at newsPos is updated; if false, the main-list entity is updated.
                        if (hotFrg.isNews) {
                            ((NewsEntity) hotFrg.activitiesItemAdapter.getDataSource().get(hotFrg.newsPos)).setScan_num(entity.getScanNum());
                            hotFrg.activitiesItemAdapter.notifyDataSetChanged();
                        } else {
                            hotFrg.entity.setScan_num(entity.getScanNum());
                            hotFrg.homeAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void before() {

                }

                @Override
                public void fail(String error) {

                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner auto-plays only while the activity is visible; onStop stops it.
        banner_activities.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner_activities.stopAutoPlay();
    }

}
