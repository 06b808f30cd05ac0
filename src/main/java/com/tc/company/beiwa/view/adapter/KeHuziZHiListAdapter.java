/*
 * Binds each qualification result to the caller's row layout, writing its name, a labelled end
 * time and its state string unchanged; the layout passed to the constructor must hold all three
 * text views.
 */
package com.tc.company.beiwa.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.KehuZiZhiBean;

/**
 * My qualifications rows: document name, valid-until date and state.
 */
public class KeHuziZHiListAdapter extends BaseQuickAdapter<KehuZiZhiBean.ResultBean, BaseViewHolder> {

    public KeHuziZHiListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, KehuZiZhiBean.ResultBean item) {
        helper.setText(R.id.item_zizhi_name, item.getName());
        // The end time is appended to a fixed label, so a null value shows as the text "null".
        helper.setText(R.id.item_zizhi_time, "有效期至：" + item.getEndtime());
        helper.setText(R.id.item_zizhi_state, item.getState());
    }
}
