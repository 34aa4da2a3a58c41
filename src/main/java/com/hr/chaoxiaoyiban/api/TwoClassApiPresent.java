package com.hr.chaoxiaoyiban.api;

import com.hr.chaoxiaoyiban.http.ApiRequest;

/** Requests of the two-class server (sent with TwoClassHttpPost). */
public class TwoClassApiPresent {

    public static ApiRequest Index(String labelId, int page) {
        return new ApiRequest("index").put("label_id", labelId).put("page", page);
    }

    public static ApiRequest GetLabel(String lid) {
        return new ApiRequest("label").put("lid", lid);
    }

    public static ApiRequest getSignInfo(String cid) {
        return new ApiRequest("signInfo").put("cid", cid);
    }

    /** Signs in to activity cid by location (code "") or by the code of its QR. */
    public static ApiRequest signSubmit(String cid, double longitude, double latitude, String code) {
        return new ApiRequest("signSubmit").put("cid", cid).put("longitude", longitude).put("latitude", latitude)
                .put("code", code);
    }

    public static ApiRequest GetSignHistory(String cid) {
        return new ApiRequest("signHistory").put("cid", cid);
    }

    public static ApiRequest Bottom() {
        return new ApiRequest("bottom");
    }

    /** The user's points ranking: name, school, ranking, score, and the list of {name, score}. */
    public static ApiRequest Ranking() {
        return new ApiRequest("ranking");
    }

    /** A declaration under a leaf label. */
    public static ApiRequest DeclareSubmit(String title, String labelId, String content) {
        return new ApiRequest("declareSubmit").put("title", title).put("label_id", labelId).put("content", content);
    }
}
