/*
 * Binds the brand goods on the home page, showing the name, manufacturer, customer price and
 * picture for each row. The price is hidden when the stored "type" preference is missing or empty;
 * otherwise this method does not set its visibility. An exception during binding is caught and can
 * leave the row partly filled.
 */
package com.tc.company.beiwa.view.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.HomeInfoEntity;
import com.tc.company.beiwa.utils.GlideUtil;

/**
 * 描述：首页的品牌商品
 */
public class PurpleAdapter extends BaseQuickAdapter<HomeInfoEntity.ResultBean.BrandBean.ListBean, BaseViewHolder> {
    public PurpleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeInfoEntity.ResultBean.BrandBean.ListBean item) {
        try {
            helper.setText(R.id.name, item.getGoods_name());
            helper.setText(R.id.title, item.getChangjia());
            helper.setText(R.id.price, item.getCustomer_price() + "");//底价
            String type = App.sp.getString("type", "");
            if (TextUtils.isEmpty(type)) {
                helper.getView(R.id.price).setVisibility(View.GONE);
            }
            GlideUtil.with(mContext, item.getPicurl(), helper.getView(R.id.iv_liuxing));
        } catch (Exception ex) {

        }
    }
}
