/*
 * Holds one comment's author, text and like state as plain Strings and ints, with no checks on any
 * value.
 */
package com.hr.chaoxiaoyiban.entity;

public class StyleDetailCommentEntity {
    private String id;
    /**
     * user_id and user_type are the author's identity fields, kept as a separate pair.
     */
    private String user_id;
    private String user_type;
    private String avatar;
    private String name;
    /**
     * add_date has no format fixed in this class and stays text.
     */
    private String add_date;
    private String content;
    /**
     * is_user_zan is an int flag, so an absent value reads as 0.
     */
    private int is_user_zan;
    /**
     * Nothing here links like_num to is_user_zan, so a local toggle of one needs the matching
     * change of one in the other.
     */
    private int like_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getIs_user_zan() {
        return is_user_zan;
    }

    public void setIs_user_zan(int is_user_zan) {
        this.is_user_zan = is_user_zan;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }
}
