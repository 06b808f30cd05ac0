/*
 * Binds selectable promotion rows with a type label, time range, intro and a check icon that
 * follows item.isSelect(). Taps on choosell reach the adapter's child-click listener. setGouxuan
 * stores an int and rebinds every row; exceptions during binding are caught and ignored.
 */
package com.tc.company.beiwa.view.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.ActiveBean;
import com.tc.company.beiwa.utils.PublicStatics;

import java.util.List;

public class ZhengCeAdapter extends BaseQuickAdapter<ActiveBean, BaseViewHolder> {

    public ZhengCeAdapter(int layoutResId, @Nullable List<ActiveBean> data) {
        super(layoutResId, data);
    }

    private int gouxuan = 0;

    /**
     * notifyDataSetChanged rebinds all rows, not only one.
     */
    public void setGouxuan(int gouxuan) {
        this.gouxuan = gouxuan;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ActiveBean item) {
        try {
            helper.addOnClickListener(R.id.choosell);
            helper.setText(R.id.active_tv, "活动时间:" + item.getStarttime() + "~" + item.getEndtime());
            String icon = "";
            if (item.getActiveType().equals("1")) {
                icon = "限时秒杀";
                // Takes endtime, or end_time when endtime is empty, and formats both times through
                // stampToDate2.
                String endtime = item.getEndtime();
                if (TextUtils.isEmpty(endtime)) {
                    endtime = item.getEnd_time();
                }
                helper.setText(R.id.active_tv, "活动时间:" + PublicStatics.stampToDate2(item.getStarttime()) + "~" + PublicStatics.stampToDate2(endtime));
                helper.setBackgroundRes(R.id.icon, R.drawable.miaomiao_bg);
            } else if (item.getActiveType().equals("2")) {
                icon = "单品满赠";
                helper.setBackgroundRes(R.id.icon, R.drawable.danman_bg);
            } else if (item.getActiveType().equals("3")) {
                helper.setBackgroundRes(R.id.icon, R.drawable.chun_bg);
                icon = "自费赠品";
            }
            // The intro view is never hidden here; with both intro and description empty it just
            // shows empty text.
            helper.setText(R.id.icon, icon).setText(R.id.active_intro, TextUtils.isEmpty(item.getIntro()) ? item.getDescription() : item.getIntro()).setText(R.id.title, item.getTitle());
            helper.setImageResource(R.id.choose, item.isSelect() ? R.mipmap.pharmacy_quan3 : R.mipmap.pharmacy_quan);
        } catch (Exception e) {

        }
    }


}
