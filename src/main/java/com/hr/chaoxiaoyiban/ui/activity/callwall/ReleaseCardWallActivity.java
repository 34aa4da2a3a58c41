/*
 * Subclasses PlainActivity and only supplies its title resource, the home_release_card_wall
 * string, through titleRes.
 */
package com.hr.chaoxiaoyiban.ui.activity.callwall;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.my.PlainActivity;

public class ReleaseCardWallActivity extends PlainActivity {

    @Override
    protected int titleRes() {
        return R.string.home_release_card_wall;
    }
}
