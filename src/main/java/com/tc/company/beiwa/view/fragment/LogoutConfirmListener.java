/*
 * Runs when the logout dialog's confirm button is pressed. It erases every key in App.sp, cancels
 * all OkGo requests, empties OkGo's cache, then starts MainActivity through the fragment it was
 * given.
 */
package com.tc.company.beiwa.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.CacheManager;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.view.activity.MainActivity;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final MineOtherFragment target ;

    LogoutConfirmListener(MineOtherFragment mineOtherFragment) {
        target = mineOtherFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //清除 xml文件
        SharedPreferences.Editor edit = App.sp.edit();
        edit.clear();
        edit.commit();
        //取消访问网络
        OkGo.getInstance().cancelAll();
        //清除缓存
        CacheManager.getInstance().clear();
        Intent intent = new Intent(target.context, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes the existing activities from the task, so Back cannot
        // return to screens opened before logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        target.startActivity(intent);
    }
}
