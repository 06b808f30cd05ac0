/*
 * Shows goods ranked by sales, built from SHANGPINXIAOSHOU results. The first request is sent from
 * createView with empty start and end times. Later requests come only from the query button, and
 * only once both date labels have been set through the date picker. A successful result replaces
 * the list adapter with rows built by goodsAdapter.
 */
package com.tc.company.beiwa.view.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;
import com.tc.company.beiwa.net.bean.ShangPinTongJiBean;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.utils.PublicStatics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品排行: goods ranked by sales (SHANGPINXIAOSHOU), all time on open, then by the picked date
 * range.
 */
public class ProductPaiHangActivity extends BaseActivity {

    /**
     * Both times are empty until a date is picked, and the empty strings are sent as they are on
     * the first load.
     */
    private String starttime = "";
    private String endtime = "";
    private TextView time1;
    private TextView time2;
    private ListView listView;
    private TextView empty;

    @Override
    protected void createView() {
        time1 = findViewById(R.id.paihang_time1);
        time2 = findViewById(R.id.paihang_time2);
        listView = findViewById(R.id.paihang_lv);
        empty = findViewById(R.id.paihang_empty);
        // Each picker writes the formatted date into the field the query reads and into the label
        // that shows it.
        time1.setOnClickListener(v -> PublicStatics.getStringTime(this, (date, view) -> {
            starttime = PublicStatics.getTime(date);
            time1.setText(starttime);
        }));
        time2.setOnClickListener(v -> PublicStatics.getStringTime(this, (date, view) -> {
            endtime = PublicStatics.getTime(date);
            time2.setText(endtime);
        }));
        findViewById(R.id.paihang_query).setOnClickListener(v -> {
            // The start time is checked before the end time, so when both are missing only the
            // start-time toast appears.
            if (TextUtils.isEmpty(starttime)) {
                showToast("请输入起始时间");
            } else if (TextUtils.isEmpty(endtime)) {
                showToast("请输入结束时间");
            } else {
                postHttp();
            }
        });
        postHttp();
    }

    private void postHttp() {
        dialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("starttime", starttime);
        map.put("endtime", endtime);
        postHttpMessage(Config.SHANGPINXIAOSHOU, map, ShangPinTongJiBean.class, new RequestCallBack<ShangPinTongJiBean>() {
            @Override
            public void requestSuccess(ShangPinTongJiBean data) {
                // When the status is not 1 or the result is null, only the dialog closes, and the
                // list and empty label keep their previous state.
                dialog.dismiss();
                if (data.getStatus() == 1 && data.getResult() != null) {
                    listView.setAdapter(goodsAdapter(mActivity, data.getResult()));
                    // The empty label is shown only when a successful result holds no rows.
                    // Otherwise it is hidden.
                    empty.setVisibility(data.getResult().isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void requestError(int code, String msg) {
            }
        });
    }

    /**
     * Rows of item_tongji: rank and name, quantity, amount (also MyCaiGouTongJiActivity's list).
     */
    static SimpleAdapter goodsAdapter(Context context, List<ShangPinTongJiBean.ResultBean> list) {
        // The rank is taken from the list position, so the order the server returns is the order
        // shown.
        List<Map<String, String>> rows = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Map<String, String> row = new HashMap<>();
            // Example: at index 0, a good named A with num 5 and sum 12.5 gives the cells "1. A",
            // "数量 5" and " 12.5".
            row.put("name", (i + 1) + ". " + list.get(i).getGoods_name());
            row.put("num", "数量 " + list.get(i).getNum());
            row.put("sum", " " + list.get(i).getSum());
            rows.add(row);
        }
        // The keys map by position to the three text view ids: name to tongji_name, num to
        // tongji_num and sum to tongji_sum.
        return new SimpleAdapter(context, rows, R.layout.item_tongji, new String[]{"name", "num", "sum"},
                new int[]{R.id.tongji_name, R.id.tongji_num, R.id.tongji_sum});
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paihang;
    }

    @Override
    public String getTitleText() {
        return "商品排行";
    }
}
