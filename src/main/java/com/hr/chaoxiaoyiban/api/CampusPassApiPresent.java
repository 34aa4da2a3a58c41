package com.hr.chaoxiaoyiban.api;

import com.hr.chaoxiaoyiban.http.ApiRequest;

/** Campus pass notices (main host). */
public class CampusPassApiPresent {

    /** Recipients of notice noticeId who have (category 1) or have not (0) confirmed it. */
    public static ApiRequest getSchoolPassUnConfirmParam(int noticeId, int page, int pageSize, int category) {
        return new ApiRequest("schoolPass/recipients").put("notice_id", noticeId).put("page", page)
                .put("pagesize", pageSize).put("category", category);
    }

    /** The notices the user received or published, newest first; page from 1. */
    public static ApiRequest getSchoolPassList(int page) {
        return new ApiRequest("schoolPass/list").put("page", page);
    }

    /** Notice noticeId with its confirmed and unconfirmed counts; reading it confirms it for a recipient. */
    public static ApiRequest getSchoolPassDetail(String noticeId) {
        return new ApiRequest("schoolPass/info").put("notice_id", noticeId);
    }
}
