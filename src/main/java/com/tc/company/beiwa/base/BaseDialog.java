package com.tc.company.beiwa.base;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog showing the given layout in the given theme.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
