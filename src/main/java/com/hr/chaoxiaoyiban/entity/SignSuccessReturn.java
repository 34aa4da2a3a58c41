package com.hr.chaoxiaoyiban.entity;

/** Reply to a sign-in; sign_in_date in Unix seconds. */
public class SignSuccessReturn {
    private String sign_in_date;

    public String getSign_in_date() {
        return sign_in_date;
    }

    public void setSign_in_date(String sign_in_date) {
        this.sign_in_date = sign_in_date;
    }
}
