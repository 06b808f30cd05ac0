package com.tc.company.beiwa.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.ShopingCarBean;

/**
 * Gifts of a cart line's full-gift rule. In the cart (type 0) a gift's price is tapped to edit it;
 * setType(1) shows them read-only.
 */
public class NewZengPinAdapter extends BaseQuickAdapter<ShopingCarBean.ResultBean.DataBean.FullgiftBean.ZengpinBean, BaseViewHolder> {

    private int type = 0;

    public NewZengPinAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopingCarBean.ResultBean.DataBean.FullgiftBean.ZengpinBean item) {
        helper.setText(R.id.zp_name, "赠品: " + item.getGoods_name());
        helper.setText(R.id.zp_num, "X " + item.getZeng_num());
        helper.setText(R.id.zp_price, "￥" + item.getPrice() + (type == 1 ? "" : " 改价"));
        if (type != 1) {
            helper.addOnClickListener(R.id.zp_price);
        }
    }
}
