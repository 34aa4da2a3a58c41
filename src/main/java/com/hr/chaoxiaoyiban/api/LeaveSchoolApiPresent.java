package com.hr.chaoxiaoyiban.api;

import com.hr.chaoxiaoyiban.http.ApiRequest;

/** Boarders' leave-school module (main host). */
public class LeaveSchoolApiPresent {

    /** The user's access (id > 0) and registration (logined) in the module. */
    public static ApiRequest Check() {
        return new ApiRequest("leaveSchool/check");
    }
}
