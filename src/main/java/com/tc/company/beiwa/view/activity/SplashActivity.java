/*
 * Shows a launch screen and starts two cached POST requests for home and category data, whose
 * replies are ignored here. After two seconds it opens MainActivity and finishes. A launcher start
 * while the app's task already exists closes this screen at once instead. The cache keys join the
 * user_id, zhuwuid and admin_id preferences. With CacheMode.IF_NONE_CACHE_REQUEST the network is
 * asked only when nothing is cached under that key.
 */
package com.tc.company.beiwa.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.lzy.okgo.cache.CacheMode;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.ClassfyBean;
import com.tc.company.beiwa.net.bean.HomeInfoEntity;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.utils.HttpUtils;
import com.tc.company.beiwa.utils.ThreadPoolUtil;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isTaskRoot()) {//如果不是刚打开这个app的，干掉当前页面，显示之前的页面。
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                // Only a MAIN/LAUNCHER intent is closed this way; a non-root splash started by any
                // other intent runs normally.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        setContentView(R.layout.layout_splash);
        Map<String, String> map = new HashMap<>();
        // With a token the stored user_id is sent; otherwise a fixed user_id is posted. Either way
        // the cache key uses the stored preference value.
        if (!TextUtils.isEmpty(App.sp.getString("token", ""))) {
            map.put("user_id", App.sp.getString("user_id", ""));
        } else {
            map.put("user_id", "27241");
        }
        HttpUtils.postHttpMessage("HOMEHTTP" + App.sp.getString("user_id", "") + App.sp.getString("zhuwuid", "") + App.sp.getString("admin_id", ""), CacheMode.IF_NONE_CACHE_REQUEST, Config.HOMEINDEX, map, HomeInfoEntity.class, false, new RequestCallBack<HomeInfoEntity>() {
            // Both callbacks are empty, so nothing on this screen waits for either reply.
            @Override
            public void requestSuccess(HomeInfoEntity entity) {

            }

            @Override
            public void requestError(int code , String errorMsg) {

            }
        });
        HttpUtils.postHttpMessage("CLASSIFYHTTP" + App.sp.getString("user_id", "") + App.sp.getString("zhuwuid", "") + App.sp.getString("admin_id", ""), CacheMode.IF_NONE_CACHE_REQUEST, Config.CLASSIFY, map, ClassfyBean.class, false, new RequestCallBack<ClassfyBean>() {
            @Override
            public void requestSuccess(ClassfyBean classfyBean) {

            }

            @Override
            public void requestError(int code , String errorMsg) {

            }
        });
        // The sleep runs on a pool thread so the UI thread is not blocked. startActivity and
        // finish are then called from that thread, unless the user left with back meanwhile.
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(2000);
                if (isFinishing()) {
                    return;
                }
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        });
    }
}
