/*
 * Binds each gift-package product to the caller's row layout, showing its name, its quantity after
 * an "X " prefix and its price after a currency sign. The values are concatenated, so a null field
 * shows as "null".
 */
package com.tc.company.beiwa.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.ShopingCarBean;

/**
 * The products of a gift package line.
 */
public class NewLiBaoAdapter extends BaseQuickAdapter<ShopingCarBean.GiftgoodsBean, BaseViewHolder> {

    public NewLiBaoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopingCarBean.GiftgoodsBean item) {
        helper.setText(R.id.zp_name, item.getGoods_name());
        helper.setText(R.id.zp_num, "X " + item.getGoods_num());
        helper.setText(R.id.zp_price, "￥" + item.getGoods_price());
    }
}
