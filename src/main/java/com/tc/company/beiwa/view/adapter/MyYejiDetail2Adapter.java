/*
 * Lists subordinates in a ListView. Each row shows a name and two amounts with two decimals, and
 * the whole row opens MyYejiActivity for that subordinate. The type string given at construction
 * goes into every launch twice, as "type" and as "posttype", alongside the row's user id, admin id
 * and name. Rows are recycled, and the click listener is replaced on each bind so that it refers
 * to the current bean.
 */
package com.tc.company.beiwa.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.XiaShuBean;
import com.tc.company.beiwa.view.activity.MyYejiActivity;

import java.util.List;

/**
 * ListView of subordinates with this month's and today's sales. A tap opens that subordinate's
 * performance (MyYejiActivity) by user id, admin id and name.
 */
public class MyYejiDetail2Adapter extends BaseAdapter {
    private Context context;
    private List<XiaShuBean.ResultBean> datas;
    /**
     * Forwarded unchanged to each launched screen; the adapter does nothing else with it.
     */
    private String type;

    public MyYejiDetail2Adapter(Context context, List<XiaShuBean.ResultBean> datas, String type) {
        this.context = context;
        this.datas = datas;
        this.type = type;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_xiashuyeji, parent, false);
        }
        // "%.2f" rounds to two places, so a month value of 1234.5 shows as "1234.50". The format
        // uses the default locale, so the decimal separator can differ between devices.
        XiaShuBean.ResultBean bean = datas.get(position);
        ((TextView) convertView.findViewById(R.id.item_xs_name)).setText("" + bean.getName());
        ((TextView) convertView.findViewById(R.id.item_xs_month)).setText(String.format("%.2f", bean.getMonth()));
        ((TextView) convertView.findViewById(R.id.item_xs_today)).setText(String.format("%.2f", bean.getToday()));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyYejiActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("posttype", type);
                // The bean's fields are read when the row is tapped, not when it is bound, so the
                // launch carries whatever the bean holds at click time.
                intent.putExtra("userid", bean.getUser_id());
                intent.putExtra("admin_id", bean.getAdmin_id());
                intent.putExtra("name", bean.getName());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
