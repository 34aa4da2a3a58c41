/*
 * Holds one node's id, name and lowest flag as Strings. lowest is text, so "1".equals(lowest) is
 * the leaf test, and it is false for null as well as for any other value.
 */
package com.hr.chaoxiaoyiban.entity;

/** A label of a label tree; lowest "1" = a leaf. */
public class StyleItemLabelEntity {
    private String id;
    private String name;
    private String lowest;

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

    public String getLowest() {
        return lowest;
    }

    public void setLowest(String lowest) {
        this.lowest = lowest;
    }
}
