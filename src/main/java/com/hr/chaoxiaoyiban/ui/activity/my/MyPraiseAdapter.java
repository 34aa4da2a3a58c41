package com.hr.chaoxiaoyiban.ui.activity.my;

import android.content.Context;
import android.text.TextUtils;

import com.hr.chaoxiaoyiban.entity.NewsEntity;
import com.szysky.customize.siv.util.UIUtils;

import java.util.List;

/** Rows of items the user commented on or liked: title and date (add_date in seconds). */
public class MyPraiseAdapter extends PraiseRowAdapter<NewsEntity> {

    public MyPraiseAdapter(List<NewsEntity> list) {
        super(list);
    }

    @Override
    protected String title(NewsEntity entity) {
        return entity.getTitle();
    }

    @Override
    protected String line(Context context, NewsEntity entity) {
        return TextUtils.isEmpty(entity.getAdd_date()) ? "" : UIUtils.setDataSimple2(Long.parseLong(entity.getAdd_date()) * 1000);
    }
}
