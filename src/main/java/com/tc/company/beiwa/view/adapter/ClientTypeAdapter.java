/*
 * Shows each client-type entry's level name in the tv view of the layout passed in. The initial
 * list goes to BaseQuickAdapter at construction, and an exception while binding a row is caught
 * and ignored.
 */
package com.tc.company.beiwa.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.ClientTypeEntity;

import java.util.List;

public class ClientTypeAdapter extends BaseQuickAdapter<ClientTypeEntity.ReturnBean, BaseViewHolder> {

    public ClientTypeAdapter(int layoutResId, @Nullable List<ClientTypeEntity.ReturnBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClientTypeEntity.ReturnBean item) {
        try {
            holder.setText(R.id.tv, item.getLevel_name());
        } catch (Exception e) {
        }
    }


}
