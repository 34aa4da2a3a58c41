/*
 * Builds the campus activity requests: the index, a page of hot activities and a page of
 * super-school activities, each only an endpoint path plus the page.
 */
package com.hr.chaoxiaoyiban.api;

import com.hr.chaoxiaoyiban.http.ApiRequest;

/** Campus activities (main host). */
public class ActivityApiPresent {

    public static ApiRequest GetActivityList() {
        return new ApiRequest("activity/index");
    }

    public static ApiRequest GetActivityListByPage(int page) {
        return new ApiRequest("activity/hot").put("page", page);
    }

    public static ApiRequest GetSurperActivityByPage(int page) {
        return new ApiRequest("activity/superSchool").put("page", page);
    }
}
