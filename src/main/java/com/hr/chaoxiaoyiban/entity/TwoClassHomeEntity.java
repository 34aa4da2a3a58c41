/*
 * One type serves two shapes: an item fills id, file_type, title and img, while a label level
 * fills top. Fields a reply lacks stay null.
 */
package com.hr.chaoxiaoyiban.entity;

import java.util.List;

/** A two-class item, and the labels on top of a label level. */
public class TwoClassHomeEntity {
    private String id;
    /**
     * file_type is text, and this class does not fix its values.
     */
    private String file_type;
    private String title;
    private String img;
    /**
     * top holds StyleItemLabelEntity nodes, so each can be tested for a leaf through its lowest
     * field. The list reference is stored and returned as given.
     */
    private List<StyleItemLabelEntity> top;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<StyleItemLabelEntity> getTop() {
        return top;
    }

    public void setTop(List<StyleItemLabelEntity> top) {
        this.top = top;
    }
}
