/*
 * Binds each customer result to a row layout the caller supplies, which must hold the name and
 * address text views; the row shows the nickname and address fields exactly as the bean returns
 * them.
 */
package com.tc.company.beiwa.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.KeHuEntity;

/**
 * Customer picker rows: name and address.
 */
public class KeHuListAdapter extends BaseQuickAdapter<KeHuEntity.ResultBean, BaseViewHolder> {

    public KeHuListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeHuEntity.ResultBean item) {
        helper.setText(R.id.item_kehu_name, item.getNickname());
        helper.setText(R.id.item_kehu_address, item.getAddress());
    }
}
