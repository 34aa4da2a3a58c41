package com.hr.chaoxiaoyiban.ui.activity.my;

import com.hr.chaoxiaoyiban.R;

public class IntegralRankingActivity extends PlainActivity {

    @Override
    protected int titleRes() {
        return R.string.integral_ranking;
    }
}
