package com.hr.chaoxiaoyiban.entity;

import com.youth.banner.Advertisement;

/** A banner advert row of the hot activities list. */
public class ActivitiesItemTop implements RecyclerViewContent {
    private Advertisement advertisement;

    public ActivitiesItemTop(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    @Override
    public Object getData() {
        return advertisement;
    }
}
