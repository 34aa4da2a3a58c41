/*
 * Binds the ranking fragment's name, school, ranking and integral text views and its ranking list
 * into the fragment's fields, looking each up by id under the given root view, and clears those
 * fields again on unbind so the fragment no longer holds its views.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.tjtdxy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;

public class TjtdxyMyRankingFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields were filled; it is set to null on unbind, which is how a second
     * unbind is detected.
     */
    private TjtdxyMyRankingFragment target;

    public TjtdxyMyRankingFragment_ViewBinding(TjtdxyMyRankingFragment target, View source) {
        this.target = target;

        // Each lookup fails straight away if the id is absent under source or the view is not of
        // the stated type, so a layout change surfaces at bind time.
        target.tvTjcjdxMyRankingName = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_my_ranking_name, "field 'tvTjcjdxMyRankingName'", TextView.class);
        target.tvTjcjdxMyRankingSchool = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_my_ranking_school, "field 'tvTjcjdxMyRankingSchool'", TextView.class);
        target.tvTjcjdxMyRankingRanking = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_my_ranking_ranking, "field 'tvTjcjdxMyRankingRanking'", TextView.class);
        target.tvTjcjdxMyRankingIntegral = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_my_ranking_integral, "field 'tvTjcjdxMyRankingIntegral'", TextView.class);
        target.rvTjcjdxMyRankingList = Utils.findRequiredViewAsType(source, R.id.rv_tjcjdx_my_ranking_list, "field 'rvTjcjdxMyRankingList'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        TjtdxyMyRankingFragment target = this.target;
        // Unbinding twice is an error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTjcjdxMyRankingName = null;
        target.tvTjcjdxMyRankingSchool = null;
        target.tvTjcjdxMyRankingRanking = null;
        target.tvTjcjdxMyRankingIntegral = null;
        target.rvTjcjdxMyRankingList = null;
    }
}
