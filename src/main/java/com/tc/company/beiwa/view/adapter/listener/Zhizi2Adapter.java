/*
 * Renders each ZiZhiYuJingBean.ResultBean.ListBean as a row with a coloured label and the item's
 * text. The label text and its background colour depend on expirationtype.
 */
package com.tc.company.beiwa.view.adapter.listener;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.ZiZhiYuJingBean;

import java.util.List;

public class Zhizi2Adapter extends BaseQuickAdapter<ZiZhiYuJingBean.ResultBean.ListBean, BaseViewHolder> {


    public Zhizi2Adapter(int layoutResId, List<ZiZhiYuJingBean.ResultBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZiZhiYuJingBean.ResultBean.ListBean item) {
        try {
            // Only expirationtype 1 gets "资质到期" on #F68C12. Every other value, including 0, gets
            // "资质预警" on #F879A1.
            if (item.getExpirationtype() == 1) {
                helper.setText(R.id.zz2type, "资质到期");
                helper.setBackgroundColor(R.id.zz2type, Color.parseColor("#F68C12"));
            } else {
                helper.setText(R.id.zz2type, "资质预警");
                helper.setBackgroundColor(R.id.zz2type, Color.parseColor("#F879A1"));

            }
            // The text is set after the label, so if the label step throws, this line is skipped
            // as well.
            helper.setText(R.id.zz2content, item.getText());
        } catch (Exception e) {

        }
    }
}
