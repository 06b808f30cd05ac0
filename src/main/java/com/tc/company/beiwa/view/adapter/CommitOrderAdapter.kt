/*
 * Lists the goods of an order being committed, one row per cart entry, showing the unit price,
 * quantity and line total and a promotion block chosen by prom_type. Gift promotions fill a nested
 * list with their own adapter. Flash-sale rows start a CountDownTimer that writes days, hours,
 * minutes and seconds into the row through getDistanceTime. Timers are kept in timeCountList so a
 * recycled holder's old countdown can be cancelled before a new one starts, and each timer removes
 * itself when it finishes.
 */
package com.tc.company.beiwa.view.adapter

import android.app.Activity
import android.graphics.Color
import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tc.company.beiwa.App
import com.tc.company.beiwa.R
import com.tc.company.beiwa.net.bean.ShopingCarBean
import com.tc.company.beiwa.net.bean.ShopingCarBean.ResultBean.DataBean.FullgiftBean
import com.tc.company.beiwa.utils.GlideUtil
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class CommitOrderAdapter : BaseQuickAdapter<ShopingCarBean.ResultBean.DataBean, BaseViewHolder>(R.layout.item_goods_shoping_car2) {
    /**
     * Countdown timers of the bound flash-sale rows; each writes into the holder it was started
     * for.
     */
    private val timeCountList = ArrayList<TimeCount>()
    override fun convert(helper: BaseViewHolder, item: ShopingCarBean.ResultBean.DataBean) {
        // Any exception while binding is caught and ignored, so the row keeps whatever was already
        // set on it.
        try {

            var activityprice = 0.0
            val prom = item.prom_type

            // A stored type of "1" always uses goods_price. Otherwise flash-sale rows (prom 1) use
            // the first activity's miaoshajia and the rest use customer_price, and a parse or
            // index failure leaves the price at 0.0.
            if ("1" == App.sp.getString("type", "")) {
                activityprice = item.goods_price.toDouble()
            } else {
                try {
                    if (prom == 1) {
                        activityprice = item.activity[0].miaoshajia
                    } else {
                        activityprice = item.customer_price.toDouble()
                    }
                } catch (e: Exception) {
                }
            }
            // For example, a price of 12.5 and a goods_num of 3 give 37.5, shown as "￥:37.50".
            val sumPrice = activityprice * item.goods_num
            helper.setText(R.id.name, item.goods_name)
                    .setText(R.id.intor, item.guige)
                    .setText(R.id.text, "￥ $activityprice X ${item.goods_num}盒")
                    .setText(R.id.price_all, "￥:${String.format("%.2f", sumPrice)}")
            GlideUtil.with(mContext, item.picurl, helper.itemView.findViewById<ImageView>(R.id.pic))
            // Both optional blocks are hidden first, so a reused holder does not keep the previous
            // row's countdown or gift list.
            helper.setVisible(R.id.miaoshall, false)
            helper.setVisible(R.id.zhengpin_rc,false)
            if (prom > 0) {
                helper.setVisible(R.id.title_ll, true)
                if (prom == 2) {
                    helper.setText(R.id.title_type, "单品满赠")
                    helper.setBackgroundColor(R.id.title_type, Color.parseColor("#F879A1"))
                    val promId = item.prom_id
                    var fullgiftBean: FullgiftBean? = null
                    // Picks the fullgift entry whose id equals prom_id and keeps the last match;
                    // an empty list gives an empty range and leaves fullgiftBean null.
                    for (i in 0..item.fullgift.size - 1) {
                        if (promId == item.fullgift[i].id) {
                            fullgiftBean = item.fullgift[i]
                        }
                        if (i == item.fullgift.size - 1) {
                            break
                        }
                    }
                    // Gifts are listed only once the quantity reaches virtual_num: with a
                    // virtual_num of 5, a goods_num of 4 hides the list and 5 shows it.
                    if (fullgiftBean != null && item.goods_num >= fullgiftBean.virtual_num) {
                        helper.setVisible(R.id.zhengpin_rc,true)
                        val title = fullgiftBean.title
                        if (!TextUtils.isEmpty(title)) {
                            helper.setText(R.id.title_intor, title)
                        }
                        val rc = helper.getView<RecyclerView>(R.id.zhengpin_rc)
                        // A new layout manager and gift adapter are attached on each bind,
                        // replacing those of the row the holder showed before.
                        val linearLayoutManager = LinearLayoutManager(mContext)
                        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
                        rc.layoutManager = linearLayoutManager
                        val adapter = NewZengPinAdapter(R.layout.item_newzengpin)
                        adapter.setType(1)
                        rc.adapter = adapter
                        adapter.setNewData(fullgiftBean.zengpin)
                    } else {
                        helper.setVisible(R.id.zhengpin_rc,false)
                    }
                } else if (prom == 1) {
                    helper.setVisible(R.id.title_ll, false)
                    helper.setVisible(R.id.miaoshall, true)
                    // A recycled holder's old countdown is stopped before a new one starts.
                    for (old in timeCountList) if (old.helper === helper) old.cancel()
                    var time = item.activity[0].endtime
                    // endtime is read as seconds and turned into the milliseconds left from now;
                    // an end time that has already passed gives a value at or below zero.
                    val initTime = time.toLong() * 1000 - System.currentTimeMillis()
                    var timecount = TimeCount(initTime, 1000, helper)
                    timecount.start()
                    timeCountList.add(timecount)

                } else if (prom == 6) {//礼包
                    helper.setText(R.id.title_type, "礼包套餐")
                    helper.setBackgroundColor(R.id.title_type, Color.parseColor("#7D7DFF"))
                    helper.setVisible(R.id.zhengpin_rc,true)
                    val giftgoods = item.giftgoods
                    helper.setText(R.id.title_intor, item.beizhu)
                    val rc = helper.getView<RecyclerView>(R.id.zhengpin_rc)
                    val linearLayoutManager = LinearLayoutManager(mContext)
                    linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
                    rc.layoutManager = linearLayoutManager
                    val adapter = NewLiBaoAdapter(R.layout.item_newzengpin)
                    rc.adapter = adapter
                    adapter.setNewData(giftgoods)
                } else {
                    helper.setText(R.id.title_type, "专员赠品")
                    helper.setBackgroundColor(R.id.title_type, Color.parseColor("#F68C12"))
                }
            } else {
                helper.setVisible(R.id.title_ll, false)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Counts down on a Timer thread and posts each one-second step to the row's view, so
     * getDistanceTime runs on the UI thread. The remaining time sits in a one-element array so the
     * task can change it.
     */
    private fun startTime(usertime: Long, helper: BaseViewHolder) {
        var time = longArrayOf(usertime)
        var timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                time[0] -= 1000
                helper.itemView.post { getDistanceTime(time[0], helper) }
            }
        }, 0, 1000)
    }

    fun getDistanceTime(time: Long, helper: BaseViewHolder) {

        // Splits milliseconds into whole days, then the hours, minutes and seconds left over after
        // the larger units; for example, 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second.
        var day: Long = time / (24 * 60 * 60 * 1000)
        var hour: Long = (time / (60 * 60 * 1000) - day * 24)
        var min: Long = ((time / (60 * 1000)) - day * 24 * 60 - hour * 60)
        var s: Long = (time / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60)

        // The day field and its label appear only when at least one whole day remains.
        if (day > 0) {
            helper.setText(R.id.tian, day.toString() + "")
            helper.setVisible(R.id.tian, true)
            helper.setVisible(R.id.tian2, true)
        } else {
            helper.setVisible(R.id.tian, false)
            helper.setVisible(R.id.tian2, false)
        }
        // Leading zero units are written as 0. When hours, minutes and seconds are all 0, nothing
        // is written, so the fields keep their last values.
        if (hour != 0L) {
            helper.setText(R.id.shi, hour.toString() + "")
            helper.setText(R.id.fen, min.toString() + "")
            helper.setText(R.id.miao, s.toString() + "")
        } else {
            if (min != 0L) {
                helper.setText(R.id.shi, 0.toString() + "")
                helper.setText(R.id.fen, min.toString() + "")
                helper.setText(R.id.miao, s.toString() + "")
            } else {
                if (s != 0L) {
                    helper.setText(R.id.shi, 0.toString() + "")
                    helper.setText(R.id.fen, 0.toString() + "")
                    helper.setText(R.id.miao, s.toString() + "")
                }
            }
        }
    }

    /**
     * 秒杀倒计时
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long, var helper: BaseViewHolder) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            // A finished countdown is dropped from the list; no other row's timer is touched.
            timeCountList.remove(this)
        }

        override fun onTick(millisUntilFinished: Long) {
            // The countdown ends with the screen that shows it.
            if ((mContext as? Activity)?.isDestroyed == true) {
                cancel()
                return
            }
            // Called about once per countDownInterval (1000 ms here) with the time left.
            getDistanceTime(millisUntilFinished, helper)
        }
    }
}
