/*
 * Backs a ListView of performance rows, each from item_myyeji and showing a date, a sum and a
 * customer count. Tapping a row opens MyYejiDetailActivity with the constructor's type, the range
 * from setTime and that row's values. It also sends the fields from setpost when both adminid and
 * posttype are set. Recycled row views carry their ButterKnife holder in the tag.
 */
package com.tc.company.beiwa.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.YeJiBean;
import com.tc.company.beiwa.view.activity.MyYejiDetailActivity;

import java.util.List;

public class MyYejiAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<YeJiBean.ResultBean> datas;
    private Context context;
    private String type;

    /**
     * The click listener reads these fields when the tap happens, so rows already on screen also
     * send the new range.
     */
    public void setTime(String starttime, String endtime) {
        this.starttime = starttime;
        this.endtime = endtime;
    }

    private String starttime;
    private String endtime;

    public MyYejiAdapter(Context context, List<YeJiBean.ResultBean> datas,String type) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
        this.type = type;
    }

    private String adminid, posttype, name, user_id;

    /**
     * The arguments come in a different order from the fields: user_id is first and adminid is
     * last.
     */
    public void setpost(String user_id, String posttype, String name, String adminid) {
        this.adminid = adminid;
        this.posttype = posttype;
        this.name = name;
        this.user_id = user_id;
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
        // Inflating only when no recycled view is given keeps one holder per row view, found again
        // later through its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_myyeji, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        YeJiBean.ResultBean bean = datas.get(position);
        holder.itemYijiTime.setText(bean.getDate());
        // The sum gets a leading space and the customer count gets a fixed label prefix, and both
        // are converted to text by concatenation.
        holder.itemYejiPrice.setText(" " + bean.getSum());
        holder.itemYejiKehu.setText("客户：" + bean.getUsers());
        holder.itemYejiLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, MyYejiDetailActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("starttime", starttime);
                intent.putExtra("endtime", endtime);
                intent.putExtra("time", bean.getDate());
                intent.putExtra("price", bean.getSum());
                intent.putExtra("users", "" + bean.getUsers());
                // The four setpost values are added only when both adminid and posttype are
                // non-empty. For example, adminid "7" with an empty posttype sends none of them,
                // and name and user_id are never checked.
                if (!TextUtils.isEmpty(adminid) && !TextUtils.isEmpty(posttype)) {
                    intent.putExtra("adminid", adminid);
                    intent.putExtra("user_id", user_id);
                    intent.putExtra("posttype", posttype);
                    intent.putExtra("name", name);
                }

                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.item_yiji_time)
        TextView itemYijiTime;
        @BindView(R.id.item_yeji_price)
        TextView itemYejiPrice;
        @BindView(R.id.item_yeji_kehu)
        TextView itemYejiKehu;
        @BindView(R.id.item_yeji_ll)
        LinearLayout itemYejiLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
