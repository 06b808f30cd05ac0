/*
 * Binds promotion rows with a type label, a time range and an optional intro, and gives flash-sale
 * rows a live countdown. convert picks the layout from the active type. For type "1" it starts a
 * TimeCount, whose onTick passes the remaining milliseconds to getDistanceTime, which splits them
 * into days, hours, minutes and seconds on that holder's views. Every started countdown goes into
 * timeCountList, so a later bind of the same holder can cancel its old one and remosTimer can
 * cancel them all. startTime drives the same display from a java.util.Timer.
 */
package com.tc.company.beiwa.view.adapter;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.ActiveBean;
import com.tc.company.beiwa.utils.PublicStatics;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ShopZhengCeAdapter extends BaseQuickAdapter<ActiveBean, BaseViewHolder> {

    public ShopZhengCeAdapter(int layoutResId) {
        super(layoutResId);
    }


    /**
     * Every countdown started by convert, kept so remosTimer can cancel them all.
     */
    private List<TimeCount> timeCountList = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder helper, ActiveBean item) {
        helper.addOnClickListener(R.id.choose);
        // Rows are recycled, so a countdown still writing into this holder is stopped first.
        for (TimeCount time : timeCountList) {
            if (time.helper == helper) {
                time.cancel();
            }
        }
        // Both layouts are reset on every bind; only type "1" swaps to the flash-sale layout.
        helper.setVisible(R.id.rl, true);
        helper.setVisible(R.id.miaoshall, false);
        helper.setText(R.id.active_tv, "活动时间:" + item.getStarttime() + "~" + item.getEndtime());
        // Types other than "1", "2" and "3" leave the label empty and keep whatever background the
        // icon view already had.
        String icon = "";
        //单品满赠
        if (item.getActiveType().equals("2")) {
            helper.setBackgroundRes(R.id.icon, R.drawable.danman_bg);
            icon = "单品满赠";
            //自费赠品
        } else if (item.getActiveType().equals("3")) {
            helper.setBackgroundRes(R.id.icon, R.drawable.chun_bg);
            icon = "自费赠品";
        } else if (item.getActiveType().equals("1")) {
            helper.setVisible(R.id.rl, false);
            helper.setVisible(R.id.miaoshall, true);
            icon = "限时秒杀";
            // End time is read as epoch seconds (endtime, or end_time when endtime is empty) and
            // scaled to milliseconds, e.g. an end 3,600 s after now gives 3,600,000 ms; a null or
            // non-numeric end time throws, and the catch leaves the row with its raw time text and
            // no countdown.
            try {
                String endtime = item.getEndtime();
                if (TextUtils.isEmpty(endtime)) {
                    endtime = item.getEnd_time();
                }
                //距活动结束的倒计时
                long endtimelong = Long.valueOf(endtime) * 1000 - System.currentTimeMillis();
                helper.setText(R.id.active_tv, "活动时间:" + PublicStatics.stampToDate2(item.getStarttime()) + "~" + PublicStatics.stampToDate2(endtime));
                TimeCount timeCount = new TimeCount(endtimelong, 1000, helper);
                timeCount.start();
                timeCountList.add(timeCount);
            } catch (Exception e) {

            }
        }
        // Intro falls back to description; when both are empty the view is hidden rather than left
        // showing text from an earlier bind.
        String intro;
        if (TextUtils.isEmpty(item.getIntro())) {
            intro = item.getDescription();
        } else {
            intro = item.getIntro();
        }
        if (TextUtils.isEmpty(intro)) {
            helper.setVisible(R.id.active_intro, false);
        } else {
            helper.setVisible(R.id.active_intro, true);
            helper.setText(R.id.active_intro, intro);
        }
        helper.setVisible(R.id.choose, false);
        helper.setText(R.id.icon, icon).setText(R.id.title, item.getTitle());
        helper.setImageResource(R.id.choose, item.isSelect() ? R.mipmap.pharmacy_shopping_icon_selected : R.mipmap.pharmacy_shopping_icon_unselected);


    }

    /**
     * Cancels every stored countdown but leaves each in the list, so later binds keep adding to
     * the same list.
     */
    public void remosTimer() {
        for (TimeCount time :
                timeCountList) {
            time.cancel();
        }

    }

    /**
     * 每秒刷新一次倒计时，剩余不足一秒时隐藏
     */
    private void startTime(long time, int index, BaseViewHolder helper) {
        // A one-element array holds the remaining time because the anonymous classes below can
        // only capture effectively final locals, yet the count must drop on each run.
        long[] lt = {time};
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (lt[0] > 1000) {
                            lt[0] -= 1000;
                            getDistanceTime(lt[0], helper);
                        } else {
                            helper.setVisible(R.id.miaoshall, false);
                        }
                    }
                });
            }
        };
        // Runs at once and then every 1,000 ms; e.g. a start of 3,500 ms shows 2,500, 1,500 and
        // 500, and the next run hides the flash-sale block.
        timer.schedule(task, 0, 1000);
    }

    /**
     * 时钟加运算，将时间数字加入到textview上
     */
    public void getDistanceTime(long time, BaseViewHolder helper) {

        long day;   //天

        long hour;  //小时

        long min;   //分钟

        long sec;   //秒

        // Each unit is the total in that unit minus the larger units already taken, e.g.
        // 90,061,000 ms gives day 1, hour 25 - 24 = 1, min 1,501 - 1,440 - 60 = 1 and sec 90,061 -
        // 86,400 - 3,600 - 60 = 1.
        day = time / (24 * 60 * 60 * 1000);

        hour = (time / (60 * 60 * 1000) - day * 24);

        min = ((time / (60 * 1000)) - day * 24 * 60 - hour * 60);

        sec = (time / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

        if (day > 0) {
            helper.setText(R.id.tian, day + "");
            helper.setVisible(R.id.tian, true);
            helper.setVisible(R.id.tian2, true);
        } else {
            helper.setVisible(R.id.tian, false);
            helper.setVisible(R.id.tian2, false);
        }

        // The first nonzero unit from hours down decides which fields are written, and the larger
        // ones are set to "0"; when hour, minute and second are all zero nothing is written, so
        // the fields keep their previous text.
        if (hour != 0) {

            helper.setText(R.id.shi, hour + "");

            helper.setText(R.id.fen, min + "");

            helper.setText(R.id.miao, sec + "");

        } else if (min != 0) {

            helper.setText(R.id.shi, "0");

            helper.setText(R.id.fen, min + "");

            helper.setText(R.id.miao, sec + "");

        } else if (sec != 0) {

            helper.setText(R.id.shi, "0");

            helper.setText(R.id.fen, "0");

            helper.setText(R.id.miao, sec + "");

        }
    }

    /**
     * Countdown tied to one view holder; it keeps the holder so its ticks redraw that row and so
     * convert can find and cancel it when the holder is bound again.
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
            timeCountList.remove(this);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getDistanceTime(millisUntilFinished, helper);
        }

    }


}
