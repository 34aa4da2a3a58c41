/*
 * Shows my name, school, ranking and points and a ranking list, all read from the one ranking
 * request made in loadData. The list has neither pull to refresh nor load more, so that single
 * answer fills it. A failure leaves the fields as they were and shows the message.
 */
package com.hr.chaoxiaoyiban.ui.activity.twoclass.tjtdxy;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.TwoClassApiPresent;
import com.hr.chaoxiaoyiban.entity.LevelScoreEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.http.TwoClassHttpPost;
import com.hr.chaoxiaoyiban.ui.base.BaseFragment;
import com.hr.chaoxiaoyiban.utils.ToastUtil;

/** My two-class points: my name, school, ranking and points, and the ranking list. */
public class TjtdxyMyRankingFragment extends BaseFragment {
    @BindView(R.id.tv_tjcjdx_my_ranking_name)
    TextView tvTjcjdxMyRankingName;
    @BindView(R.id.tv_tjcjdx_my_ranking_school)
    TextView tvTjcjdxMyRankingSchool;
    @BindView(R.id.tv_tjcjdx_my_ranking_ranking)
    TextView tvTjcjdxMyRankingRanking;
    @BindView(R.id.tv_tjcjdx_my_ranking_integral)
    TextView tvTjcjdxMyRankingIntegral;
    @BindView(R.id.rv_tjcjdx_my_ranking_list)
    XRecyclerView rvTjcjdxMyRankingList;

    /**
     * A plain adapter made with a null context; each row looks up its two text views at bind time
     * instead of keeping them in a holder.
     */
    private final SimpleRecAdapter<LevelScoreEntity, RecyclerView.ViewHolder> adapter = new SimpleRecAdapter<LevelScoreEntity, RecyclerView.ViewHolder>(null) {
        @Override
        public int getLayoutId() {
            return R.layout.item_two_class_ranking;
        }

        @Override
        public RecyclerView.ViewHolder newViewHolder(View itemView) {
            return new RecyclerView.ViewHolder(itemView) {
            };
        }

        // Rows are numbered from their position: the third row shows "3", two spaces, then the
        // name.
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(R.id.tv_two_class_ranking_name)).setText((position + 1) + "  " + data.get(position).getName());
            ((TextView) holder.itemView.findViewById(R.id.tv_two_class_ranking_score)).setText(data.get(position).getScore());
        }
    };

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_tjtdxy_my_ranking;
    }

    @Override
    protected void initViewsAndEvents() {
        rvTjcjdxMyRankingList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTjcjdxMyRankingList.setPullRefreshEnabled(false);
        rvTjcjdxMyRankingList.setLoadingMoreEnabled(false);
        rvTjcjdxMyRankingList.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(getActivity(), TwoClassApiPresent.Ranking(), new SuccessLoadingListenter() {
            @Override
            public void before() {
                // The loading view covers the screen on every load, since there is only one page.
                showLoading();
            }

            @Override
            public void success(String json) {
                showSuccess();
                // The four fields are read separately from the same answer by key: name, school,
                // ranking and score.
                tvTjcjdxMyRankingName.setText(FastJsonTo.StringToObject(getActivity(), json, String.class, "name"));
                tvTjcjdxMyRankingSchool.setText(FastJsonTo.StringToObject(getActivity(), json, String.class, "school"));
                // The ranking and score values are placed into the formatted strings
                // two_class_ranking and two_class_points.
                tvTjcjdxMyRankingRanking.setText(getString(R.string.two_class_ranking, FastJsonTo.StringToObject(getActivity(), json, String.class, "ranking")));
                tvTjcjdxMyRankingIntegral.setText(getString(R.string.two_class_points, FastJsonTo.StringToObject(getActivity(), json, String.class, "score")));
                // setData replaces any earlier rows with the answer's "list" array.
                adapter.setData(FastJsonTo.StringToList(getActivity(), json, LevelScoreEntity.class, "list"));
            }

            @Override
            public void fail(String msg) {
                // showSuccess clears the loading view on failure too, and the toast carries the
                // request's message.
                showSuccess();
                ToastUtil.showShort(getActivity(), msg);
            }
        });
    }
}
