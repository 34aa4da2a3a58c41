package com.hr.chaoxiaoyiban.api;

import com.alibaba.fastjson.JSON;
import com.hr.chaoxiaoyiban.http.ApiRequest;

import java.util.List;

/** Miscellaneous requests of the main host; the user is the one of the token HttpPost sends. */
public class ApiPresent {

    /** type 2 employment, 3 learning, 4 micro topic, others gold-area comments; page from 1. */
    public static ApiRequest getMyComment(int type, int page) {
        return new ApiRequest("my/comments").put("type", type).put("page", page);
    }

    public static ApiRequest getMyExtraMenu() {
        return new ApiRequest("my/extraMenu");
    }

    public static ApiRequest getScoreManage() {
        return new ApiRequest("my/score");
    }

    public static ApiRequest getUserScanCode() {
        return new ApiRequest("my/scanCode");
    }

    /** The address book entries under the entry of level selLevel named name ("" and "": the top groups). */
    public static ApiRequest getMailList(String selLevel, String name) {
        return new ApiRequest("my/mailList").put("sel_level", selLevel).put("name", name);
    }

    /** A person, by user id and identity or by chat id (code), and a page (from 1) of their posts. */
    public static ApiRequest getPersonDynamic(String userId, String identity, String code, int page) {
        return new ApiRequest("user/dynamic").put("user_id", userId).put("identity", identity).put("code", code).put("page", page);
    }

    /** View count of item id of kind type (5 = activity). */
    public static ApiRequest getNum(String type, String id) {
        return new ApiRequest("stat/num").put("type", type).put("id", id);
    }

    public static ApiRequest getSignFeedback(String id, int signInType, String day) {
        return new ApiRequest("sign/feedback").put("id", id).put("sign_in_type", signInType).put("day", day);
    }

    /** Door records of userCode between the two times, from row offset on. */
    public static ApiRequest queryCardRecord(String userCode, String startTime, String endTime, int offset) {
        return new ApiRequest("card/records").put("user_code", userCode).put("start_time", startTime)
                .put("end_time", endTime).put("offset", offset);
    }

    public static ApiRequest saveGeofenceLog(List<?> logs) {
        return new ApiRequest("geofence/log").put("logs", JSON.toJSONString(logs));
    }

    /** Ad click and show records kept on the device (ClickAdsDB, ShowAdsDB), as JSON arrays. */
    public static ApiRequest uploadAdData(List<?> clicks, List<?> shows) {
        return new ApiRequest("ad/statistics").put("clicks", JSON.toJSONString(clicks)).put("shows", JSON.toJSONString(shows));
    }

    /** The user's bell (notification) messages, newest first; page from 1. */
    public static ApiRequest getBellList(int page) {
        return new ApiRequest("bell/list").put("page", page);
    }
}
