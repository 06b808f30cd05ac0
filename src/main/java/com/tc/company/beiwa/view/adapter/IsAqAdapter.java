/*
 * Backs a list of plain text rows, one per array string, building each row in code as a padded
 * TextView instead of inflating a layout. The count, item and id all come straight from the array,
 * and the position doubles as the id.
 */
package com.tc.company.beiwa.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Rows of the customer's qualification warnings (is_gq dialog): one text per entry.
 */
public class IsAqAdapter extends BaseAdapter {

    private final Context context;
    private final String[] items;

    public IsAqAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView; any other view is dropped and a new
        // one is built.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // This is 10 dp in pixels, so a density of 3.0 gives 30 px on every side.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setTextColor(0xFF333333);
        tv.setText(items[position]);
        return tv;
    }
}
