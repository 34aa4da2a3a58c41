package com.hr.chaoxiaoyiban.entity;

/** A line of the home marquee. */
public class AnnouncementData {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
