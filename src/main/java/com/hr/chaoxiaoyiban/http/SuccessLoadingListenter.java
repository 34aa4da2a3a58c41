package com.hr.chaoxiaoyiban.http;

/** A SuccessListenter that is also told, before the request is sent, that loading starts. */
public interface SuccessLoadingListenter extends SuccessListenter {
    void before();
}
