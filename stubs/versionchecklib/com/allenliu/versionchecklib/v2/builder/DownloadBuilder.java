// Stand-in for CheckVersionLib v2 (com.allenliu.versionchecklib), written for this app.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

/**
 * Shows the update dialog. The stand-in sends nothing to the request URL (an outside site whose
 * answer the app never reads): onRequestVersionSuccess gets an empty body. Buttons are found in
 * the custom dialog by the library ids versionchecklib_version_dialog_commit / _cancel.
 * No APK is downloaded: commit dismisses the dialog and opens the download URL with ACTION_VIEW.
 */
public class DownloadBuilder {
    private final RequestVersionBuilder request;
    private ForceUpdateListener forceUpdateListener;
    private OnCancelListener onCancelListener;
    private CustomVersionDialogListener customVersionDialogListener;

    DownloadBuilder(RequestVersionBuilder request) {
        this.request = request;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        this.forceUpdateListener = listener;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
        return this;
    }

    public void executeMission(final Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The library first sends an HTTP request to requestUrl and passes the response
                // body here, calling onRequestVersionFailure if the request fails; this stub never
                // calls onRequestVersionFailure.
                UIData data = request.listener.onRequestVersionSuccess("");
                if (data != null && customVersionDialogListener != null) {
                    showDialog(context, data);
                }
            }
        });
    }

    private void showDialog(final Context context, final UIData data) {
        final Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, data);
        View commit = dialog.findViewById(id(context, "versionchecklib_version_dialog_commit"));
        View cancel = dialog.findViewById(id(context, "versionchecklib_version_dialog_cancel"));
        if (commit != null) {
            commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (!TextUtils.isEmpty(data.getDownloadUrl())) {
                        // The URL goes to whatever app handles it; the library downloads the APK
                        // itself and then starts its installation.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getDownloadUrl()));
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    }
                }
            });
        }
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
        }
        dialog.setOnCancelListener(d -> {
            if (forceUpdateListener != null) {
                forceUpdateListener.onShouldForceUpdate();
            }
            if (onCancelListener != null) {
                onCancelListener.onCancel();
            }
        });
        dialog.show();
    }

    private static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
