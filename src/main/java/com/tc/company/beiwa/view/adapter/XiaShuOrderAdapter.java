/*
 * Binds subordinate orders to the caller's row layout: the customer nickname, status, time, total
 * and, when present, the submitter name. The sum and button areas are always hidden. A tap on the
 * row body passes the order id, as a string, to the listener given at construction, and setXiashu
 * stores a string and refreshes every row.
 */
package com.tc.company.beiwa.view.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.XiaShuOrderBean;

/**
 * 下属订单: same row as MyOrderAdapter, without the action buttons.
 */
public class XiaShuOrderAdapter extends BaseQuickAdapter<XiaShuOrderBean.ResultBean, BaseViewHolder> {

    private String xiashu = "";
    private OnClicklistener onClicklistener;

    public XiaShuOrderAdapter(int layoutResId, OnClicklistener onClicklistener) {
        super(layoutResId);
        // May be null; the click handler checks for this, so with no listener a tap does nothing.
        this.onClicklistener = onClicklistener;
    }

    public void setXiashu(String xiashu) {
        this.xiashu = xiashu;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final XiaShuOrderBean.ResultBean item) {
        String status = item.getOrder_status() + "";
        helper.setText(R.id.xs_order_title, "" + item.getNickname());
        helper.setText(R.id.xs_order_type, status);
        // The status is matched by substring. Any status containing the refusal word turns red,
        // and every other status uses the fixed hex color.
        helper.setTextColor(R.id.xs_order_type, status.contains("拒绝") ? Color.RED : Color.parseColor("#7697DE"));
        helper.setText(R.id.xs_order_time, "" + item.getAddtime());
        helper.setText(R.id.xs_order_price, "金额 :" + item.getTotal());
        String admin_name = item.getAdmin_name();
        // An empty or null admin name hides this line, although its text is still set. Both are
        // set on every bind because rows are recycled.
        helper.getView(R.id.xs_order_tijiaoren).setVisibility(TextUtils.isEmpty(admin_name) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.xs_order_tijiaoren, "提交人:" + admin_name);
        // Hidden on every bind so that a recycled row never shows these areas.
        helper.getView(R.id.xs_order_sum).setVisibility(View.GONE);
        helper.getView(R.id.xs_order_btnll).setVisibility(View.GONE);
        helper.getView(R.id.xs_order_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClicklistener != null) {
                    // The id becomes a string through concatenation, whatever its type in the
                    // bean.
                    onClicklistener.onClick(item.getOrder_id() + "");
                }
            }
        });
    }

    public interface OnClicklistener {
        void onClick(String orderid);
    }
}
