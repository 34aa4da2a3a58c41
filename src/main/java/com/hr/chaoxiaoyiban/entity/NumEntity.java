package com.hr.chaoxiaoyiban.entity;

/** The current view count of an item. */
public class NumEntity {
    private String scanNum;

    public String getScanNum() {
        return scanNum;
    }

    public void setScanNum(String scanNum) {
        this.scanNum = scanNum;
    }
}
