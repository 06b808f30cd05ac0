/*
 * Binds each logistics trace entry to the caller's row layout, showing its station text and its
 * time text. Both are concatenated onto an empty string, so null fields appear as "null" instead
 * of failing.
 */
package com.tc.company.beiwa.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.WuLiuBean;

/**
 * 物流轨迹: one row per station, newest first as the activity orders them.
 */
public class WuLiuListAdapter extends BaseQuickAdapter<WuLiuBean.ResultBean, BaseViewHolder> {

    public WuLiuListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WuLiuBean.ResultBean item) {
        helper.setText(R.id.item_wuliu_station, "" + item.getAcceptStation());
        helper.setText(R.id.item_wuliu_time, "" + item.getAcceptTime());
    }
}
