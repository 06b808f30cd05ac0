/*
 * Binds product rows for a list that can mix flash-sale and ordinary goods. A row with a non-empty
 * activity list shows the sale price, the struck-through retail price and a per-row TimeCount that
 * rewrites the day, hour, minute and second digits each second. Other rows show the customer and
 * retail prices and a gift-policy label taken from the first full-gift entry. Started timers are
 * collected in timeCountList, and setNewData cancels them all through remosTimer before new data
 * is bound. Stock below 1 greys the picture and shows a no-stock badge.
 */
package com.tc.company.beiwa.view.adapter;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.ProductDateBean;
import com.tc.company.beiwa.utils.GlideUtil;
import com.tc.company.beiwa.widget.ShadowTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 描述：商品列表
 */
public class ProductListAdapter extends BaseQuickAdapter<ProductDateBean, BaseViewHolder> {
    /**
     * Holds the countdown of every bound flash-sale row, so remosTimer can cancel them all.
     */
    private List<TimeCount> timeCountList;
    /**
     * setType stores this field and triggers a redraw, but convert reads the shared preference
     * "type" into a local of the same name instead of this field.
     */
    private String type;
    private Timer timer;

    public ProductListAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    public void setNewData(List<ProductDateBean> data) {
        // Old timers are cancelled before the data changes, because they still hold the holders of
        // the old rows. A fresh list then receives the timers that the new binds start.
        if (timeCountList != null) {
            remosTimer();
        }
        // remosTimer leaves timeCountList null, and only this method creates a new one.
        timeCountList = new ArrayList<>();
        super.setNewData(data);
    }

    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDateBean item) {
        try {
            // Holders are never recycled, so a running countdown keeps writing into the row it was
            // started for rather than into one rebound to another product.
            helper.setIsRecyclable(false);
            //秒杀活动的信息
            List<ProductDateBean.ActivityBean> activity = item.getActivity();
            //单品满赠数据
            List<ProductDateBean.FullgiftBean> fullgift = item.getFullgift();
            List<String> arr = new ArrayList<>();
            boolean miaosha = false;
            // Any non-empty activity list marks the item as a flash sale, whatever the full-gift
            // data holds.
            if (activity != null && activity.size() > 0) {//秒杀
                helper.setVisible(R.id.miaoshall, true);
                miaosha = true;
            } else {
                helper.setVisible(R.id.miaoshall, false);
            }
            if (fullgift != null && fullgift.size() > 0) {//单品满赠
                arr.add(fullgift.get(0).getTitle() + "");
            }
            if (miaosha) {//有秒杀活动，秒杀显示 //赠品、原价、小计 不显示
                helper.setVisible(R.id.tv_zc1, false);
                helper.setVisible(R.id.tv_zc2, false);
                helper.setVisible(R.id.tv_zc3, false);
                helper.setVisible(R.id.tv_zc4, false);
                List<ProductDateBean.ActivityBean> activity1 = item.getActivity();
                if (activity1 != null && activity1.size() > 0) {
                    ProductDateBean.ActivityBean activityBean = activity1.get(0);
                    helper.setText(R.id.miaosha_price, "秒杀价:" + activityBean.getMiaoshajia() + "元");//秒杀价
                    helper.setText(R.id.miaosha_yuanjia, "原价" + item.getLingshou_price() + "元");//秒杀原价
                    TextView miaosha_yuanjia = helper.getView(R.id.miaosha_yuanjia);
                    miaosha_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                    helper.setVisible(R.id.price_rl2, false);
                    helper.setVisible(R.id.price_rl1, true);
                    try {
                        //结束时间
                        String endtime;
                        // The end time, in seconds, comes from getEndtime and falls back to
                        // getEnd_time when that is empty. A value that does not parse as a long
                        // lands in the catch, and no timer starts.
                        if (TextUtils.isEmpty(activityBean.getEndtime())) {
                            endtime = activityBean.getEnd_time();
                        } else {
                            endtime = activityBean.getEndtime();
                        }
                        long end = Long.valueOf(endtime) * 1000;
                        long start = System.currentTimeMillis();
                        // distance is the remaining time in milliseconds. If the end time has
                        // passed, it is zero or negative, and CountDownTimer then calls onFinish
                        // at once without any tick, so the digits are not updated.
                        long distance = end - start;
                        TimeCount timeCount = new TimeCount(distance, 1000, helper);
                        timeCount.start();
                        // The timer is kept so remosTimer can cancel it.
                        timeCountList.add(timeCount);
                    } catch (Exception e) {
                    }
                }

            } else {// 无秒杀活动，赠品、原价、小计  显示
                helper.setVisible(R.id.price_rl2, true);
                helper.setVisible(R.id.price_rl1, false);
                helper.setText(R.id.jiage, item.getCustomer_price() + "元");//底价
                helper.setText(R.id.xiaoshoujia, item.getLingshou_price() + "元");//小计
                // The labels come from arr. With one entry, tv_zc1 shows it alone. With more,
                // tv_zc1 reads "多政策" and tv_zc2 to tv_zc4 show the entries.
                if (arr.size() > 0) {
                    for (int i = 0; i < arr.size(); i++) {
                        if (i == 0) {
                            helper.setText(R.id.tv_zc1, arr.get(0));
                            helper.setVisible(R.id.tv_zc1, true);
                            helper.setVisible(R.id.tv_zc2, false);
                            helper.setVisible(R.id.tv_zc3, false);
                            helper.setVisible(R.id.tv_zc4, false);
                        } else if (i == 1) {
                            helper.setText(R.id.tv_zc1, "多政策");
                            helper.setText(R.id.tv_zc2, arr.get(0));
                            helper.setText(R.id.tv_zc3, arr.get(1));
                            helper.setVisible(R.id.tv_zc2, true);
                            helper.setVisible(R.id.tv_zc3, true);
                            helper.setVisible(R.id.tv_zc4, false);
                        } else if (i == 2) {
                            helper.setText(R.id.tv_zc4, arr.get(2));
                            helper.setVisible(R.id.tv_zc4, true);
                        }
                    }
                } else {
                    helper.setVisible(R.id.tv_zc1, false);
                    helper.setVisible(R.id.tv_zc2, false);
                    helper.setVisible(R.id.tv_zc3, false);
                    helper.setVisible(R.id.tv_zc4, false);
                }
            }

            // Taps on the gowuche view are delivered to the adapter's item-child click listener
            // with this row's position.
            helper.addOnClickListener(R.id.gowuche);
            ShadowTextView title = helper.getView(R.id.title);
            title.setText(item.getGoods_name());
            helper.setText(R.id.kucun, "效期优于:" + item.getStoptime());
            helper.setText(R.id.guige, "规格:" + item.getGuige());
            // Prices show only when the stored "type" is "1" or "2". A missing or other value
            // hides jiage.
            String type = App.sp.getString("type", "");
            if ("2".equals(type)) {
                helper.getView(R.id.jiage).setVisibility(View.VISIBLE);
            } else if ("1".equals(type)) {
                helper.getView(R.id.jiage).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.jiage).setVisibility(View.GONE);
            }
            ImageView imageView = helper.getView(R.id.iv_top_img);
            // Zero saturation turns the picture grey for out-of-stock items. The else branch
            // clears the filter, so a rebound in-stock row shows colour again.
            if (item.getKucun() < 1) {
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0); //饱和度为0，图片显示为灰色
                imageView.setColorFilter(new ColorMatrixColorFilter(cm));
                helper.setVisible(R.id.iv_top_nokucun, true);
            } else {
                helper.setVisible(R.id.iv_top_nokucun, false);
                imageView.clearColorFilter();
            }
            GlideUtil.with(mContext, item.getPicurl(), helper.getView(R.id.iv_top_img));
        } catch (Exception e) {
        }

    }
    /**
     * A per-row countdown that holds its row's holder and passes each remaining time to
     * getDistanceTime.
     */
    class TimeCount extends CountDownTimer {

        BaseViewHolder helper;

        public TimeCount(long millisInFuture, long countDownInterval, BaseViewHolder helper) {
            super(millisInFuture, countDownInterval);
            this.helper = helper;
        }

        @Override
        public void onFinish() {
            // A finished countdown is dropped from the list; no other row's timer is touched.
            if (timeCountList != null) {
                timeCountList.remove(this);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getDistanceTime(millisUntilFinished, helper);
        }

    }

    /**
     * Cancels every collected countdown, which stops their ticks and their onFinish, then drops
     * the list.
     */
    public void remosTimer() {
        if (timeCountList != null) {
            for (TimeCount timeCount : timeCountList) {
                if (timeCount != null) {
                    timeCount.cancel();
                }
            }
            timeCountList = null;
        }
    }


    /**
     * Splits the remaining milliseconds into whole days, hours, minutes and seconds, each with the
     * larger units removed. For example, 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second.
     * Numbers are shown without zero padding.
     */
    public void getDistanceTime(long distance, BaseViewHolder helper) {
        long day = distance / (24 * 60 * 60 * 1000);
        long hour = distance / (60 * 60 * 1000) - day * 24;
        long min = distance / (60 * 1000) - day * 24 * 60 - hour * 60;
        long s = distance / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
        if (day > 0) {
            helper.setText(R.id.tian, day + "");
            helper.setVisible(R.id.tian, true);
            helper.setVisible(R.id.tian2, true);
        } else {
            helper.setVisible(R.id.tian, false);
            helper.setVisible(R.id.tian2, false);
        }
        // The first non-zero unit decides what is written, with the leading units set to 0. When
        // less than a second remains, all three are zero and the digits keep the previous tick's
        // values.
        if (hour != 0) {
            helper.setText(R.id.shi, hour + "");
            helper.setText(R.id.fen, min + "");
            helper.setText(R.id.miao, s + "");
            return;
        }
        if (min != 0) {
            helper.setText(R.id.shi, 0 + "");
            helper.setText(R.id.fen, min + "");
            helper.setText(R.id.miao, s + "");
            return;
        }
        if (s != 0) {
            helper.setText(R.id.shi, 0 + "");
            helper.setText(R.id.fen, 0 + "");
            helper.setText(R.id.miao, s + "");
        }
    }
}
