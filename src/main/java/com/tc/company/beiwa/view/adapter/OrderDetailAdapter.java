/*
 * Fills the rows of an order's goods list, one row per goods entry, and reuses row views through
 * the ViewHolder stored as each view's tag. getView writes the name, unit price, quantity, spec,
 * supplier, picture and a line total, then uses prom_type to pick which promotion header shows.
 * For single-item gift and bundle rows it also fills the nested rc2 list from the entry's activity
 * items through NewOrderZengPinAdapter. Each bind sets the visibility of the header, the
 * flash-sale bar and rc2 anew, because a reused row still carries the previous row's state.
 */
package com.tc.company.beiwa.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.OrderDetailBean;
import com.tc.company.beiwa.utils.GlideUtil;

import java.util.List;

/**
 * 描述：订单详情
 */
public class OrderDetailAdapter extends BaseAdapter {
    private Context context;
    private List<OrderDetailBean.ResultBean.OrderGoodsBean> datas;
    private LayoutInflater inflater;

    /**
     * The list is held by reference, not copied. getCount and getView read it on each call.
     */
    public OrderDetailAdapter(Context context, List<OrderDetailBean.ResultBean.OrderGoodsBean> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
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
        // Positions double as ids, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when the list has no view to reuse. The holder is kept in the
        // tag so later binds skip the id lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_ddxl, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderDetailBean.ResultBean.OrderGoodsBean bean = datas.get(position);
        holder.itemOdTitle.setText(bean.getGoods_name());
        // The line total is the quantity times the parsed unit price, with two decimals: for
        // example, 3 and "12.5" give " 37.50". If the price string is null or not a number, the
        // catch shows the raw price instead.
        try {
            int goods_num = bean.getGoods_num();
            double price = Double.valueOf(bean.getPrice());
            holder.itemZongjiage.setText(" " + (String.format("%.2f", goods_num * price)));
        } catch (Exception e) {
            holder.itemZongjiage.setText(" " + bean.getPrice());
        }
        holder.itemOdShuliang.setText("X " + bean.getGoods_num());
        holder.itemOdGuige.setText(bean.getGuige());
        holder.itemOdChangjia.setText(bean.getSuppliers_name());
        holder.jiage.setText(" " + bean.getPrice());
        GlideUtil.with(context, bean.getPicurl() + "", holder.ivTopImg);
        //订单商品类型：1秒杀 2单品满赠 3自费赠品 6礼包套餐
        int prom_type = bean.getProm_type();
        // rc2 is hidden before the branches so a recycled row that showed a gift list does not
        // keep it. Only the type 6 and type 2 branches turn it back on, and only for a non-empty
        // list.
        holder.rc2.setVisibility(View.GONE);
        // A prom_type of 0 or below means a plain item and takes the final else, which hides the
        // header, the flash-sale bar and rc2.
        if (prom_type > 0) {
            holder.titleLl.setVisibility(View.VISIBLE);
            holder.miaoshall.setVisibility(View.GONE);
            List<OrderDetailBean.ResultBean.OrderGoodsBean.ActivityBean> activity = bean.getActivity();
            // titleIntor gets the entry's title only when an activity list is present. When the
            // list is null, this text view is not written.
            if (activity != null) {
                holder.titleIntor.setText(bean.getTitle() + "");
            }
            if (prom_type == 3) {//自费赠品
                holder.rc2.setVisibility(View.GONE);
                holder.titleType.setText("自费赠品");
                holder.titleType.setBackgroundResource(R.drawable.chun_bg);
            } else if (prom_type == 1) {//秒杀
                holder.miaoshall.setVisibility(View.VISIBLE);
                holder.titleLl.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(bean.getTitle())) {
                    holder.miaoshaIntor.setText(bean.getTitle() + "");
                }
            } else if (prom_type == 6) {//礼包套餐
                holder.titleType.setText("礼包套餐");
                holder.titleType.setBackgroundResource(R.drawable.libao_bg);
                List<OrderDetailBean.ResultBean.OrderGoodsBean.ActivityBean> activity1 = bean.getActivity();
                // The nested list shows only with items. A new layout manager and adapter are
                // attached on each bind. setType(1) sets the bundle rows apart from type 2, which
                // keeps the adapter's default type.
                if (activity1 != null && activity1.size() > 0) {
                    holder.rc2.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    holder.rc2.setLayoutManager(linearLayoutManager);
                    NewOrderZengPinAdapter zengPinAdapter = new NewOrderZengPinAdapter(R.layout.item_orderdetailzengpin);
                    zengPinAdapter.setType(1);
                    holder.rc2.setAdapter(zengPinAdapter);
                    zengPinAdapter.setNewData(activity1);
                }
            } else if (prom_type == 2) {//单品满赠
                holder.titleType.setText("单品满赠");
                holder.titleType.setBackgroundResource(R.drawable.danman_bg);
                // A null activity list hides rc2 here, and an empty one leaves it hidden from the
                // reset above.
                if (bean.getActivity() != null) {
                    List<OrderDetailBean.ResultBean.OrderGoodsBean.ActivityBean> activity2 = bean.getActivity();
                    if (activity2 != null && activity2.size() > 0) {
                        holder.rc2.setVisibility(View.VISIBLE);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                        holder.rc2.setLayoutManager(linearLayoutManager);
                        NewOrderZengPinAdapter zengPinAdapter = new NewOrderZengPinAdapter(R.layout.item_orderdetailzengpin);
                        holder.rc2.setAdapter(zengPinAdapter);
                        zengPinAdapter.setNewData(activity2);
                    }
                } else {
                    holder.rc2.setVisibility(View.GONE);
                }
            } else {
                holder.rc2.setVisibility(View.GONE);
            }
        } else {
            holder.titleLl.setVisibility(View.GONE);
            holder.miaoshall.setVisibility(View.GONE);
            holder.rc2.setVisibility(View.GONE);

        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_od_title)
        TextView itemOdTitle;
        @BindView(R.id.item_od_guige)
        TextView itemOdGuige;
        @BindView(R.id.item_od_shuliang)
        TextView itemOdShuliang;
        @BindView(R.id.item_od_changjia)
        TextView itemOdChangjia;
        @BindView(R.id.iv_top_img)
        ImageView ivTopImg;
        @BindView(R.id.jiage)
        TextView jiage;
        @BindView(R.id.item_zongjiage)
        TextView itemZongjiage;
        @BindView(R.id.title_type)
        TextView titleType;
        @BindView(R.id.title_intor)
        TextView titleIntor;
        @BindView(R.id.title_ll)
        LinearLayout titleLl;
        @BindView(R.id.miaosha_intor)
        TextView miaoshaIntor;
        @BindView(R.id.miaoshall)
        LinearLayout miaoshall;
        @BindView(R.id.rc2)
        RecyclerView rc2;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
