package com.hr.chaoxiaoyiban.entity;

/** A reply holding a status ret ("1" = ok) and a value. */
public class ToastEntity {
    private String ret;
    private String data;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
