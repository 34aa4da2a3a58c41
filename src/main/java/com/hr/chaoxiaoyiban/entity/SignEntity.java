/*
 * One type covers both the entry row and the person row, so any instance fills only some fields
 * and the rest keep Java defaults: null, 0 or 0.0. Times are String Unix seconds and flags are
 * ints, so each needs converting or comparing before use. Being Serializable, it can be written
 * whole, since every field type here (String, int, double) serializes.
 */
package com.hr.chaoxiaoyiban.entity;

import java.io.Serializable;

/** A sign-in entry (course, dormitory, activity, face to face) or a person's record of one; times in Unix seconds. */
public class SignEntity implements Serializable {
    private String id;
    /**
     * sign_in_type is an int code whose meanings are not fixed in this class, and an absent value
     * reads as 0.
     */
    private int sign_in_type;
    /**
     * activity_type is also an int code defaulting to 0, so a row without it looks the same as one
     * sent with 0.
     */
    private int activity_type;
    private String name;
    private String publisher;
    private String address;
    /**
     * start_date is Unix-second text like the other times here, and this class does not convert
     * it.
     */
    private String start_date;
    /**
     * is_leave, today, is_my and need_sign_in are int flags; a flag missing from the data is 0,
     * the same as a sent 0.
     */
    private int is_leave;
    /**
     * sign_in_start and sign_in_end are Unix-second text, so comparing them needs a numeric parse.
     * As Strings, "99" sorts after "100", while as numbers 99 < 100.
     */
    private String sign_in_start;
    private String sign_in_end;
    /**
     * sign_in_date is Unix-second text too; multiply it by 1000 for millisecond APIs, so "5"
     * becomes 5000 ms.
     */
    private String sign_in_date;
    private int today;
    private int is_my;
    private int need_sign_in;
    private String user_id;
    /**
     * user_type is text, unlike the int identity in UserEntity.UserInfo, so the two cannot be
     * compared directly.
     */
    private String user_type;
    private String day;
    private String avatar;
    private String user_name;
    /**
     * sign_in_num is an int count and reads as 0 when absent.
     */
    private int sign_in_num;
    /**
     * latitude and longitude default to 0.0, which is a real point on the map, so an unset
     * location cannot be told from that point by value alone.
     */
    private double latitude;
    private double longitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSign_in_type() {
        return sign_in_type;
    }

    public void setSign_in_type(int sign_in_type) {
        this.sign_in_type = sign_in_type;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public int getIs_leave() {
        return is_leave;
    }

    public void setIs_leave(int is_leave) {
        this.is_leave = is_leave;
    }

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

    public String getSign_in_date() {
        return sign_in_date;
    }

    public void setSign_in_date(String sign_in_date) {
        this.sign_in_date = sign_in_date;
    }

    public int getToday() {
        return today;
    }

    public void setToday(int today) {
        this.today = today;
    }

    public int getIs_my() {
        return is_my;
    }

    public void setIs_my(int is_my) {
        this.is_my = is_my;
    }

    public int getNeed_sign_in() {
        return need_sign_in;
    }

    public void setNeed_sign_in(int need_sign_in) {
        this.need_sign_in = need_sign_in;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getSign_in_num() {
        return sign_in_num;
    }

    public void setSign_in_num(int sign_in_num) {
        this.sign_in_num = sign_in_num;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
