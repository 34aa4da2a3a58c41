/*
 * Holds a school entry's id, name and is_school flag as Strings. Because it implements
 * Serializable and all three fields are Strings, an instance serializes whole; adding a
 * non-serializable field would break that.
 */
package com.hr.chaoxiaoyiban.entity;

import java.io.Serializable;

public class SchoolsEntity implements Serializable {
    private String id;
    private String name;
    private String is_school;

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

    public String getIs_school() {
        return is_school;
    }

    public void setIs_school(String is_school) {
        this.is_school = is_school;
    }
}
