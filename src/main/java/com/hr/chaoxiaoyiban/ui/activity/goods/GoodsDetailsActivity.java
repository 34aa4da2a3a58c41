/*
 * Subclasses PlainActivity and only supplies its title resource, the my_goods_details string,
 * through titleRes.
 */
package com.hr.chaoxiaoyiban.ui.activity.goods;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.my.PlainActivity;

public class GoodsDetailsActivity extends PlainActivity {

    @Override
    protected int titleRes() {
        return R.string.my_goods_details;
    }
}
