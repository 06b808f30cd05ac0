/*
 * Sets up process-wide state once when the application starts and hands it out through static
 * members. onCreate opens the private preferences file, then initializes Config, the OkGo client
 * and Fresco, all before any activity is created. It also registers a lifecycle callback that
 * tracks every live activity. Callers read App.sp and the cached announcements statically, so they
 * rely on onCreate having run first. finishAllActivity uses the tracked list to close every open
 * screen at once.
 */
package com.tc.company.beiwa;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lzy.okgo.OkGo;
import com.tc.company.beiwa.net.bean.HomeInfoEntity;
import com.tc.company.beiwa.utils.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: the shared preferences every screen reads, the app-wide Context, the HTTP client,
 * Fresco, the home page's announcements and the list of open activities.
 */
public class App extends Application {

    /**
     * Null until onCreate runs; it is static so any class can read preferences without holding a
     * Context.
     */
    public static SharedPreferences sp;

    /**
     * Starts as an empty list, so getArticle returns null only after setArticle(null). setArticle
     * swaps the reference and does not copy the list.
     */
    private static List<HomeInfoEntity.ResultBean.ArticleBean> article = new ArrayList<>();

    /**
     * Holds strong references to activities that are created and not yet destroyed; an entry
     * leaves only through onActivityDestroyed.
     */
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        sp = getSharedPreferences("beiwa", Context.MODE_PRIVATE);
        Config.init(this);
        OkGo.getInstance().init(this);
        Fresco.initialize(this);
        // Activities are added on create and removed on destroy; the remaining callbacks are
        // required by the interface and do nothing.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static void setArticle(List<HomeInfoEntity.ResultBean.ArticleBean> list) {
        article = list;
    }

    public static List<HomeInfoEntity.ResultBean.ArticleBean> getArticle() {
        return article;
    }

    public static void finishAllActivity() {
        // Iterates over a copy because removing from activities while looping over it directly
        // would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
