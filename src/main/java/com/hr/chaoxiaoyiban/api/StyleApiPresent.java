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

    public static ApiRequest getMienListParams(String labelId, int page) {
        return new ApiRequest("style/list").put("label_id", labelId).put("page", page);
    }

    /** One style item with its comments. */
    public static ApiRequest getMienDetailParams(String mienId) {
        return new ApiRequest("style/detail").put("mien_id", mienId);
    }

    public static ApiRequest getPraiseCommentParams(String commentId) {
        return new ApiRequest("style/praiseComment").put("id", commentId);
    }
}
