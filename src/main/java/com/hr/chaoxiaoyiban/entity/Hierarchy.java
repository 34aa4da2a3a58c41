/*
 * Holds one mail-list entry: avatar, name, info text, a sel_level code and an is_click boolean. It
 * is Serializable, so it can be passed as an extra.
 */
package com.hr.chaoxiaoyiban.entity;

import java.io.Serializable;

/** A mail-list entry; sel_level "7"/"8" cannot be opened. */
public class Hierarchy implements Serializable {
    private String avatar;
    private String name;
    private String info;
    /**
     * A string code, so "7" and "8" are compared as text.
     */
    private String sel_level;
    /**
     * Defaults to false until set.
     */
    private boolean is_click;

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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getSel_level() {
        return sel_level;
    }

    public void setSel_level(String sel_level) {
        this.sel_level = sel_level;
    }

    public boolean isIs_click() {
        return is_click;
    }

    public void setIs_click(boolean is_click) {
        this.is_click = is_click;
    }
}
