/*
 * Fills PraiseRowAdapter rows from CommentsMallEntity. The comment text is the title, and the
 * second line is the my_goods_no string formatted with the goods id.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import android.content.Context;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.CommentsMallEntity;

import java.util.List;

/** Rows of the user's comments on goods. */
public class MyCommentsMallAdapter extends PraiseRowAdapter<CommentsMallEntity> {

    public MyCommentsMallAdapter(List<CommentsMallEntity> list) {
        super(list);
    }

    @Override
    protected String title(CommentsMallEntity entity) {
        return entity.getContent();
    }

    @Override
    protected String line(Context context, CommentsMallEntity entity) {
        // For example, a goods id of 12 is placed into the my_goods_no format's placeholder.
        return context.getString(R.string.my_goods_no, entity.getGoods_id());
    }
}
