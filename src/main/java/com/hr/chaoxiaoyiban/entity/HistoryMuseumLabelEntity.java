/*
 * Holds the history museum tab list as StyleItemLabelEntity items, plus an Info object whose
 * show_type string says how they display.
 */
package com.hr.chaoxiaoyiban.entity;

import java.util.List;

/** The history museum tabs and how they show. */
public class HistoryMuseumLabelEntity {
    /**
     * Null, not empty, until set.
     */
    private List<StyleItemLabelEntity> label;
    private Info info;

    public List<StyleItemLabelEntity> getLabel() {
        return label;
    }

    public void setLabel(List<StyleItemLabelEntity> label) {
        this.label = label;
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    /**
     * Static nested, so it can be created without an outer instance.
     */
    public static class Info {
        private String show_type;

        public String getShow_type() {
            return show_type;
        }

        public void setShow_type(String show_type) {
            this.show_type = show_type;
        }
    }
}
