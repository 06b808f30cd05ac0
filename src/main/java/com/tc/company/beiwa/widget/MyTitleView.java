/*
 * A RelativeLayout that inflates the title bar layout into itself and keeps its four child views.
 * Callers reach them through the getters to set text, images and click handlers. The view adds no
 * behaviour of its own, so the back arrow does nothing until a caller attaches a listener.
 */
package com.tc.company.beiwa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tc.company.beiwa.R;

/**
 * The title bar: back arrow, title, and an optional right text or image.
 */
public class MyTitleView extends RelativeLayout {

    private final TextView tv_title;
    private final ImageView back;
    private final TextView tv_right_title;
    private final ImageView tv_right_image;

    public MyTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inflated children are attached to this view as their root, which is why the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.my_title_view, this);
        tv_title = findViewById(R.id.tv_title);
        back = findViewById(R.id.back);
        tv_right_title = findViewById(R.id.tv_right_title);
        tv_right_image = findViewById(R.id.tv_right_image);
    }

    public TextView getTv_title() {
        return tv_title;
    }

    public ImageView getBack() {
        return back;
    }

    public TextView getTv_right_title() {
        return tv_right_title;
    }

    public ImageView getTv_right_image() {
        return tv_right_image;
    }
}
