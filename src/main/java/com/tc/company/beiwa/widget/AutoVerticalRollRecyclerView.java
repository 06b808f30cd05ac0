package com.tc.company.beiwa.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The home page's announcement strip: a vertical list of announcement titles.
 */
public class AutoVerticalRollRecyclerView extends RecyclerView {

    public AutoVerticalRollRecyclerView(Context context) {
        super(context);
    }

    public AutoVerticalRollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
