/*
 * Holds one boolean result, info, which stays false unless set.
 */
package com.hr.chaoxiaoyiban.entity;

public class StyleSaveUserAppEntity {
    private boolean info;

    public boolean isInfo() {
        return info;
    }

    public void setInfo(boolean info) {
        this.info = info;
    }
}
