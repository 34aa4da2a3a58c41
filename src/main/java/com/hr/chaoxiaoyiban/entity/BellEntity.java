/*
 * Holds one bell message as strings: category, time, text, target item id and link. It is
 * Serializable, so it can be put into an Intent or Bundle as a Serializable extra.
 */
package com.hr.chaoxiaoyiban.entity;

import java.io.Serializable;

/** A bell (notification) message; add_date in Unix seconds. */
public class BellEntity implements Serializable {
    private String msg_classify;
    /**
     * A string, so callers parse it to a number before turning the seconds into a date.
     */
    private String add_date;
    private String content;
    private String item_id;
    /**
     * Null when absent, like every field here.
     */
    private String link;

    public String getMsg_classify() {
        return msg_classify;
    }

    public void setMsg_classify(String msg_classify) {
        this.msg_classify = msg_classify;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
