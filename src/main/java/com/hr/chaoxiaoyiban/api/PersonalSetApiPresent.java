package com.hr.chaoxiaoyiban.api;

import com.hr.chaoxiaoyiban.http.ApiRequest;

import java.io.File;

/** The user's profile fields (main host). */
public class PersonalSetApiPresent {

    public static ApiRequest updateUserInfo(String key, String value) {
        return new ApiRequest("user/update").put("key", key).put("value", value);
    }

    /** The user's profile fields (hobby ...). */
    public static ApiRequest getUserInfo() {
        return new ApiRequest("user/info");
    }

    /** Uploads the file at filePath as profile field key (e.g. "bgImg"). */
    public static ApiRequest setAvatar(String key, String filePath) {
        return new ApiRequest("user/upload").put("key", key).file("file", new File(filePath));
    }
}
