package com.hr.chaoxiaoyiban.api;

import com.hr.chaoxiaoyiban.http.ApiRequest;

/** Training module (main host). */
public class EducationApiPresent {

    /** May the user use the training module ("0" = no). */
    public static ApiRequest Check() {
        return new ApiRequest("education/check");
    }
}
