package com.tc.company.beiwa.view.adapter;

import android.app.Dialog;
import android.content.Context;

/**
 * A themed dialog whose content the caller adds (the is_gq warning list).
 */
public class SerachSelectDialog extends Dialog {

    public SerachSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
