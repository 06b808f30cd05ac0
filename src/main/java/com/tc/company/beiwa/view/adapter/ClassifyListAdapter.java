/*
 * Fills one product cell of a classify list: price, promotion badge, title, spec, retail price,
 * out-of-stock greying and picture. Which price views show depends on the "type" string read from
 * App.sp on every bind. Taps on the gowuche view go to BaseQuickAdapter's child-click listener.
 * Any exception during binding is caught and ignored, so binding stops at the failing step with
 * nothing reported.
 */
package com.tc.company.beiwa.view.adapter;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.ProductDateBean;
import com.tc.company.beiwa.utils.GlideUtil;

import java.util.List;

public class ClassifyListAdapter extends BaseQuickAdapter<ProductDateBean, BaseViewHolder> {


    public ClassifyListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ProductDateBean item) {
        try {
            List<ProductDateBean.ActivityBean> activity = item.getActivity();
            List<ProductDateBean.FullgiftBean> fullgift = item.getFullgift();
            // Customer price is set first and then replaced by the first activity's miaoshajia
            // when an activity exists. For example, an item with customer price 20 and one
            // activity at 15 shows 15.
            holder.setText(R.id.jiage, item.getCustomer_price() + "");
            // Badge precedence is activity, then fullgift, then none. Resource 0 clears the image
            // so a recycled cell does not keep an earlier badge.
            if (activity != null && activity.size() > 0) {
                holder.setText(R.id.jiage, activity.get(0).getMiaoshajia() + "");
                holder.setImageResource(R.id.iv_zc_biao, R.mipmap.fenleimiao);
            } else if (fullgift != null && fullgift.size() > 0) {
                holder.setImageResource(R.id.iv_zc_biao, R.mipmap.fenleiman);
            } else {
                holder.setImageResource(R.id.iv_zc_biao, 0);
            }
            // Registers gowuche for child clicks, which BaseQuickAdapter reports with the cell's
            // position.
            holder.addOnClickListener(R.id.gowuche);

            holder.setText(R.id.title, item.getGoods_name())
                    .setText(R.id.danwei, "规格:" + item.getGuige())
                    .setText(R.id.lingshoujia, item.getLingshou_price() + "");


            String type = App.sp.getString("type", "");
            // Type "2" shows the price and switches between image and text price rows depending on
            // whether the item has an activity. Type "1" only shows the price. Any other value,
            // including the "" default, hides price, retail price and all four price rows.
            if ("2".equals(type)) {
                holder.getView(R.id.jiage).setVisibility(View.VISIBLE);
                if (activity != null && activity.size() > 0) {
                    holder.setVisible(R.id.price_l2_img, false);
                    holder.setVisible(R.id.price_l1_img, false);
                    holder.setVisible(R.id.price_l2_tv, true);
                    holder.setVisible(R.id.price_l1_tv, true);
                } else {
                    holder.setVisible(R.id.price_l1_img, true);
                    holder.setVisible(R.id.price_l2_img, true);
                    holder.setVisible(R.id.price_l1_tv, false);
                    holder.setVisible(R.id.price_l2_tv, false);
                }
            } else if ("1".equals(type)) {
                holder.getView(R.id.jiage).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.jiage).setVisibility(View.GONE);
                holder.getView(R.id.lingshoujia).setVisibility(View.GONE);
                holder.setVisible(R.id.price_l1_img, false);
                holder.setVisible(R.id.price_l2_img, false);
                holder.setVisible(R.id.price_l1_tv, false);
                holder.setVisible(R.id.price_l2_tv, false);
            }


            ImageView imageView = holder.getView(R.id.iv_top_img);
            // Stock below 1, including negative counts, greys the picture through a
            // zero-saturation color matrix and shows the no-stock marker. Otherwise the filter is
            // cleared so a reused cell loses earlier greying.
            if (item.getKucun() < 1) {
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(0);
                imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                holder.setVisible(R.id.iv_top_nokucun, true);
            } else {
                holder.setVisible(R.id.iv_top_nokucun, false);
                imageView.clearColorFilter();
            }
            // The filter belongs to the ImageView, so it applies to whatever image GlideUtil loads
            // into it.
            GlideUtil.with(mContext, item.getPicurl(), holder.getView(R.id.iv_top_img));
        } catch (Exception e) {
        }
    }




}
