package com.hr.chaoxiaoyiban.api;

import com.hr.chaoxiaoyiban.http.ApiRequest;

/** Home page requests (main host). */
public class HomeApiPresent {

    /** Resolves the code of an in-app QR (the text after "supercampus://") to a page url. */
    public static ApiRequest checkQRScan(String code) {
        return new ApiRequest("home/checkQr").put("code", code);
    }

    /** The home page: my labels, the function pages, the announcement titles, the list, the school applications and the red-dot counts. */
    public static ApiRequest getHomeData() {
        return new ApiRequest("home/index");
    }
}
