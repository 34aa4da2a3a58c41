/*
 * Plain holder of app-wide settings: three int switches (show_register, gray_mode, sms_code) and
 * two URL strings, each with a getter and a setter.
 */
package com.hr.chaoxiaoyiban.entity;

/** App-wide switches (getAppConfig); sms_code 1 = the login asks for an SMS code. */
public class AppConfigEntity {
    /**
     * An int, so an absent value reads as 0.
     */
    private int show_register;
    /**
     * Null until set.
     */
    private String new_student_home_url;
    /**
     * Also 0 when unset, like the other int fields.
     */
    private int gray_mode;
    private String cs_url;
    private int sms_code;

    public int getShow_register() {
        return show_register;
    }

    public void setShow_register(int show_register) {
        this.show_register = show_register;
    }

    public String getNew_student_home_url() {
        return new_student_home_url;
    }

    public void setNew_student_home_url(String new_student_home_url) {
        this.new_student_home_url = new_student_home_url;
    }

    public int getGray_mode() {
        return gray_mode;
    }

    public void setGray_mode(int gray_mode) {
        this.gray_mode = gray_mode;
    }

    public String getCs_url() {
        return cs_url;
    }

    public void setCs_url(String cs_url) {
        this.cs_url = cs_url;
    }

    public int getSms_code() {
        return sms_code;
    }

    public void setSms_code(int sms_code) {
        this.sms_code = sms_code;
    }
}
