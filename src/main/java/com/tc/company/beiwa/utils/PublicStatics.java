/*
 * Holds helpers used across screens and one piece of shared state, the last accepted click time.
 * isUserandKehu reads the token, type and customerid keys from App.sp, and quit wipes App.sp. The
 * parsing helpers catch every exception and return a fallback (0, "" or the input) instead of
 * throwing.
 */
package com.tc.company.beiwa.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.CacheManager;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.view.activity.MainActivity;
import com.tc.company.beiwa.view.activity.login.LoginKtActivity;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Helpers shared by the screens.
 */
public class PublicStatics {

    /**
     * Shared by every caller of isNotFastClick, so one accepted click throttles all buttons for
     * the given window.
     */
    private static long lastClick;

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null, and that case counts as no network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Ends the session: clears the stored user and the HTTP cache and restarts at MainActivity.
     */
    public static void quit(Activity activity) {
        SharedPreferences.Editor edit = App.sp.edit();
        edit.clear();
        // commit writes synchronously, so the stored user is gone before the restart below.
        edit.commit();
        CacheManager.getInstance().clear();
        OkGo.getInstance().cancelAll();
        Intent intent = new Intent(activity, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK drops the existing activities, so Back cannot return
        // to a logged-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * True when the list has items.
     */
    public static boolean listIsNotEmpty(List list) {
        return list != null && !list.isEmpty();
    }

    public static double getDoubleString(String s) {
        try {
            // A null string throws on trim and lands in the catch too: null or "abc" give 0, while
            // " 3.5 " gives 3.5.
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A time in seconds as yyyy-MM-dd.
     */
    public static String stampToDate2(String seconds) {
        try {
            // Seconds times 1000 gives the milliseconds Date expects, so "1000" becomes 1,000,000
            // ms. The day is taken in the device's default time zone.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(seconds.trim()) * 1000));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * Lets the user pick a date.
     */
    public static void getStringTime(Activity activity, OnTimeSelectListener listener) {
        new TimePickerBuilder(activity, listener).build().show();
    }

    public static boolean isMobile(String phone) {
        // The number must be exactly 11 digits starting with 1: "12345678901" passes, while
        // "0123456789" and "+12345678901" fail.
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * True when a click comes at least ms after the last accepted one.
     */
    public static boolean isNotFastClick(long ms) {
        long now = System.currentTimeMillis();
        // With ms 500, a click at 0 is accepted and one at 300 is rejected. A rejected click
        // leaves lastClick at 0, so a click at 600 is accepted.
        if (now - lastClick < ms) {
            return false;
        }
        lastClick = now;
        return true;
    }

    /**
     * True (and the user is told) when nobody is logged in, or a salesman has not picked a customer.
     */
    public static boolean isUserandKehu(Activity activity) {
        if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
            ToastUtils.showToast(activity, "请登录");
            activity.startActivity(new Intent(activity, LoginKtActivity.class));
            return true;
        }
        // Only type "1" needs a chosen customer; any other type passes once a token exists.
        if ("1".equals(App.sp.getString("type", "")) && TextUtils.isEmpty(App.sp.getString("customerid", ""))) {
            ToastUtils.showToast(activity, "请选择客户");
            return true;
        }
        return false;
    }

    public static void diallPhone(Activity activity, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * A price without trailing zeros: 12.50 -> 12.5, 12.00 -> 12.
     */
    public static String subZeroAndDot(String s) {
        try {
            // "100" stays "100" because toPlainString avoids the 1E+2 form that stripTrailingZeros
            // produces; text that is not a number comes back unchanged.
            return new BigDecimal(s.trim()).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return s;
        }
    }

    public static void setPage(MZBannerView banner, List list, MZHolderCreator creator) {
        banner.setPages(list, creator);
    }
}
