/*
 * Reads the stored session values from the app-wide preferences in App.sp, with each getter
 * returning one key as a String. getSessionParams gathers them all into one map.
 */
package com.tc.company.beiwa.utils

import com.tc.company.beiwa.App

object SpUtils {

    fun getUserId(): String {
        // A missing key yields the empty default, and toString() turns the nullable result into a
        // non-null String.
        return App.sp.getString("user_id", "").toString()
    }

    fun getType(): String {
        return App.sp.getString("type", "").toString()
    }

    fun getAdminId(): String {
        return App.sp.getString("admin_id", "").toString()
    }

    fun getLogin_id(): String {
        return App.sp.getString("login_id", "").toString()
    }

    fun getZhiWuId(): String {
        return App.sp.getString("zhuwuid", "").toString()
    }

    fun getToKen(): String {
        return App.sp.getString("token", "").toString()
    }

    /**
     * Map keys differ from the stored keys in places: zhiwu is read from zhuwuid, and loginid from
     * login_id.
     */
    fun getSessionParams(): Map<String, String> {
        return mapOf(
            "token" to getToKen(),
            "user_id" to getUserId(),
            "zhiwu" to getZhiWuId(),
            "type" to getType(),
            "loginid" to getLogin_id(),
            "admin_id" to getAdminId()
        )
    }
}
