/*
 * Binds one ordered product into an item_order_goos row. Glide loads its picture from Config.HOST
 * joined with picurl, and text views show the name, guige, the price after "￥ " and the quantity
 * after "x".
 */
package com.tc.company.beiwa.view.adapter

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tc.company.beiwa.R
import com.tc.company.beiwa.net.bean.MyOrderEntity
import com.tc.company.beiwa.utils.Config

class OrderGoodsAdapter : BaseQuickAdapter<MyOrderEntity.ResultBean.GoodsBean, BaseViewHolder>(R.layout.item_order_goos) {
    override fun convert(helper: BaseViewHolder?, item: MyOrderEntity.ResultBean.GoodsBean?) {
        val itemView=helper!!.itemView
        try {

        // The steps run in order, so a null item or a missing view ends the bind at that step. The
        // exception is caught and ignored, and the fields after it keep whatever they showed
        // before.
        Glide.with(helper.itemView).load(Config.HOST+item!!.picurl).into(itemView.findViewById<ImageView>(R.id.pic))
        itemView.findViewById<TextView>(R.id.product_name).text=item.goods_name
        itemView.findViewById<TextView>(R.id.guige).text=item.guige
        itemView.findViewById<TextView>(R.id.price).text="￥ "+item.price
        itemView.findViewById<TextView>(R.id.num).text="x"+item.goods_num
        }catch (e:Exception){

        }
    }
}
