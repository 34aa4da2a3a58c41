package com.hr.chaoxiaoyiban.entity;

/** An activity row of the hot activities list. */
public class ActivitiesItemIn implements RecyclerViewContent {
    private NewsEntity newsEntity;

    public ActivitiesItemIn(NewsEntity newsEntity) {
        this.newsEntity = newsEntity;
    }

    @Override
    public Object getData() {
        return newsEntity;
    }
}
