// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), written for this app.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A bottom dialog with 取消 / title / 确定 over the picker's content; 确定 closes it and reports the choice. */
public abstract class BasePickerView {
    protected final Context context;
    private final Dialog dialog;
    private final LinearLayout root;

    protected BasePickerView(Context context, String title, int dividerColor) {
        this.context = context;
        // Always shown in a Dialog here; the real picker by default lays itself over the
        // activity's decor view and uses a dialog only when asked.
        dialog = new Dialog(context);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = label("取消");
        TextView titleView = label(title);
        titleView.setGravity(Gravity.CENTER);
        TextView confirm = label("确定");
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            onConfirm(v);
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);
        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        root.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, 2);
        dialog.setContentView(root);
    }

    private TextView label(String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setPadding(36, 28, 36, 28);
        return view;
    }

    protected void addContent(View content) {
        root.addView(content);
    }

    protected abstract void onConfirm(View v);

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
