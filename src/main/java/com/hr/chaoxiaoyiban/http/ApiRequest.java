package com.hr.chaoxiaoyiban.http;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/** What every ApiPresent factory returns: the endpoint path under the host, its form fields and an optional file part. */
public class ApiRequest {
    final String path;
    final Map<String, String> params = new LinkedHashMap<>();
    String fileKey;
    File file;

    public ApiRequest(String path) {
        this.path = path;
    }

    public ApiRequest put(String key, Object value) {
        params.put(key, value == null ? "" : String.valueOf(value));
        return this;
    }

    public ApiRequest file(String key, File file) {
        this.fileKey = key;
        this.file = file;
        return this;
    }
}
