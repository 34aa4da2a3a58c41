package com.hr.chaoxiaoyiban.entity;

import java.io.Serializable;

/** Whether the user filed feedback for a sign-in day (hasData 0 = no), and that feedback. */
public class SignFeedbackData {
    private int hasData;
    private Info info;

    public int getHasData() {
        return hasData;
    }

    public void setHasData(int hasData) {
        this.hasData = hasData;
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    /** The filed feedback; add_date in Unix seconds. */
    public static class Info implements Serializable {
        private String content;
        private String add_date;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAdd_date() {
            return add_date;
        }

        public void setAdd_date(String add_date) {
            this.add_date = add_date;
        }
    }
}
