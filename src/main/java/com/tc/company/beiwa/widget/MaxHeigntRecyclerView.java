/*
 * Caps the list's measured height: onMeasure discards the parent's height spec and allows at most
 * a third of the screen.
 */
package com.tc.company.beiwa.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list no taller than a third of the screen.
 */
public class MaxHeigntRecyclerView extends RecyclerView {

    public MaxHeigntRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // A 1920 px tall display gives 640 px. Because the mode is AT_MOST, shorter content stays
        // shorter.
        int max = getResources().getDisplayMetrics().heightPixels / 3;
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST));
    }
}
