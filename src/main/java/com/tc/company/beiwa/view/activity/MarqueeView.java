package com.tc.company.beiwa.view.activity;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal strip of items (home flash sale and brands, invoice orders).
 */
public class MarqueeView extends RecyclerView {

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
