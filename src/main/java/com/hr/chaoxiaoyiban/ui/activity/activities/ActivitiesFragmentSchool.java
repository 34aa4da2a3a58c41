/*
 * Shows a school activity list that another class hands over through setSchoolActivities; the
 * fragment fetches nothing itself. initViewsAndEvents builds a vertical list on
 * ActivitiesItemAdapter with pull-to-refresh and load-more switched off, so onRefresh, onLoadMore
 * and loadData stay empty. The list may arrive before or after the views exist: the field keeps it
 * and the adapter receives it whenever both are present. A tap opens the vote, answer or web
 * screen depending on the item's flags.
 */
package com.hr.chaoxiaoyiban.ui.activity.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.NewsEntity;
import com.hr.chaoxiaoyiban.ui.activity.other.WebH5ViewActivity;
import com.hr.chaoxiaoyiban.ui.base.BaseFragment;

import java.util.List;

/**
 * 活动
 */

public class ActivitiesFragmentSchool extends BaseFragment implements XRecyclerView.LoadingListener {
   /**
    * Filled in when the fragment's views are bound, so it is usable only from initViewsAndEvents
    * onward.
    */
   @BindView(R.id.recyclerView_fragment_list)
    XRecyclerView recyclerView_fragment_list;
    /**
     * Set by the one-argument constructor or by onAttach, whichever runs; onAttach overwrites it
     * with the attached context.
     */
    private Context context;
    private ActivitiesItemAdapter activitiesItemAdapter;
    /**
     * Latest list handed over; null until setSchoolActivities is first called, and that null is
     * what the adapter then receives.
     */
    private List<NewsEntity> schoolActivities;

    /**
     * This fragment makes no request of its own. It shows only the list that setSchoolActivities
     * hands over, before or after the views were built.
     */
    public ActivitiesFragmentSchool(Context context) {
        super();
        this.context = context;
    }

    /** For the framework's re-creation; the context then comes from onAttach. */
    public ActivitiesFragmentSchool() {
        super();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_activities;
    }

    @Override
    protected void initViewsAndEvents() {
        recyclerView_fragment_list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        //设置上拉加载监听
        recyclerView_fragment_list.setLoadingListener(this);
        activitiesItemAdapter = new ActivitiesItemAdapter(context);
        recyclerView_fragment_list.setAdapter(activitiesItemAdapter);
        // With both gestures off, the listener registered above is never asked to refresh or load
        // more.
        recyclerView_fragment_list.setPullRefreshEnabled(false);
        recyclerView_fragment_list.setLoadingMoreEnabled(false);
        activitiesItemAdapter.setOnItemClickListener(new ActivitiesItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // An item opens the vote screen only if is_vote is 1 and both is_attend and
                // is_raffle are 0. For example, is_vote 1 with is_attend 1 falls through to the
                // answer check, and if is_answer is not 1 either it ends in the web view.
                if (1 == activitiesItemAdapter.getDataSource().get(position).getIs_vote() && activitiesItemAdapter.getDataSource().get(position).getIs_attend() == 0&& activitiesItemAdapter.getDataSource().get(position).getIs_raffle() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", activitiesItemAdapter.getDataSource().get(position).getId());
                    readyGo(ActivitiesVote1Activity.class, bundle);
                } else if (1 == activitiesItemAdapter.getDataSource().get(position).getIs_answer()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", activitiesItemAdapter.getDataSource().get(position).getId());
                    readyGo(AnswerActivity.class, bundle);
                } else {
                    if (!TextUtils.isEmpty(activitiesItemAdapter.getDataSource().get(position).getSpecial_type()) && "music".equals(activitiesItemAdapter.getDataSource().get(position).getSpecial_type())) {
                        // music items are not opened
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", activitiesItemAdapter.getDataSource().get(position).getAd_link());
                        // The web screen receives the item's ad_link under the key "url"; the vote
                        // and answer screens receive the item id under "id".
                        readyGo(WebH5ViewActivity.class, bundle);

                    }

                }
            }
        });
        // Hands over a list stored before the views existed; a later one goes to the adapter
        // in setSchoolActivities.
        activitiesItemAdapter.setData(schoolActivities);


    }

    /**
     * Safe to call before the views exist: the list is kept and initViewsAndEvents passes it on
     * later.
     */
    public void setSchoolActivities(List<NewsEntity> schoolActivities) {
        this.schoolActivities = schoolActivities;
        if (activitiesItemAdapter != null) {
            activitiesItemAdapter.setData(schoolActivities);
        }
    }


    /**
     * Left empty because data arrives only through setSchoolActivities.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
