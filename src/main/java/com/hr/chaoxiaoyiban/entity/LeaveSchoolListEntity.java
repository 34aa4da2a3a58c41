/*
 * One flat set of fields covers both reply shapes. A check reply fills id and logined, and a
 * search row fills the person and organisation fields. Any field a reply leaves unset keeps its
 * Java default: null for the Strings and 0 for logined.
 */
package com.hr.chaoxiaoyiban.entity;

/** Leave-school check reply (id, logined) and search row. */
public class LeaveSchoolListEntity {
    private String id;
    /**
     * logined is an int, so an absent value reads as 0 and cannot be told apart from a sent 0.
     */
    private int logined;
    private String name;
    private String sn;
    /**
     * finish is kept as text, and this class does not check its values.
     */
    private String finish;
    private String class_name;
    private String departments_name;
    /**
     * departments_name2 is a second, separate department field, and nothing here links it to
     * departments_name.
     */
    private String departments_name2;
    private String school_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLogined() {
        return logined;
    }

    public void setLogined(int logined) {
        this.logined = logined;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getDepartments_name() {
        return departments_name;
    }

    public void setDepartments_name(String departments_name) {
        this.departments_name = departments_name;
    }

    public String getDepartments_name2() {
        return departments_name2;
    }

    public void setDepartments_name2(String departments_name2) {
        this.departments_name2 = departments_name2;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }
}
