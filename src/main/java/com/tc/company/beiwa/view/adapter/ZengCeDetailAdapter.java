/*
 * Binds promotion detail rows with a title, time range, a coloured type badge and an optional
 * intro. The numeric prom_type picks the badge text and colour, and only type 1 formats the times
 * through PublicStatics.stampToDate2. Exceptions during binding are caught and ignored.
 */
package com.tc.company.beiwa.view.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.ActiveBean;
import com.tc.company.beiwa.utils.PublicStatics;

public class ZengCeDetailAdapter extends BaseQuickAdapter<ActiveBean, BaseViewHolder> {

    public ZengCeDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActiveBean item) {
        try {
            int prom_type = item.getProm_type();
            helper.setText(R.id.item_zc_type_title, "" + item.getTitle());
            // Raw start and end values are written first; type 1 then overwrites them with
            // formatted dates.
            helper.setText(R.id.item_zc_time, item.getStarttime() + "-" + item.getEndtime());
            if (2 == prom_type) {
                helper.setText(R.id.item_zc_type, "单品满赠");
                helper.setBackgroundColor(R.id.item_zc_type, Color.parseColor("#F879A1"));
            } else if (1 == prom_type) {
                helper.setText(R.id.item_zc_type, "限时秒杀");
                helper.setText(R.id.item_zc_time, PublicStatics.stampToDate2(item.getStarttime()) + "-" + PublicStatics.stampToDate2(item.getEndtime()));
                helper.setBackgroundColor(R.id.item_zc_type, Color.parseColor("#F2032D"));

            } else {
                helper.setText(R.id.item_zc_type, "自费赠品");
                helper.setBackgroundColor(R.id.item_zc_type, Color.parseColor("#F68C12"));
            }

            // Intro falls back to description and is hidden when both are empty, so a reused row
            // does not keep old text.
            String intro;
            if (TextUtils.isEmpty(item.getIntro())) {
                intro = item.getDescription();
            } else {
                intro = item.getIntro();
            }
            if (TextUtils.isEmpty(intro)) {
                helper.setVisible(R.id.item_zc_intro, false);
            } else {
                helper.setVisible(R.id.item_zc_intro, true);
                helper.setText(R.id.item_zc_intro, intro);
            }

        } catch (Exception e) {

        }

    }


}
