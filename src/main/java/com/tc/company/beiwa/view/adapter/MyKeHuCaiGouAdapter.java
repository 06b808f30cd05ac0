/*
 * Backs a ListView of purchase results, where each item_danpai row shows a nickname and a price.
 * Tapping a row opens MyCaiGouTongJiActivity with that row's order ids and the time range last
 * given to settime. Rows reuse recycled views through a ButterKnife holder kept in the view's tag.
 */
package com.tc.company.beiwa.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.KeHuCaiGouBean;
import com.tc.company.beiwa.view.activity.MyCaiGouTongJiActivity;

import java.util.List;

public class MyKeHuCaiGouAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<KeHuCaiGouBean.ResultBean> datas;
    private Context context;

    public MyKeHuCaiGouAdapter(Context context, List<KeHuCaiGouBean.ResultBean> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    private String starttime;
    private String endtime;

    /**
     * Call this before a row is tapped if the range should be sent; until then both extras are
     * null.
     */
    public void settime(String starttime, String endtime) {
        this.starttime = starttime;
        this.endtime = endtime;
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
        ViewHolder holder = null;
        // A null convertView means there is no recycled row, so a new one is inflated and its
        // holder is stored in the tag. A recycled row reuses the holder found there.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_danpai, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        KeHuCaiGouBean.ResultBean bean = datas.get(position);
        // Prefixing the empty string turns each value into text, so a null nickname or price shows
        // as "null" instead of throwing.
        holder.itemName.setText("" + bean.getNickname());
        holder.itemPrice.setText("" + bean.getPrice());
        holder.itemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing or empty order id list makes the tap do nothing.
                if (bean.getOrder_id() == null || bean.getOrder_id().size() <= 0) {
                    return;
                }
                // Only a first id other than zero opens the detail screen. The whole list is sent
                // in its toString form, for example [12, 15].
                if (bean.getOrder_id().get(0) != 0) {
                    Intent intent = new Intent(context, MyCaiGouTongJiActivity.class);
                    intent.putExtra("order_id", "" + bean.getOrder_id().toString());
                    intent.putExtra("starttime", starttime);
                    intent.putExtra("endtime", endtime);
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_price)
        TextView itemPrice;
        @BindView(R.id.item_ll)
        LinearLayout itemLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
