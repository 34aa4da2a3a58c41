package com.hr.chaoxiaoyiban.utils;

import android.app.Activity;
import android.content.Intent;

import com.hr.chaoxiaoyiban.entity.NewsEntity;
import com.hr.chaoxiaoyiban.ui.activity.activities.ActivitiesVote1Activity;
import com.hr.chaoxiaoyiban.ui.activity.activities.AnswerActivity;
import com.hr.chaoxiaoyiban.ui.activity.other.WebH5ViewActivity;

/**
 * Opens the screen of a news or activity item by its kind, as the activity lists do: a vote not yet
 * joined or drawn opens the vote page, a quiz the answer page, a music item nothing, any other its
 * ad_link in the H5 screen. pos is the item's place in the caller's list.
 */
public class FromTypeToActivity {

    public static void goToActivity(NewsEntity entity, Activity activity, int pos) {
        if (1 == entity.getIs_vote() && entity.getIs_attend() == 0 && entity.getIs_raffle() == 0) {
            activity.startActivity(new Intent(activity, ActivitiesVote1Activity.class).putExtra("id", entity.getId()));
        } else if (1 == entity.getIs_answer()) {
            activity.startActivity(new Intent(activity, AnswerActivity.class).putExtra("id", entity.getId()));
        } else if (!"music".equals(entity.getSpecial_type())) {
            activity.startActivity(new Intent(activity, WebH5ViewActivity.class).putExtra("url", entity.getAd_link()));
        }
    }
}
