/*
 * Pairs a display name with a url, both plain Strings with no checks, so either may be null or
 * empty.
 */
package com.hr.chaoxiaoyiban.entity;

/** An extra row of the "My" page. */
public class MyExtraMenuEntity {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
