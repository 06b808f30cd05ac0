/*
 * Feeds a ListView with one row per customer sales entry. A row layout is inflated only when no
 * recycled row is offered, and its three text views are refilled on every getView call. The list
 * is held by reference, so changes the caller makes to it appear after notifyDataSetChanged.
 */
package com.tc.company.beiwa.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.Yeji2Bean;

import java.util.List;

/**
 * ListView of one day's sales by customer: name, number of orders and total.
 */
public class MyYejiDetail1Adapter extends BaseAdapter {
    private Context context;
    private List<Yeji2Bean.ResultBean> datas;

    public MyYejiDetail1Adapter(Context context, List<Yeji2Bean.ResultBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Without a recycled row, inflate a new one; otherwise the old row's views are overwritten
        // below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_myyejidetail, parent, false);
        }
        // The name is concatenated onto an empty string, so a null nickname shows as "null"
        // instead of throwing. The order count gets a suffix, and the sum is prefixed with a
        // space.
        Yeji2Bean.ResultBean bean = datas.get(position);
        ((TextView) convertView.findViewById(R.id.item_detail_name)).setText("" + bean.getNickname());
        ((TextView) convertView.findViewById(R.id.item_detail_num)).setText(bean.getNum() + "单");
        ((TextView) convertView.findViewById(R.id.item_detail_sum)).setText(" " + bean.getSum());
        return convertView;
    }
}
