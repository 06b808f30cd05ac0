/*
 * Lazily builds one shared wrapper around the "beiwa_util" preferences file and returns its stored
 * strings, or "" when a key is absent.
 */
package com.tc.company.beiwa.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads string values from the app's own preferences file.
 */
public class SharedPreferencesUtil {
    private static SharedPreferencesUtil instance;
    private final SharedPreferences sp;

    private SharedPreferencesUtil(Context context) {
        // Using the application context keeps the singleton from holding on to the first caller's
        // activity.
        sp = context.getApplicationContext().getSharedPreferences("beiwa_util", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesUtil(context);
        }
        return instance;
    }

    public String getSP(String key) {
        return sp.getString(key, "");
    }
}
