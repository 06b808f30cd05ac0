/*
 * Lists shipping options, writing each option's name into the tv_type text of its row. The caller
 * supplies the row layout and the list. Any exception while binding is swallowed, which leaves
 * that row unchanged.
 */
package com.tc.company.beiwa.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.MakeSurePayEntity;

import java.util.List;

public class PayTypeAdapter extends BaseQuickAdapter<MakeSurePayEntity.ResultBean.ShippingListBean, BaseViewHolder> {
    public PayTypeAdapter(int layoutResId, List<MakeSurePayEntity.ResultBean.ShippingListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MakeSurePayEntity.ResultBean.ShippingListBean item) {
        try {
            helper.setText(R.id.tv_type, item.getName());
        } catch (Exception ex) {

        }
    }
}
