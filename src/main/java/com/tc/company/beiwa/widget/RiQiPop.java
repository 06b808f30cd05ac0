/*
 * A popup window holding a ListView built in code over the given strings. Tapping an entry passes
 * that string to the listener and then dismisses the popup. The constructor only sets content,
 * size, focus and outside touch; the caller decides where to show it.
 */
package com.tc.company.beiwa.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * Bottom popup listing the given entries (year / month / day); a tap reports the entry and closes.
 */
public class RiQiPop extends PopupWindow {

    public RiQiPop(Context context, final List<String> list, final OnPopClicklistener listener) {
        super(context);
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, list));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // This reads the same list the ArrayAdapter displays, so the tapped position maps to
            // the string shown in that row.
            listener.onClick(list.get(position));
            dismiss();
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Setting a background drawable lets outside touches dismiss the popup on older Android
        // versions.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface OnPopClicklistener {
        void onClick(String title);
    }
}
