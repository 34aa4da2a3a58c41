package com.hr.chaoxiaoyiban.utils;

import com.hr.chaoxiaoyiban.config.Constants;

/** Readies the server addresses the requests are sent to: each a base URL ending in "/" (empty = module off). */
public class HostUtil {

    public static void setHeaderHost() {
        Constants.HOST = base(Constants.HOST);
        Constants.TWO_CLASS_HOST = base(Constants.TWO_CLASS_HOST);
    }

    private static String base(String host) {
        return host.isEmpty() || host.endsWith("/") ? host : host + "/";
    }
}
