/*
 * Builds and shows a dialog with two buttons, and each button forwards to one of the listener's
 * two callbacks.
 */
package com.tc.company.beiwa.utils.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Confirmation dialogs.
 */
public class DiaLogUtils {

    /**
     * The listener must not be null, and it is called only for a button tap, so a dialog closed
     * any other way reports neither outcome.
     */
    public static void showAlterDialog(Activity activity, String title, String msg, final AlterDialogListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", (dialog, which) -> listener.onSecces())
                .setNegativeButton("取消", (dialog, which) -> listener.onDismiss())
                .create()
                .show();
    }
}
