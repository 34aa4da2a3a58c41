/*
 * Holds one label's display fields, links and int codes. The type and use_type codes choose what
 * opening the label does, and showRed is a local display flag rather than a link field. It
 * implements Serializable, and each field type here (String, int, boolean) serializes with it.
 */
package com.hr.chaoxiaoyiban.entity;

import java.io.Serializable;

/** An application label; type 2 opens the label list, use_type 2 a native screen by id. */
public class StyleLabelEntity implements Serializable {
    private String id;
    private String name;
    private String img;
    /**
     * url and link_url are two separate link fields, and no rule in this class picks between them.
     */
    private String url;
    private String link_url;
    /**
     * is_default_show is a String flag while is_my_mien is an int, so the two are tested
     * differently.
     */
    private String is_default_show;
    private int is_my_mien;
    /**
     * type and use_type default to 0 when absent, a value the class note gives no meaning to.
     */
    private int type;
    private int use_type;
    /**
     * showRed is a boolean that stays false until something sets it.
     */
    private boolean showRed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getIs_default_show() {
        return is_default_show;
    }

    public void setIs_default_show(String is_default_show) {
        this.is_default_show = is_default_show;
    }

    public int getIs_my_mien() {
        return is_my_mien;
    }

    public void setIs_my_mien(int is_my_mien) {
        this.is_my_mien = is_my_mien;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUse_type() {
        return use_type;
    }

    public void setUse_type(int use_type) {
        this.use_type = use_type;
    }

    public boolean isShowRed() {
        return showRed;
    }

    public void setShowRed(boolean showRed) {
        this.showRed = showRed;
    }
}
