/*
 * Pages order lists under five fixed tab titles, building each page as a MyOrderFragment for the
 * current status and the page index.
 */
package com.tc.company.beiwa.view.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tc.company.beiwa.view.fragment.MyOrderFragment;

public class MyOrderVpAdapter extends FragmentStatePagerAdapter {
    String[] titles = new String[]{"全部", "待审核", "已审核", "待发货", "已发货"};
    private int status = 0;
    private MyOrderFragment myOrderFragment = new MyOrderFragment();

    public MyOrderVpAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setStatus(int status) {
        // The new status applies to pages created by later getItem calls.
        this.status = status;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Fragment getItem(int position) {
        return MyOrderFragment.newInstance(status, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
