/*
 * Supplies tag views to the custom list container, one per search history entry, each showing the
 * entry's name. It follows the count, item, id and view contract of an adapter, with the position
 * used as the id.
 */
package com.tc.company.beiwa.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.custom.vg.list.CustomAdapter;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.SouSuoHistory;

import java.util.List;

/**
 * Search keyword tags (history or hot) for a CustomListView.
 */
public class SouSuoBiaoqianAdapter extends CustomAdapter {

    private final Activity activity;
    private final List<SouSuoHistory> list;

    public SouSuoBiaoqianAdapter(Activity activity, List<SouSuoHistory> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A view is inflated only when none is recycled. Because the parent is null, the width
            // and height attributes on the tag layout's root are not turned into layout
            // parameters.
            convertView = View.inflate(activity, R.layout.item_sousuo_biaoqian, null);
        }
        ((TextView) convertView.findViewById(R.id.biaoqian_tv)).setText(list.get(position).getName());
        return convertView;
    }
}
