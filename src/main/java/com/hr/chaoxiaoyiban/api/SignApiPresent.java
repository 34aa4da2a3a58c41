package com.hr.chaoxiaoyiban.api;

import com.hr.chaoxiaoyiban.entity.SignEntity;
import com.hr.chaoxiaoyiban.http.ApiRequest;

/** Course, dormitory and face-to-face sign-in requests (main host). */
public class SignApiPresent {

    public static ApiRequest addSignInData(SignEntity sign) {
        return new ApiRequest("sign/add").put("id", sign.getId()).put("sign_in_type", sign.getSign_in_type())
                .put("day", sign.getDay());
    }

    public static ApiRequest addActivitySignIn(SignEntity sign, String classId, int radius, String remark) {
        return new ApiRequest("sign/publish").put("name", sign.getName()).put("address", sign.getAddress())
                .put("latitude", sign.getLatitude()).put("longitude", sign.getLongitude())
                .put("activity_type", sign.getActivity_type()).put("sign_in_type", sign.getSign_in_type())
                .put("class_id", classId).put("radius", radius).put("remark", remark);
    }

    /** Today's sign-ins of the user (list) and the geofence-log upload interval in seconds (sendlog_time). */
    public static ApiRequest getSignInList() {
        return new ApiRequest("sign/list");
    }

    /** The people of sign item sign (type 2 = all of them), page from 1. */
    public static ApiRequest getSignInUser(SignEntity sign, int type, int page) {
        return new ApiRequest("sign/users").put("id", sign.getId()).put("sign_in_type", sign.getSign_in_type())
                .put("day", sign.getDay()).put("type", type).put("page", page);
    }
}
