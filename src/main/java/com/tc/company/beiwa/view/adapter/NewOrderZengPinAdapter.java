/*
 * Binds each activity entry of an order line to the caller's row layout, showing its name, its
 * quantity after "X " and its price as plain text. The type field changes only the name prefix: 0
 * adds a gift label, and 1 shows the bare name.
 */
package com.tc.company.beiwa.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.OrderDetailBean;

/**
 * Gifts (单品满赠) or, with setType(1), package items (礼包套餐) of one order line.
 */
public class NewOrderZengPinAdapter extends BaseQuickAdapter<OrderDetailBean.ResultBean.OrderGoodsBean.ActivityBean, BaseViewHolder> {

    /**
     * Read in convert; setType does not redraw, so call it before rows are bound or refresh
     * afterwards.
     */
    private int type = 0;

    public NewOrderZengPinAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.ResultBean.OrderGoodsBean.ActivityBean item) {
        helper.setText(R.id.item_zp_name, (type == 1 ? "" : "赠品: ") + item.getGoods_name());
        helper.setText(R.id.item_zp_num, "X " + item.getZeng_num());
        helper.setText(R.id.item_zp_price, "" + item.getPrice());
    }
}
