// Stand-in for CustomListView (com.custom.vg.list), written for this app.
package com.custom.vg.list;

import android.view.View;
import android.widget.AdapterView;

/** A tap on an item; parent is always null here (the list is not an AdapterView). */
public interface OnItemClickListener {
    void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
