package com.hr.chaoxiaoyiban.utils;

import android.app.Activity;
import android.content.Intent;

import com.hr.chaoxiaoyiban.entity.NewsEntity;
import com.hr.chaoxiaoyiban.ui.activity.activities.ActivitiesVote1Activity;
import com.hr.chaoxiaoyiban.ui.activity.activities.AnswerActivity;
import com.hr.chaoxiaoyiban.ui.activity.other.WebH5ViewActivity;

/**
 * Opens the screen of a listed activity (NewsEntity), by the same rule as the activity tabs: a vote
 * not attended and without raffle opens the vote page, else a quiz opens the answer page, else a
 * "music" item opens nothing and any other opens ad_link in the H5 view.
 */
public class FromTypeToActivity {

    public static void goToActivity(NewsEntity entity, Activity activity, int pos) {
        Intent intent = new Intent();
        if (1 == entity.getIs_vote() && entity.getIs_attend() == 0 && entity.getIs_raffle() == 0) {
            intent.setClass(activity, ActivitiesVote1Activity.class).putExtra("id", entity.getId());
        } else if (1 == entity.getIs_answer()) {
            intent.setClass(activity, AnswerActivity.class).putExtra("id", entity.getId());
        } else if ("music".equals(entity.getSpecial_type())) {
            return;
        } else {
            intent.setClass(activity, WebH5ViewActivity.class).putExtra("url", entity.getAd_link());
        }
        activity.startActivity(intent);
    }
}
