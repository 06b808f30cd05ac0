package com.tc.company.beiwa.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text carries a soft grey shadow (product names in the lists).
 */
public class ShadowTextView extends AppCompatTextView {

    public ShadowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShadowLayer(2f, 1f, 1f, Color.parseColor("#33000000"));
    }
}
