// Stand-in for the RxPermissions bundled in PictureSelector 2.x (com.luck.picture.lib), written for this app.
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

/**
 * request emits one value: true when every permission is already granted. Otherwise it emits
 * false and asks the system for the missing ones, so a later request can answer true.
 */
public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (!granted) {
            ActivityCompat.requestPermissions(activity, permissions, 0);
        }
        return Observable.just(granted);
    }
}
