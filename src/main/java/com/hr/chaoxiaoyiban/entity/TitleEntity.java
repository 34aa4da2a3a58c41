/*
 * Holds a title set once in the constructor; with no setter, it cannot change afterwards.
 */
package com.hr.chaoxiaoyiban.entity;

/** A tab title. */
public class TitleEntity {
    private String title;

    public TitleEntity(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
