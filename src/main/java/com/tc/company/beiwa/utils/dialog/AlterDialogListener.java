package com.tc.company.beiwa.utils.dialog;

/**
 * Answer of DiaLogUtils.showAlterDialog: confirmed or dismissed.
 */
public interface AlterDialogListener {
    void onSecces();

    void onDismiss();
}
