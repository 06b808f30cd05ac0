/*
 * Shows the order screens as ViewPager pages with tabs built from the adapter's pages, and a back
 * button that closes the activity.
 */
package com.tc.company.beiwa.view.activity

import com.tc.company.beiwa.R
import com.tc.company.beiwa.base.BaseActivity
import com.tc.company.beiwa.view.adapter.OrderVpAdapter
import kotlinx.android.synthetic.main.activity_order.*

class OrderActivity : BaseActivity() {

    override fun getLayoutId():Int {
        return R.layout.activity_order
    }

    override fun createView() {
        vp.adapter = adapter
        tab.setupWithViewPager(vp)

       common_back.setOnClickListener {
            finish()
        }

        tv_common_title.text = "订单"
    }

    // Created on first use in createView, with this activity's fragment manager.
    val adapter: OrderVpAdapter by lazy {
        OrderVpAdapter(supportFragmentManager)
    }
}
