/*
 * Fills one list row per DiZhiListBean.ResultBean with its name, phone and the two address strings
 * joined together, and shows one of two mipmap images depending on the is_default value. It also
 * registers taps on dz_bianji, dz_del and dz_moren, so the host's item-child click listener
 * receives them.
 */
package com.tc.company.beiwa.view.adapter.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.DiZhiListBean;

public class DiZhiAdapter extends BaseQuickAdapter<DiZhiListBean.ResultBean, BaseViewHolder> {


    public DiZhiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiZhiListBean.ResultBean item) {
        try {
            helper.addOnClickListener(R.id.dz_bianji);
            helper.addOnClickListener(R.id.dz_del);
            helper.addOnClickListener(R.id.dz_moren);

            // The "" + prefix turns a null value into the text "null" instead of passing null to
            // setText.
            helper.setText(R.id.dz_name, "" + item.getRe_name());
            helper.setText(R.id.dz_phone, "" + item.getRe_phone());
            // The two strings are joined with no separator, so "A" and "B" display as "AB".
            helper.setText(R.id.dz_address, item.getPccaddress() + item.getAddress());
            // Only the value 1 selects pharmacy_quan3; 0 and every other value show pharmacy_quan.
            if (item.getIs_default() == 1) {
                helper.setImageResource(R.id.dz_item_select_all, R.mipmap.pharmacy_quan3);
            } else {
                helper.setImageResource(R.id.dz_item_select_all, R.mipmap.pharmacy_quan);
            }
        } catch (Exception e) {
        }
    }
}
