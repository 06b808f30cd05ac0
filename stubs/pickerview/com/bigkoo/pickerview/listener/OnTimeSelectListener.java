// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), written for this app.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Gets the chosen date when 确定 is tapped. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
