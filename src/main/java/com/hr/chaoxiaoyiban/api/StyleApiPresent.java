package com.hr.chaoxiaoyiban.api;

import com.hr.chaoxiaoyiban.http.ApiRequest;

/** App tiles ("style") and their labels (main host). */
public class StyleApiPresent {

    public static ApiRequest getMienAllApplicationParams() {
        return new ApiRequest("style/apps");
    }

    /** appIds: comma-joined ids of the user's chosen apps. */
    public static ApiRequest getSaveUserApplicationParams(String appIds) {
        return new ApiRequest("style/saveApps").put("app_ids", appIds);
    }

    public static ApiRequest getMienChildListParams(String parentId) {
        return new ApiRequest("style/labels").put("parent_id", parentId);
    }
}
