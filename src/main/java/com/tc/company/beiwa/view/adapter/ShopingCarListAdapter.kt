/*
 * Binds the rows of the shopping cart. Each row gets its price, quantity, line total, selection
 * icon and stock-shortage badge, plus one promotion panel picked by prom_type. The gift and bundle
 * panels are nested RecyclerViews with their own adapters: a gift click goes out through listener,
 * and a bundle click opens ShoppingDetailActivity. A flash-sale row starts a TimeCount that
 * redraws its day, hour, minute and second views through getDistanceTime each second. Every
 * started timer is kept in timeCountList until it finishes or remosTimer cancels them all.
 */
package com.tc.company.beiwa.view.adapter

import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.ImageButton
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tc.company.beiwa.R
import com.tc.company.beiwa.net.OnNewZengpinListener
import com.tc.company.beiwa.net.bean.ShopingCarBean
import com.tc.company.beiwa.utils.GlideUtil
import com.tc.company.beiwa.view.activity.shopping.ShoppingDetailActivity

import java.util.ArrayList

class ShopingCarListAdapter(layoutResId:Int) : BaseQuickAdapter<ShopingCarBean.ResultBean.DataBean, BaseViewHolder>(layoutResId) {
    /**
     * Holds the countdowns started by convert. It shrinks as each timer finishes and is replaced
     * by an empty list in remosTimer.
     */
    private var timeCountList: ArrayList<TimeCount> =ArrayList()
    /**
     * Gets gift clicks from the nested gift list, together with the cart row the gift belongs to.
     */
    var listener:OnNewZengpinListener?=null
    /**
     * Goods ids that convert flags as short of stock whatever the quantity, and it sets showku on
     * each matching item.
     */
    var mList:List<Int> =ArrayList()

    override fun convert(helper: BaseViewHolder, item: ShopingCarBean.ResultBean.DataBean) {
        try {
            // goods_price is a string, so text that is not numeric throws here and the whole bind
            // stops. The catch at the end swallows it.
            val price = java.lang.Double.parseDouble(item.goods_price)
            var count = item.goods_num
            // Keeping the holder out of the recycle pool means the holder a countdown writes to is
            // not reused for another item.
            helper.setIsRecyclable(false)
            helper.addOnClickListener(R.id.edit_product)
            helper.addOnClickListener(R.id.title_next)
            helper.addOnClickListener(R.id.title_next2)
            helper.addOnClickListener(R.id.btn_item_select)
            helper.addOnClickListener(R.id.sp_rl1)
            // Base price and total are set first, and the flash-sale branch later overwrites both.
            // For example, goods_price "12.5" with goods_num 3 shows "12.5 X 3盒" and a total of
            // "37.50".
            helper.setText(R.id.product_name,item.goods_name
            ).setText(R.id.guige,item.guige).setText(R.id.price,price.toString()+" X "+item.goods_num+"盒")
                    ?.setText(R.id.total,String.format("%.2f",price*count.toDouble()))
            GlideUtil.with(mContext,item.picurl,helper.itemView.findViewById<ImageView>(R.id.pic))

            var btnSelect=helper.itemView.findViewById<ImageButton>(R.id.btn_item_select)
            if (item.isSelect){
                btnSelect.setImageResource(R.mipmap.pharmacy_quan2)
            }else{
                btnSelect.setImageResource(R.mipmap.pharmacy_quan)
            }
            //是否有库存
            val kucun=item.kucun
            val goodsId = item.goods_id
            var isGoodsId=false
            // The loop checks every entry, and a match sets showku on the item. Nothing in this
            // method clears it again.
            if (mList.size>0) {
                for (a in 0..(mList.size-1)) {
                    var listedId = mList[a]
                    if (listedId==goodsId){
                        isGoodsId=true
                        item.showku=true
                    }
                }
            }
            // The badge is hidden only when the quantity fits in stock and the id is not in mList.
            // For example, count 5 with kucun 3 shows it.
            if (count<=kucun&&!isGoodsId){
                helper.setVisible(R.id.kucunbuzu,false)
                }else{
                helper.setVisible(R.id.kucunbuzu,true)
                }

            //活动优惠
            val prom_type = item.prom_type

            // Both promotion areas start hidden, so each branch turns on only the one it needs.
            helper.setVisible(R.id.zhengpin_rc,false)
            helper.setVisible(R.id.miaoshall,false)
            // prom_type 2 shows the full-gift panel, 1 the flash sale and 6 the bundle. Any other
            // positive value shows the "专员赠品" label from chun, and 0 or below hides the title bar.
            if (prom_type > 0) {
                //单品满赠2
                if (2==prom_type){
                    helper.setBackgroundRes(R.id.title_type,R.drawable.danman_bg)
                    var fullgift = item.fullgift
                    helper.setVisible(R.id.title_ll,true)
                    if (fullgift!=null&&fullgift.size>0) {
                        val prom_id = item.prom_id
                        var realBean:ShopingCarBean.ResultBean.DataBean.FullgiftBean?=null
                        // Among entries whose id equals prom_id, the last one in list order with
                        // virtual_num at most count is used. With count 4 and thresholds 3 and 5,
                        // the threshold-3 entry wins.
                        for (i in 0..(item.fullgift.size-1)){
                               if (prom_id==item.fullgift[i].id){
                                   if (count>=item.fullgift[i].virtual_num)
                                   realBean=item.fullgift[i]
                               }
                        }
                        helper.setText(R.id.title_type,"单品满赠")
                        helper.setVisible(R.id.zhengpin_rc,true)
                        // When no entry qualifies, the gift list stays visible but gets no new
                        // adapter or data.
                        realBean?.let {
                            var title = it.title
                            if (!TextUtils.isEmpty(title)){
                                helper.setText(R.id.title_intor,title)
                            }
                            var zhengpin=helper.getView<RecyclerView>(R.id.zhengpin_rc)
                            val layoutManager = LinearLayoutManager(mContext)
                            layoutManager.orientation = LinearLayoutManager.VERTICAL
                            zhengpin.layoutManager = layoutManager
                            var newZengPinAdapter = NewZengPinAdapter(R.layout.item_newzengpin)
                            zhengpin.adapter=newZengPinAdapter
                            newZengPinAdapter.setNewData(it.zengpin)
                            // A click on a child view of a gift passes the gift and this row's
                            // item to listener, and does nothing while listener is null.
                            newZengPinAdapter.setOnItemChildClickListener { adapter, view, position ->
                                val gift: ShopingCarBean.ResultBean.DataBean.FullgiftBean.ZengpinBean = adapter.data.get(position) as ShopingCarBean.ResultBean.DataBean.FullgiftBean.ZengpinBean
                               listener?.onClick(gift,item)
                            }
                        }
                    } else {
                        helper.setVisible(R.id.zhengpin_rc,false)
                        if (2==prom_type){ helper.setVisible(R.id.title_ll, false) }
                    }
                } else {//秒杀活动
                    if (1==prom_type){
                        helper.setVisible(R.id.title_ll,false)
                        helper.setVisible(R.id.miaoshall,true)
                        var activity = item.activity
                        // Only the first activity entry is read, and its sale price replaces the
                        // line price and total. For example, 9.9 with count 2 shows "19.80".
                        helper.setText(R.id.price,activity[0].miaoshajia.toString()+" X "+ item.goods_num+"盒")
                        ?.setText(R.id.total,String.format("%.2f", (activity[0].miaoshajia*count)))
                        //计算时间
                        val timer=activity[0].endtime.toLong()*1000 - System.currentTimeMillis()
                        // Each bind of a flash-sale row starts another timer, ticking once a
                        // second on this row's holder.
                        val timeCount = TimeCount(timer, 1000,helper)
                        timeCount.start()
                        // The timer is kept so remosTimer can cancel it with all the others.
                        timeCountList.add(timeCount)
                    }else{
                        //赠品活动
                        if (6==prom_type){
                            helper.setVisible(R.id.zhengpin_rc,false)
                            helper.setVisible(R.id.miaoshall,false)
                            // zhengpin_rc is hidden and then shown again, so the bundle list ends
                            // up visible.
                            helper.setVisible(R.id.zhengpin_rc,true)
                            helper.setText(R.id.title_type,"礼包套餐")
                            helper.setBackgroundRes(R.id.title_type,R.drawable.libao_bg)
                            var giftgoods = item.giftgoods
                            helper.setText(R.id.title_intor,item.beizhu)

                            val  zhengpin=helper.getView<RecyclerView>(R.id.zhengpin_rc)
                            val layoutManager = LinearLayoutManager(mContext)
                            layoutManager.orientation = LinearLayoutManager.VERTICAL
                            zhengpin.layoutManager = layoutManager
                            var newLiBaoAdapter = NewLiBaoAdapter(R.layout.item_newzengpin)
                            zhengpin.adapter=newLiBaoAdapter
                            newLiBaoAdapter.setNewData(giftgoods)
                            // A click on the whole item opens the product page, with goods_id
                            // passed as a string extra under "id".
                            newLiBaoAdapter.setOnItemClickListener { adapter, view, position ->
                                val goods:ShopingCarBean.GiftgoodsBean= adapter.data[position] as ShopingCarBean.GiftgoodsBean
                                var id=goods.goods_id
                                mContext.startActivity(Intent(mContext,ShoppingDetailActivity::class.java)
                                        .putExtra("id","${id.toString()}"))
                                }
                        }else{
                            helper.setText(R.id.title_type,"专员赠品")
                            helper.setBackgroundRes(R.id.title_type,R.drawable.chun_bg)
                            helper.setVisible(R.id.title_ll,true)
                           var chun=item.chun
                            // When chun is null, or its name is empty, the intro text is left
                            // unchanged.
                            chun?.let {
                                var name = it.name
                                if (!TextUtils.isEmpty(name)){
                                    helper.setText(R.id.title_intor,name)
                                }
                            }
                        }
                    }
                }
            }else{
                helper.setVisible(R.id.title_ll,false)
            }

        }catch (e:Exception){
        }
    }


    /**
     * Cancels every stored countdown and swaps in an empty list. Call it before the rows are
     * dropped so no timer keeps writing to their views.
     */
    fun remosTimer(){
        for (x in timeCountList) {
            x.cancel()
        }
        timeCountList= ArrayList()
    }

    /**
     * @param time 毫秒
     */
    fun getDistanceTime(time: Long,holder: BaseViewHolder) {
        // Splits the remaining milliseconds into whole units. For example, 90061000 gives day 1,
        // hour 1, min 1 and s 1.
        val day = time / (24 * 60 * 60 * 1000)
        val hour = time / (60 * 60 * 1000) - day * 24
        val min = time / (60 * 1000) - day * 24 * 60 - hour * 60
        val s = time / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60

        // The day views appear only while at least one full day remains.
        if (day > 0) {
            holder.setText(R.id.tian,day.toString()+"" )
            holder.setVisible(R.id.tian,true)
            holder.setVisible(R.id.tian2,true)
        } else {
            holder.setVisible(R.id.tian,false)
            holder.setVisible(R.id.tian2,false)
        }
        // Each level zeroes the larger units. When hour, min and s are all 0 nothing is written,
        // so the views keep their last values.
        if (hour != 0L) {
            holder.setText(R.id.shi,hour.toString()+"")
            holder.setText(R.id.fen,min.toString()+"")
            holder.setText(R.id.miao,s.toString()+"")
        } else if (min != 0L) {
            holder.setText(R.id.shi,"0")
            holder.setText(R.id.fen,min.toString()+"")
            holder.setText(R.id.miao,s.toString()+"")
        } else if (s != 0L) {
            holder.setText(R.id.shi,"0")
            holder.setText(R.id.fen,"0")
            holder.setText(R.id.miao,s.toString()+"")
        }
    }

    /**
     * The class is inner so it can reach timeCountList and getDistanceTime of the adapter that
     * created it.
     */
    inner class  TimeCount( millisInFuture:Long,// 总时长,毫秒为单位
                          countDownInterval: Long,// 间隔,毫秒为单位
                          var helper: BaseViewHolder)
        : CountDownTimer(millisInFuture,countDownInterval){
        override fun onFinish() {
            // A finished countdown is dropped from the list; no other row's timer is touched.
            timeCountList.remove(this)
        }

        /**
         * Each tick redraws the bound row from the remaining milliseconds.
         */
        override fun onTick(millisUntilFinished: Long) {
            getDistanceTime(millisUntilFinished,helper)
        }

    }


}
