/*
 * Offers HttpPost's entry points for a second server: each call goes through HttpPost.send with
 * Constants.TWO_CLASS_HOST, which is read at call time.
 */
package com.hr.chaoxiaoyiban.http;

import com.hr.chaoxiaoyiban.config.Constants;

/** HttpPost against the two-class server (Constants.TWO_CLASS_HOST, given at login). */
public class TwoClassHttpPost {

    public static void getStringData(Object owner, ApiRequest request, SuccessLoadingListenter listener) {
        // before runs synchronously, before the request is built or sent.
        listener.before();
        HttpPost.send(Constants.TWO_CLASS_HOST, owner, request, false, listener);
    }

    public static void getDataDialog(Object owner, ApiRequest request, SuccessListenter listener) {
        HttpPost.send(Constants.TWO_CLASS_HOST, owner, request, true, listener);
    }
}
