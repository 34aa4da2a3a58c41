/*
 * Requests the score data once in loadData, parses it into IntegralManageEntity and shows each
 * item as a "name  +score" line in a plain ListView. A tap hands that item's label to
 * FromLabelToActivity. The screen goes from showLoading to showEmpty, showSuccess or showError,
 * depending on the answer.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.ApiPresent;
import com.hr.chaoxiaoyiban.entity.IntegralItemEntity;
import com.hr.chaoxiaoyiban.entity.IntegralManageEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.utils.FromLabelToActivity;

import java.util.ArrayList;
import java.util.List;

/** The user's points items (from the score answer); a tap opens the screen of the item's label. */
public class IntegralRankingActivity extends PlainActivity {

    @Override
    protected int titleRes() {
        return R.string.integral_ranking;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_integral_ranking;
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, ApiPresent.getScoreManage(), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String json) {
                IntegralManageEntity entity = FastJsonTo.StringToObject(IntegralRankingActivity.this, json, IntegralManageEntity.class);
                // A parse that yields no entity is handled like an empty item list.
                final List<IntegralItemEntity> items = entity == null ? null : entity.getItems();
                if (items == null || items.isEmpty()) {
                    showEmpty();
                    return;
                }
                List<String> rows = new ArrayList<>();
                for (IntegralItemEntity item : items) {
                    // For example, an item named Sign-in with score 5 reads "Sign-in  +5", with
                    // two spaces before the plus.
                    rows.add(item.getName() + "  +" + item.getScore());
                }
                ListView list = findViewById(R.id.lv_integral_items);
                list.setAdapter(new ArrayAdapter<>(IntegralRankingActivity.this, android.R.layout.simple_list_item_1, rows));
                // Row positions match items because rows was built from items in the same order;
                // the lambda reads the final items list.
                list.setOnItemClickListener((parent, view, position, id) ->
                        FromLabelToActivity.goToIntegralActivity(items.get(position).getLabel(), IntegralRankingActivity.this));
                // The content state is shown only after the ListView has its adapter and click
                // listener.
                showSuccess();
            }

            @Override
            public void fail(String error) {
                showError(error);
            }
        });
    }
}
