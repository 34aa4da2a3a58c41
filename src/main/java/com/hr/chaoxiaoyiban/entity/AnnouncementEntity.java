/*
 * Holds one announcement as strings: id, title, add_user_name, the publish date and the content.
 */
package com.hr.chaoxiaoyiban.entity;

/** An announcement; pub_date is shown as sent, content is HTML. */
public class AnnouncementEntity {
    private String id;
    private String title;
    private String add_user_name;
    /**
     * Kept as text; nothing here parses or formats it.
     */
    private String pub_date;
    /**
     * The getter returns the markup unchanged, so any rendering is left to the caller.
     */
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdd_user_name() {
        return add_user_name;
    }

    public void setAdd_user_name(String add_user_name) {
        this.add_user_name = add_user_name;
    }

    public String getPub_date() {
        return pub_date;
    }

    public void setPub_date(String pub_date) {
        this.pub_date = pub_date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
