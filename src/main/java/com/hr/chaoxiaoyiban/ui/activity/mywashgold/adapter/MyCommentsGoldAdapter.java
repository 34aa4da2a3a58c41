package com.hr.chaoxiaoyiban.ui.activity.mywashgold.adapter;

import android.content.Context;

import com.hr.chaoxiaoyiban.entity.CommentsGoldEntity;
import com.hr.chaoxiaoyiban.ui.activity.my.PraiseRowAdapter;

import java.util.List;

/** The user's comments in the gold area over the caller's list: the post's title and the comment. */
public class MyCommentsGoldAdapter extends PraiseRowAdapter<CommentsGoldEntity> {

    public MyCommentsGoldAdapter(List<CommentsGoldEntity> list) {
        super(list);
    }

    @Override
    protected String title(CommentsGoldEntity entity) {
        return entity.getTitle();
    }

    @Override
    protected String line(Context context, CommentsGoldEntity entity) {
        return entity.getContent();
    }
}
