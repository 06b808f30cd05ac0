/*
 * Shows a product's detail images, one URL per row, loading each into the image_product view
 * through GlideUtil. An exception during loading is caught, and that row is left as it was.
 */
package com.tc.company.beiwa.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.utils.GlideUtil;

import java.util.List;

/**
 * 描述：产品详情
 */
public class ProductImageDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ProductImageDetailAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        try {
            GlideUtil.with(mContext, item, helper.getView(R.id.image_product));
        } catch (Exception ex) {

        }
    }
}
