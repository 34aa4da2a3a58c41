/*
 * Holds an id, title and amount as plain Strings. amount is text, so a sum or comparison needs a
 * parse first, and a non-numeric value is not rejected here.
 */
package com.hr.chaoxiaoyiban.entity;

/** One of the user's flea-market posts. */
public class MyGoldListItem {
    private String id;
    private String title;
    private String amount;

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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
