/*
 * Binds product rows with name, spec, retail and customer price, a promotion badge, a stock
 * overlay and the product image. Which price views show depends on the "type" string in App.sp,
 * read on every bind. Any exception while binding is caught and ignored, leaving the row as far as
 * it got.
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

public class ShouCangAdapter extends BaseQuickAdapter<ProductDateBean, BaseViewHolder> {


    public ShouCangAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDateBean item) {
        try {
            List<ProductDateBean.ActivityBean> activity = item.getActivity();
            List<ProductDateBean.FullgiftBean> fullgift = item.getFullgift();
            // The customer price is written first and replaced by getMiaoshajia() of activity 0
            // whenever any activity exists; activities also take precedence over full gifts for
            // the badge.
            helper.setText(R.id.jiage, item.getCustomer_price() + "");
            if (activity != null && activity.size() > 0) {
                helper.setText(R.id.jiage, activity.get(0).getMiaoshajia() + "");
                helper.setImageResource(R.id.iv_zc_biao, R.mipmap.fenleimiao);
            } else if (fullgift != null && fullgift.size() > 0) {
                helper.setImageResource(R.id.iv_zc_biao, R.mipmap.fenleiman);
            } else {
                // Resource id 0 clears the badge, so a recycled row does not keep an earlier
                // product's icon.
                helper.setImageResource(R.id.iv_zc_biao, 0);
            }
            helper.addOnClickListener(R.id.gowuche);

            helper.setText(R.id.title, item.getGoods_name());
            helper.setText(R.id.guige, "规格:" + item.getGuige());
            helper.setText(R.id.lingshoujia, item.getLingshou_price() + "");
            //        价格显示
            String type = App.sp.getString("type", "");
            // Type "2" shows the price and toggles tier views: with an activity the l1/l2 text
            // views show and their icons hide, otherwise the reverse. Type "1" only shows the
            // price; any other value, including a missing key, hides both price views.
            if ("2".equals(type)) {
                helper.getView(R.id.jiage).setVisibility(View.VISIBLE);
                if (activity != null && activity.size() > 0) {
                    //                秒杀
                    //原单梯度不显示图标
                    helper.setVisible(R.id.price_l2_img, false);
                    helper.setVisible(R.id.price_l1_img, false);
                    helper.setVisible(R.id.price_l2_tv, true);
                    helper.setVisible(R.id.price_l1_tv, true);
                } else {
                    //原单梯度  显示图标
                    helper.setVisible(R.id.price_l1_img, true);
                    helper.setVisible(R.id.price_l2_img, true);
                    helper.setVisible(R.id.price_l1_tv, false);
                    helper.setVisible(R.id.price_l2_tv, false);
                }
            } else if ("1".equals(type)) {

                helper.getView(R.id.jiage).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.jiage).setVisibility(View.GONE);
                helper.getView(R.id.lingshoujia).setVisibility(View.GONE);
            }

            ImageView shangpin = helper.getView(R.id.iv_top_img);
            // Stock below 1 greys the image with a zero-saturation colour matrix and shows the
            // no-stock overlay; otherwise the filter is cleared, so a reused row returns to
            // colour.
            if (item.getKucun() < 1) {
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(0);
                shangpin.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                helper.setVisible(R.id.iv_top_nokucun, true);
            } else {
                helper.setVisible(R.id.iv_top_nokucun, false);
                shangpin.clearColorFilter();
            }

            GlideUtil.with(mContext, item.getPicurl(), helper.getView(R.id.iv_top_img));
        } catch (Exception e) {

        }
    }

}
