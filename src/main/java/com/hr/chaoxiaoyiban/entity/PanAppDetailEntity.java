package com.hr.chaoxiaoyiban.entity;

public class PanAppDetailEntity {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
