// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), written for this app.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the chosen index of each level (0 for an empty level) when 确定 is tapped. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
