// Stand-in for CustomListView (com.custom.vg.list), written for this app.
package com.custom.vg.list;

import android.widget.BaseAdapter;

/** Base of the adapters a CustomListView shows (getCount / getItem / getItemId / getView). */
public abstract class CustomAdapter extends BaseAdapter {
}
