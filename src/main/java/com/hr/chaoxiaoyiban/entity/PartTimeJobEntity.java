/*
 * Holds one listing's display fields as plain Strings with no parsing or validation. The dates,
 * amount and unit are all text that a reader converts itself.
 */
package com.hr.chaoxiaoyiban.entity;

/** A part-time job; dates in Unix seconds, end_date "0" = none. */
public class PartTimeJobEntity {
    private String img;
    private String title;
    private String style_type;
    /**
     * add_date is Unix-second text, so it is parsed as a long and multiplied by 1000 for
     * millisecond APIs; for example, "5" becomes 5000 ms.
     */
    private String add_date;
    /**
     * Test end_date against "0" before converting it, because converting "0" as a time gives the
     * Unix epoch itself rather than "no end".
     */
    private String end_date;
    /**
     * amount is text and this class does not tie it to unit, so both fields are needed to read a
     * pay figure.
     */
    private String amount;
    private String unit;
    private String id;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStyle_type() {
        return style_type;
    }

    public void setStyle_type(String style_type) {
        this.style_type = style_type;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
