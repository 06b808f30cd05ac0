// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), written for this app.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** A date picker (today preselected); 确定 reports the chosen day at 00:00. */
public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final DatePicker picker;

    public TimePickerView(Context context, OnTimeSelectListener listener) {
        super(context, "", 0xFFDDDDDD);
        this.listener = listener;
        picker = new DatePicker(context);
        addContent(picker);
    }

    @Override
    protected void onConfirm(View v) {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        listener.onTimeSelect(day.getTime(), v);
    }
}
