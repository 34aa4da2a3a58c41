/*
 * A screen with only a title; PlainActivity supplies the rest, and this class names the
 * home_card_wall string.
 */
package com.hr.chaoxiaoyiban.ui.activity.callwall;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.my.PlainActivity;

public class CardWallActivity extends PlainActivity {

    @Override
    protected int titleRes() {
        return R.string.home_card_wall;
    }
}
