package com.tc.company.beiwa.utils;

import com.google.gson.Gson;

/**
 * Turns a JSON answer into its bean.
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    public static <T> T jsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
