/*
 * Shows announcement articles as rows with a fixed label and the title, highlighting only the row
 * at adapter position 0 with a different detail color and label background. Both branches set the
 * color and the background, so a recycled row that moves off position 0 loses the highlight. Any
 * exception during binding is caught and ignored.
 */
package com.tc.company.beiwa.view.adapter;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.HomeInfoEntity;

public class GongGaoAdapter extends BaseQuickAdapter<HomeInfoEntity.ResultBean.ArticleBean, BaseViewHolder> {


    public GongGaoAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeInfoEntity.ResultBean.ArticleBean item) {
        try {
            if (helper.getAdapterPosition() == 0) {
                helper.setTextColor(R.id.tv_detail, ContextCompat.getColor(mContext, R.color.search_text_color));
                helper.setBackgroundRes(R.id.tv_name, R.drawable.gonggao_select_bg);
            } else {
                helper.setTextColor(R.id.tv_detail, ContextCompat.getColor(mContext, R.color.address_color));
                helper.setBackgroundRes(R.id.tv_name, R.drawable.gonggao_disselect_bg);
            }
            helper.setText(R.id.tv_name, "贝瓦公告");
            helper.setText(R.id.tv_detail, item.getTitle());
        } catch (Exception e) {
        }
    }


}
