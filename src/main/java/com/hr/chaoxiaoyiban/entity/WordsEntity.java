/*
 * Holds one comment's author avatar and name, its time and text, and the author's id and type, all
 * as plain Strings with no checks.
 */
package com.hr.chaoxiaoyiban.entity;

public class WordsEntity {
    private String avatar;
    private String user_name;
    /**
     * add_date has no unit or format fixed in this class and stays text.
     */
    private String add_date;
    private String content;
    /**
     * user_id and user_type come as a pair, matching StyleDetailCommentEntity and
     * UnConfirmedEntity, and both are kept as text.
     */
    private String user_id;
    private String user_type;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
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

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
