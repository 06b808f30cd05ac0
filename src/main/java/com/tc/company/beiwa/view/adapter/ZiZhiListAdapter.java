/*
 * Binds groups, each with a nickname and a nested vertical RecyclerView that lists the group's
 * entries through Zhizi2Adapter. Each bind creates a new layout manager and inner adapter, and any
 * exception is ignored.
 */
package com.tc.company.beiwa.view.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.ZiZhiYuJingBean;
import com.tc.company.beiwa.view.adapter.listener.Zhizi2Adapter;

import java.util.List;

public class ZiZhiListAdapter extends BaseQuickAdapter<ZiZhiYuJingBean.ResultBean, BaseViewHolder> {

    public ZiZhiListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZiZhiYuJingBean.ResultBean item) {
        try {

            List<ZiZhiYuJingBean.ResultBean.ListBean> blist = item.getList();
            // A fresh LinearLayoutManager is made on each bind because a layout manager can be
            // attached to only one RecyclerView at a time.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext); //创建一个RecyclerView的线性布局管理器
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL); //设置RecyclerView 布局方向
            RecyclerView ziZhi = helper.getView(R.id.zz_recyclerview);
            ziZhi.setLayoutManager(layoutManager);
            // With a null or empty list the adapter from the last bind is removed, so a recycled
            // row shows no other group's items.
            if (blist != null && blist.size() > 0) {
                ziZhi.setAdapter(new Zhizi2Adapter(R.layout.item_zizi2, blist));
            } else {
                ziZhi.setAdapter(null);
            }

            helper.setText(R.id.zz_content, item.getNickname());
        } catch (Exception e) {

        }
    }

}
