package com.hr.chaoxiaoyiban.ui.activity.activities;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.ui.activity.my.PlainActivity;

/**
 * The vote page of an activity (extra "id"); only its name is known, so a titled empty screen.
 */
public class ActivitiesVote1Activity extends PlainActivity {

    @Override
    protected int titleRes() {
        return R.string.vote;
    }
}
