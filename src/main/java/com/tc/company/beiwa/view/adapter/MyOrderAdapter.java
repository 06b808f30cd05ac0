/*
 * Binds order rows through BaseQuickAdapter, filling in the title, status, time and amount and
 * deciding for each order whether the button bar and its xs_order_cexiao button show. Row taps
 * reach the constructor's listener with the order id and the cexiao flag that convert last stored
 * on the item. An exception anywhere in binding is caught, which leaves that row partly filled.
 */
package com.tc.company.beiwa.view.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.OrderListBean;

import java.text.SimpleDateFormat;

public class MyOrderAdapter extends BaseQuickAdapter<OrderListBean.ResultBean, BaseViewHolder> {

    private String xiashu = "";
    private MyOrderOnClicklistener onClicklistener;
    String adminId;
    public MyOrderAdapter(int layoutResId,MyOrderOnClicklistener onClicklistener) {
        super(layoutResId);
        this.onClicklistener = onClicklistener;
         // The admin id is read from preferences once, when the adapter is built, and each order's
         // admin id is compared with it in convert.
         adminId = App.sp.getString("admin_id", "");
    }

    public void setXiashu(String xiashu) {
        this.xiashu = xiashu;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.ResultBean item) {

        try{
        String admin_name = item.getAdmin_name();
        helper.addOnClickListener(R.id.xs_order_zailai);
        helper.addOnClickListener(R.id.xs_order_cexiao);

        if (TextUtils.isEmpty(admin_name)) {
            helper.getView(R.id.xs_order_tijiaoren).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.xs_order_tijiaoren).setVisibility(View.VISIBLE);
            helper.setText(R.id.xs_order_tijiaoren, "提交人:" + admin_name);
        }
        helper.getView(R.id.xs_order_sum).setVisibility(View.GONE);

        String type = App.sp.getString("type", "");
        // When the stored type is "1" the row title is the nickname; any other type, including
        // none, shows the order number.
        String title = "1".equals(type) ? item.getNickname() :
                ("订单编号:" + item.getOrder_sn());
        String status = item.getOrder_status()+"";

        long addTime =0;
        try {
            // A null or unparsable add time leaves addTime at zero, and zero keeps the button bar
            // hidden.
            addTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.getAddtime()).getTime();
        } catch (Exception e) {
        }
        // action buttons only for orders added after the cutoff time
        if(addTime>1578022800000L&& TextUtils.isEmpty(App.sp.getString("zuanyuan", ""))){
            helper.setVisible(R.id.xs_order_btnll,true);
            // The xs_order_cexiao button shows only for orders with status 待审核 when the type is
            // "2" or the order's admin id matches the saved one. The result is also written to the
            // item, so the row tap listener can pass it on.
            if("待审核".equals(status)){
                if("2".equals(type)||adminId.equals(item.getAdmin_id())){
                    helper.setVisible(R.id.xs_order_cexiao,true);
                    item.setCexiao(true);
                }else {
                    helper.setVisible(R.id.xs_order_cexiao,false);
                    item.setCexiao(false);
                }
            }else {
                helper.setVisible(R.id.xs_order_cexiao,false);
                item.setCexiao(false);
            }
        }else {
            helper.setVisible(R.id.xs_order_btnll,false);
        }


        // A status containing 拒绝 is drawn in red, and any other status is drawn in #7697DE.
        if(status.contains("拒绝")){
            helper.setTextColor(R.id.xs_order_type,Color.RED);
        }else {
            helper.setTextColor(R.id.xs_order_type,Color.parseColor("#7697DE"));
        }
        helper.setText(R.id.xs_order_title, title);
        helper.setText(R.id.xs_order_type, status);
        helper.setText(R.id.xs_order_time, "" + item.getAddtime());
        helper.setText(R.id.xs_order_price, "金额 :" + item.getTotal());


        helper.getView(R.id.xs_order_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClicklistener != null) {
                    onClicklistener.myOrderonClick(item.getOrder_id()+"",item.isCexiao());
                }

            }
        });

        } catch (Exception e) {
        }
    }

    public interface MyOrderOnClicklistener {
        void myOrderonClick(String order,boolean cexiao);//order_id
    }
}
