/*
 * Holds a sign-in point's time window, place and radius, plus the user's sign-in state. Compare
 * each time with "0" before any numeric conversion, since converting "0" would otherwise read as
 * the epoch itself.
 */
package com.hr.chaoxiaoyiban.entity;

/** A two-class sign-in point; times in Unix seconds, "0" = none. */
public class SignInfoEntity {
    private String sign_in_start;
    private String sign_in_end;
    private String address;
    /**
     * radius is an int with no unit fixed in this class, and an absent value reads as 0.
     */
    private int radius;
    /**
     * is_sign_in is a String flag, unlike the int flags of SignEntity, so it is tested with String
     * equality.
     */
    private String is_sign_in;
    private String sign_in_date;
    /**
     * sign_in_date2 is a second, separate sign-in time held beside sign_in_date, and either one
     * may be "0".
     */
    private String sign_in_date2;

    public String getSign_in_start() {
        return sign_in_start;
    }

    public void setSign_in_start(String sign_in_start) {
        this.sign_in_start = sign_in_start;
    }

    public String getSign_in_end() {
        return sign_in_end;
    }

    public void setSign_in_end(String sign_in_end) {
        this.sign_in_end = sign_in_end;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public String getIs_sign_in() {
        return is_sign_in;
    }

    public void setIs_sign_in(String is_sign_in) {
        this.is_sign_in = is_sign_in;
    }

    public String getSign_in_date() {
        return sign_in_date;
    }

    public void setSign_in_date(String sign_in_date) {
        this.sign_in_date = sign_in_date;
    }

    public String getSign_in_date2() {
        return sign_in_date2;
    }

    public void setSign_in_date2(String sign_in_date2) {
        this.sign_in_date2 = sign_in_date2;
    }
}
