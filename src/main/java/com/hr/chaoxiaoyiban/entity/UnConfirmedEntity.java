/*
 * Holds the adding user's id, type, name and avatar as four plain Strings with no checks. The id
 * and type come as a pair, as in the person fields of SignEntity and WordsEntity.
 */
package com.hr.chaoxiaoyiban.entity;

public class UnConfirmedEntity {
    private String add_user_id;
    private String add_user_type;
    private String add_user_name;
    private String avatar;

    public String getAdd_user_id() {
        return add_user_id;
    }

    public void setAdd_user_id(String add_user_id) {
        this.add_user_id = add_user_id;
    }

    public String getAdd_user_type() {
        return add_user_type;
    }

    public void setAdd_user_type(String add_user_type) {
        this.add_user_type = add_user_type;
    }

    public String getAdd_user_name() {
        return add_user_name;
    }

    public void setAdd_user_name(String add_user_name) {
        this.add_user_name = add_user_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
