/*
 * Shows sub-category cells in the fixed section layout, from the list given at construction. Each
 * cell gets its name text, and its picture URL is loaded into the image view through GlideUtil
 * using the adapter's mContext.
 */
package com.tc.company.beiwa.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.ProductDateBean;
import com.tc.company.beiwa.utils.GlideUtil;

import java.util.List;

/**
 * Sub-category cells of a type-1 category (picture and name).
 */
public class SectionAdapter extends BaseQuickAdapter<ProductDateBean, BaseViewHolder> {

    public SectionAdapter(List<ProductDateBean> data) {
        super(R.layout.item_classify_section, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDateBean item) {
        helper.setText(R.id.section_name, item.getName());
        GlideUtil.with(mContext, item.getPicurl(), helper.getView(R.id.section_img));
    }
}
