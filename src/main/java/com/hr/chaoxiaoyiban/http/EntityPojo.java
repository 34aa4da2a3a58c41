package com.hr.chaoxiaoyiban.http;

/** The envelope of every server answer: ret 1 = accepted, else msg tells why; data is the payload. */
public class EntityPojo {
    private int ret;
    private String msg;
    private Object data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
