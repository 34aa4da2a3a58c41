/*
 * Holds one home list item. Its advert-style routing strings (ad_type, ad_link, ad_value,
 * open_type) sit alongside its name, title and is_publisher flag.
 */
package com.hr.chaoxiaoyiban.entity;

/** A home list item routed like an advert. */
public class HomeListEntity {
    /**
     * All seven fields are strings and null until set; no value is checked here.
     */
    private String ad_type;
    private String ad_link;
    private String ad_value;
    private String name;
    /**
     * Kept as text like ad_type; this class never interprets either.
     */
    private String open_type;
    private String title;
    /**
     * A string, not a boolean, so callers compare its text.
     */
    private String is_publisher;

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public String getAd_link() {
        return ad_link;
    }

    public void setAd_link(String ad_link) {
        this.ad_link = ad_link;
    }

    public String getAd_value() {
        return ad_value;
    }

    public void setAd_value(String ad_value) {
        this.ad_value = ad_value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOpen_type() {
        return open_type;
    }

    public void setOpen_type(String open_type) {
        this.open_type = open_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIs_publisher() {
        return is_publisher;
    }

    public void setIs_publisher(String is_publisher) {
        this.is_publisher = is_publisher;
    }
}
