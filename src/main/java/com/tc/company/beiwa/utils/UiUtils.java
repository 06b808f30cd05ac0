/*
 * Reads two window flags from an activity's theme and can reset the orientation that its window
 * requests.
 */
package com.tc.company.beiwa.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;

/**
 * Works around Android O refusing a fixed orientation for translucent or floating activities.
 */
public class UiUtils {

    public static boolean isTranslucentOrFloating(Activity activity) {
        TypedArray ta = activity.obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
        // Either flag makes the activity count, and an attribute the theme does not set reads as
        // false.
        boolean result = ta.getBoolean(0, false) || ta.getBoolean(1, false);
        // The styled array is recycled once both values are read; it must not be used after this.
        ta.recycle();
        return result;
    }

    public static void fixOrientation(Activity activity) {
        // This changes only the window's layout attributes, setting the requested orientation to
        // unspecified so that no fixed orientation is asked for.
        activity.getWindow().getAttributes().screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }
}
