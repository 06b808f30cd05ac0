/*
 * Binds each position result to the caller's row layout, which must hold two text views: one for
 * the position name and one for its city. Both fields are set as the bean returns them.
 */
package com.tc.company.beiwa.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.ShenfeEntity;

/**
 * Position picker rows: position name and its city.
 */
public class ZhiWuistAdapter extends BaseQuickAdapter<ShenfeEntity.ResultBean, BaseViewHolder> {

    public ZhiWuistAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShenfeEntity.ResultBean item) {
        helper.setText(R.id.item_zhiwu_name, item.getName());
        helper.setText(R.id.item_zhiwu_city, item.getCity());
    }
}
