/*
 * Binds product rows with a policy tag, expiry text, spec, prices, a stock overlay and the product
 * image. The tag list is built only from the first full-gift entry's title, so tv_zc1 shows that
 * title, or with no full gift tv_zc1 through tv_zc4 are hidden. Price views depend on the "type"
 * string in App.sp, and any exception while binding is caught and ignored, leaving the row partly
 * bound.
 */
package com.tc.company.beiwa.view.adapter;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.ProductDateBean;
import com.tc.company.beiwa.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class XlAdapter extends BaseQuickAdapter<ProductDateBean, BaseViewHolder> {

    public XlAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDateBean item) {
        try {


            List<ProductDateBean.ActivityBean> activity = item.getActivity();
            List<ProductDateBean.FullgiftBean> fullgift = item.getFullgift();

            List<String> list = new ArrayList<>();
            if (fullgift != null && fullgift.size() > 0) {
                // Concatenating with "" turns a null title into the text "null" rather than
                // throwing.
                list.add(fullgift.get(0).getTitle() + "");

            }

            TextView firstTag = helper.getView(R.id.tv_zc1);

            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        firstTag.setText(list.get(0));
                        firstTag.setVisibility(View.VISIBLE);
                    } else if (i == 1) {
                        helper.setText(R.id.tv_zc1, "多政策");
                        helper.setText(R.id.tv_zc2, list.get(0));
                        helper.setText(R.id.tv_zc3, list.get(1));
                        helper.setVisible(R.id.tv_zc2, true);
                        helper.setVisible(R.id.tv_zc3, true);
                    } else if (i == 2) {
                        helper.setText(R.id.tv_zc4, list.get(2));
                        helper.setVisible(R.id.tv_zc4, true);
                    }
                }


            } else {
                // INVISIBLE keeps tv_zc1's space in the layout while the tag text disappears.
                firstTag.setVisibility(View.INVISIBLE);
                helper.setVisible(R.id.tv_zc3, false);
                helper.setVisible(R.id.tv_zc2, false);
                helper.setVisible(R.id.tv_zc4, false);
            }
            helper.addOnClickListener(R.id.gowuche);

            helper.setText(R.id.title, item.getGoods_name());
            // getStoptime() is shown as it comes, with no date formatting.
            helper.setText(R.id.kucun, "效期优于:" + item.getStoptime());
            helper.setText(R.id.guige, "规格:" + item.getGuige());
            helper.setText(R.id.lingshoujia, item.getLingshou_price() + "");
            helper.setText(R.id.jiage, item.getCustomer_price() + "");
            //        价格显示
            String type = App.sp.getString("type", "");
            // Types "1" and "2" both show the customer price; any other value, including a missing
            // key, hides it along with the retail price and the g1 and g2 views.
            if ("2".equals(type)) {
                helper.getView(R.id.jiage).setVisibility(View.VISIBLE);
            } else if ("1".equals(type)) {
                helper.getView(R.id.jiage).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.jiage).setVisibility(View.GONE);
                helper.getView(R.id.g2).setVisibility(View.GONE);
                helper.getView(R.id.g1).setVisibility(View.GONE);
                helper.getView(R.id.lingshoujia).setVisibility(View.GONE);
            }

            //        数据添加图片加载

            ImageView shangpin = helper.getView(R.id.iv_top_img);
            // getKucun() below 1 greys the image with a zero-saturation filter and shows the
            // overlay; the filter is cleared otherwise, so a reused row returns to colour.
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
