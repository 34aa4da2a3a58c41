/*
 * Holds one gold-area comment as strings: its id, type code, title and content, set and read
 * through plain accessors.
 */
package com.hr.chaoxiaoyiban.entity;

/** A gold-area comment; gp_type "1" = part-time job. */
public class CommentsGoldEntity {
    private String id;
    /**
     * A string code, so compare it with "1" rather than the number 1.
     */
    private String gp_type;
    private String title;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGp_type() {
        return gp_type;
    }

    public void setGp_type(String gp_type) {
        this.gp_type = gp_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
