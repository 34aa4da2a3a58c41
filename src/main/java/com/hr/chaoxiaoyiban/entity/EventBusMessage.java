package com.hr.chaoxiaoyiban.entity;

/** A local EventBus event; flag 1 = refresh the orientation list. */
public class EventBusMessage {
    private int flag;

    public EventBusMessage(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
