/*
 * Shows orders in a pull-to-refresh list and prepares paged request parameters. initData binds the
 * adapter, calls orderInfo once, then registers refresh and load-more listeners that set page
 * before calling orderInfo again; orderInfo copies user fields from App.sp, plus the page, into a
 * map.
 */
package com.tc.company.beiwa.view.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tc.company.beiwa.App
import com.tc.company.beiwa.R
import com.tc.company.beiwa.base.BaseFragment
import com.tc.company.beiwa.utils.ToastUtils
import com.tc.company.beiwa.view.adapter.OrderAdapter

class OrderFragment : BaseFragment() {
    var page = 1
    var isRefresh = true
    var isHasMore = true
    val adapter by lazy {
        OrderAdapter()
    }

    override fun getContentView(): Int = R.layout.fragment_order

    override fun initData() {
        super.initData()
        // Span count 1 makes the grid a single vertical column.
        view!!.findViewById<RecyclerView>(R.id.rc_order).layoutManager =
                GridLayoutManager(activity, 1)
        view!!.findViewById<RecyclerView>(R.id.rc_order).adapter = adapter
        orderInfo()
        //刷新
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh).setOnRefreshListener {
            // Refresh restarts paging at page 1.
            page = 1
            orderInfo()
            isRefresh = true
        }
        //加载
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh).setOnLoadmoreListener {
            if (isHasMore) {
                // Load-more advances the page, for example from 1 to 2, before orderInfo reads it.
                page++
                orderInfo()
                isRefresh = false
            } else {
                ToastUtils.showToast(activity, "没有更多数据了")
                // With no more pages no request is made, so the load-more indicator is closed here
                // directly.
                view!!.findViewById<SmartRefreshLayout>(R.id.refresh).finishLoadmore()
            }
        }
    }

    /**
     * 订单列表
     */
    private fun orderInfo() {
        val params = HashMap<String, String?>()
        params["user_id"] = App.sp.getString("user_id", "")
        params["type"] = App.sp.getString("type", "")
        params["customerid"] = App.sp.getString("customerid", "")
        params["page"] = page.toString()
    }
}
