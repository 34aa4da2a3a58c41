/*
 * Holds one punch record as five Strings. type is text, so "0".equals(type) is the safe test, and
 * it is simply false for a null type.
 */
package com.hr.chaoxiaoyiban.entity;

/** A door punch record; type "0" = out. */
public class PunchRecordPeopleEntity {
    private String avatar;
    private String name;
    private String door_num;
    /**
     * time has no unit or format fixed in this class, unlike the Unix-second fields of other
     * entities here.
     */
    private String time;
    private String type;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDoor_num() {
        return door_num;
    }

    public void setDoor_num(String door_num) {
        this.door_num = door_num;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
