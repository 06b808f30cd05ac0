/*
 * Sends the order ids and the optional range once, on create, and fills the list with the goods
 * adapter from ProductPaiHangActivity. The header shows either the range or 全部时间.
 */
package com.tc.company.beiwa.view.activity;

import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;
import com.tc.company.beiwa.net.bean.ShangPinTongJiBean;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * One customer's purchase statistics: the goods of the orders in extra "order_id" (a list's text,
 * e.g. "[12, 15]") summed by SHANGPINTONGJI, for the range in extras starttime / endtime.
 */
public class MyCaiGouTongJiActivity extends BaseActivity {

    @Override
    protected void createView() {
        String starttime = getIntent().getStringExtra("starttime");
        String endtime = getIntent().getStringExtra("endtime");
        TextView time = findViewById(R.id.tongji_time);
        ListView listView = findViewById(R.id.tongji_lv);
        // Only starttime decides the header, so an empty start shows 全部时间 even when an end was
        // passed.
        time.setText(TextUtils.isEmpty(starttime) ? "全部时间" : starttime + " 至 " + endtime);
        dialog.show();
        Map<String, String> map = new HashMap<>();
        // Concatenating with "" puts the text "null" into the map when the extra is missing,
        // instead of a null value.
        map.put("order_id", "" + getIntent().getStringExtra("order_id"));
        // A null or empty time is sent as an empty string, so neither time value in the map is
        // ever null.
        map.put("starttime", TextUtils.isEmpty(starttime) ? "" : starttime);
        map.put("endtime", TextUtils.isEmpty(endtime) ? "" : endtime);
        postHttpMessage(Config.SHANGPINTONGJI, map, ShangPinTongJiBean.class, new RequestCallBack<ShangPinTongJiBean>() {
            @Override
            public void requestSuccess(ShangPinTongJiBean data) {
                dialog.dismiss();
                // Any other status, or a null result, leaves the list without an adapter. This
                // screen has no empty view.
                if (data.getStatus() == 1 && data.getResult() != null) {
                    listView.setAdapter(ProductPaiHangActivity.goodsAdapter(mActivity, data.getResult()));
                }
            }

            @Override
            public void requestError(int code, String msg) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_caigou_tongji;
    }

    @Override
    public String getTitleText() {
        return "采购统计";
    }
}
