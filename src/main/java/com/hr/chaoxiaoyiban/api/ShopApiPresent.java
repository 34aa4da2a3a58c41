package com.hr.chaoxiaoyiban.api;

import com.hr.chaoxiaoyiban.http.ApiRequest;

/** The mall (main host). */
public class ShopApiPresent {

    /** The user's comments on goods, page from 1. */
    public static ApiRequest GetYGComment(int page) {
        return new ApiRequest("shop/myComments").put("page", page);
    }
}
