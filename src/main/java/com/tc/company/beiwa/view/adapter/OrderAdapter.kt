/*
 * Binds each order to a row showing its address, status, goods count and total, and lists the
 * order's goods in a nested list driven by a new OrderGoodsAdapter on each bind.
 */
package com.tc.company.beiwa.view.adapter

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tc.company.beiwa.R
import com.tc.company.beiwa.net.bean.MyOrderEntity

class OrderAdapter : BaseQuickAdapter<MyOrderEntity.ResultBean, BaseViewHolder>(R.layout.item_my_order) {
    override fun convert(helper: BaseViewHolder?, item: MyOrderEntity.ResultBean?) {
        helper!!.itemView.let {view->
            view.findViewById<TextView>(R.id.shop_name).text = item!!.shipping_address
            view.findViewById<TextView>(R.id.order_state).text = item.order_status
            // The count is the size of goods; for example, 3 goods give "共3件产品".
            view.findViewById<TextView>(R.id.num_price).text = "共${item.goods.size}件产品  合计：￥${item.total}"
            view.findViewById<RecyclerView>(R.id.rc_goods).also {
                // Uses one column with both scroll directions turned off, so the nested list does
                // not scroll on its own inside the outer list.
                it.layoutManager = object : GridLayoutManager(helper.itemView.context, 1) {
                    override fun canScrollVertically() = false
                    override fun canScrollHorizontally() = false
                }
            }.also {
                val orderGoodsAdapter = OrderGoodsAdapter()
                it.adapter = orderGoodsAdapter
                orderGoodsAdapter.setNewData(item.goods)
            }
        }
    }
}
