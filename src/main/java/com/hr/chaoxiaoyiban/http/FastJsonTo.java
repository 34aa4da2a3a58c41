package com.hr.chaoxiaoyiban.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;

import java.util.List;

/**
 * Reads a response body (the envelope, see EntityPojo). The forms without a key convert the
 * payload ("data"); the keyed forms take payload[key], or the envelope's own member when the
 * payload has no such key. Any missing or unparsable value gives null.
 */
public class FastJsonTo {

    public static <T> T StringToObject(Context context, String body, Class<T> cls) {
        try {
            return cast(JSON.parseObject(body).get("data"), cls);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T StringToObject(Context context, String body, Class<T> cls, String key) {
        try {
            return cast(member(body, key), cls);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> List<T> StringToList(Context context, String body, Class<T> cls) {
        try {
            return ((JSONArray) JSON.parseObject(body).get("data")).toJavaList(cls);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> List<T> StringToList(Context context, String body, Class<T> cls, String key) {
        try {
            return ((JSONArray) member(body, key)).toJavaList(cls);
        } catch (Exception e) {
            return null;
        }
    }

    /** True when the server accepted the operation (ret 1) and did not answer a false payload. */
    public static boolean StringToTrue(Context context, String body) {
        try {
            JSONObject root = JSON.parseObject(body);
            return root.getIntValue("ret") == 1 && !Boolean.FALSE.equals(root.get("data"));
        } catch (Exception e) {
            return false;
        }
    }

    private static Object member(String body, String key) {
        JSONObject root = JSON.parseObject(body);
        Object payload = root.get("data");
        if (payload instanceof JSONObject && ((JSONObject) payload).containsKey(key)) {
            return ((JSONObject) payload).get(key);
        }
        return root.get(key);
    }

    private static <T> T cast(Object value, Class<T> cls) {
        return value == null ? null : TypeUtils.cast(value, cls, ParserConfig.getGlobalInstance());
    }
}
