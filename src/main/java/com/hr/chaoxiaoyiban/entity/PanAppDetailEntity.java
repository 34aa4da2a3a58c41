/*
 * Holds one post's text fields and a list of comment entries. The setter keeps the list reference
 * it is given, and the getter returns it unchanged.
 */
package com.hr.chaoxiaoyiban.entity;

import java.util.List;

/** A gold-area post; words = its comments (sent with one post only). */
public class PanAppDetailEntity {
    private String id;
    private String title;
    private String content;
    /**
     * words stays null unless a reply sets it, so a reader must check for null before iterating.
     */
    private List<WordsEntity> words;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<WordsEntity> getWords() {
        return words;
    }

    public void setWords(List<WordsEntity> words) {
        this.words = words;
    }
}
