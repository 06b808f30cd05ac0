/*
 * Binds the home page's flash-sale goods, reading the name, sale price, retail price and picture
 * from each entry's goods object. A null goods object throws inside the try on its first use, so
 * the row is left unchanged.
 */
package com.tc.company.beiwa.view.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.HomeInfoEntity;
import com.tc.company.beiwa.utils.GlideUtil;

/**
 * 描述：首页的秒杀商品
 */
public class PurpleAdapter2 extends BaseQuickAdapter<HomeInfoEntity.ResultBean.ActivityBean.MiaoshaBean, BaseViewHolder> {
    public PurpleAdapter2(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeInfoEntity.ResultBean.ActivityBean.MiaoshaBean item) {
        try {
            helper.setText(R.id.name, item.getGoods().getGoods_name());
            helper.setText(R.id.price, item.getGoods().getMiaoshajia() + "");//售价
            helper.setText(R.id.price2, item.getGoods().getLingshou_price() + "");//原价
            TextView originalPrice = helper.getView(R.id.price2);
            // setFlags replaces the paint's flags with strike-through alone, so the retail price
            // is drawn crossed out.
            originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            String picUrl = item.getGoods().getPicurl();
            // An empty or null picture URL shows the launcher icon instead, so a reused row does
            // not keep the previous picture.
            if (!TextUtils.isEmpty(picUrl)) {
                GlideUtil.with(mContext, picUrl, helper.getView(R.id.iv_liuxing));
            } else {
                helper.setImageResource(R.id.iv_liuxing, R.mipmap.ic_launcher);
            }
        } catch (Exception ex) {

        }
    }
}
