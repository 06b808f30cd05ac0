/*
 * Supplies one order-list page for each tab title, so the page count and the tab labels both come
 * from titles.
 */
package com.tc.company.beiwa.view.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.tc.company.beiwa.view.fragment.OrderFragment

class OrderVpAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    var titles=arrayListOf("全部","待付款","待发货","待收货","待评价")
    override fun getItem(position: Int): Fragment {
        val fragment = OrderFragment()
        val args = Bundle()
        // The new OrderFragment reads its page index from the "position" argument, from 0 for 全部
        // up to 4.
        args.putInt("position",position)

        fragment.arguments=args
        return fragment
    }

    override fun getCount(): Int {
       return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles.get(position)
    }
}
