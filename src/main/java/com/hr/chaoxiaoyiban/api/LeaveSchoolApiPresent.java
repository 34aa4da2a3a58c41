package com.hr.chaoxiaoyiban.api;

import com.hr.chaoxiaoyiban.http.ApiRequest;

/** Boarders' leave-school module (main host). */
public class LeaveSchoolApiPresent {

    /** The user's access (id > 0) and registration (logined) in the module. */
    public static ApiRequest Check() {
        return new ApiRequest("leaveSchool/check");
    }

    /** The boarders' leave state (LeaveSchoolListEntity rows) whose name contains name; page from 1. */
    public static ApiRequest getList(String name, int page) {
        return new ApiRequest("leaveSchool/list").put("name", name).put("page", page);
    }

    /** The user's home address and the school and home points. */
    public static ApiRequest getInfo() {
        return new ApiRequest("leaveSchool/info");
    }

    /** Registers the user's home address. */
    public static ApiRequest register(String address) {
        return new ApiRequest("leaveSchool/register").put("address", address);
    }

    /** Marks the user as having left school. */
    public static ApiRequest finish() {
        return new ApiRequest("leaveSchool/finish");
    }
}
