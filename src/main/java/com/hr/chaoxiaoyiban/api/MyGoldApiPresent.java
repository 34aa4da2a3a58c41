package com.hr.chaoxiaoyiban.api;

import com.hr.chaoxiaoyiban.http.ApiRequest;

/** The user's own posts in the gold area (main host). */
public class MyGoldApiPresent {

    /** type "1" part-time jobs, "2" app tests, "3" flea market; page from 1. */
    public static ApiRequest GetSelfGpList(String type, int page) {
        return new ApiRequest("gold/mine").put("gp_type", type).put("page", page);
    }

    /** One post with its comments ("words"). */
    public static ApiRequest GetGpInfo(String id) {
        return new ApiRequest("gold/info").put("id", id);
    }

    /** Removes one of the user's own posts. */
    public static ApiRequest DelSelfGp(String id) {
        return new ApiRequest("gold/delete").put("id", id);
    }
}
