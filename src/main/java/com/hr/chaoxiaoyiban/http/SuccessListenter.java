package com.hr.chaoxiaoyiban.http;

/** Answer of a request: success gets the whole response body, fail a message to show. */
public interface SuccessListenter {
    void success(String result);

    void fail(String msg);
}
