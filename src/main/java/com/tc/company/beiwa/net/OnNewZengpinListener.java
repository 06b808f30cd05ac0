package com.tc.company.beiwa.net;

import com.tc.company.beiwa.net.bean.ShopingCarBean;

/**
 * A gift of a cart line was tapped (to edit its price).
 */
public interface OnNewZengpinListener {
    void onClick(ShopingCarBean.ResultBean.DataBean.FullgiftBean.ZengpinBean zengpinBean, ShopingCarBean.ResultBean.DataBean dataBean);
}
