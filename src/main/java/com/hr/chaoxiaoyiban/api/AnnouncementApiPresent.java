/*
 * Builds announcement requests: a page of the list, or one announcement looked up by its id.
 */
package com.hr.chaoxiaoyiban.api;

import com.hr.chaoxiaoyiban.http.ApiRequest;

/** Announcements (main host). */
public class AnnouncementApiPresent {

    public static ApiRequest getAnnouncementList(int page) {
        return new ApiRequest("announcement/list").put("page", page);
    }

    public static ApiRequest getAnnouncementInfo(String id) {
        return new ApiRequest("announcement/info").put("id", id);
    }
}
