/*
 * The two date pickers only store the chosen day as text and show it. The query button needs both
 * days set before it fetches. The first fetch, made in createView, sends both times as empty
 * strings. Each successful reply builds a new adapter, passes it the range, and sets the empty
 * view.
 */
package com.tc.company.beiwa.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;
import com.tc.company.beiwa.net.bean.KeHuCaiGouBean;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.utils.PublicStatics;
import com.tc.company.beiwa.view.adapter.MyKeHuCaiGouAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 客户排行: customers ranked by purchases (KEHUTONGJI), all time on open, then by the picked date
 * range. A row opens that customer's purchase statistics (MyCaiGouTongJiActivity).
 */
public class ClientPaiHangActivity extends BaseActivity {

    /**
     * Empty until a date is picked, and sent as it is, so the first load asks with both times
     * empty.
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
        // The picked date is formatted by PublicStatics.getTime and kept as text, which is what
        // the request sends.
        time1.setOnClickListener(v -> PublicStatics.getStringTime(this, (date, view) -> {
            starttime = PublicStatics.getTime(date);
            time1.setText(starttime);
        }));
        time2.setOnClickListener(v -> PublicStatics.getStringTime(this, (date, view) -> {
            endtime = PublicStatics.getTime(date);
            time2.setText(endtime);
        }));
        findViewById(R.id.paihang_query).setOnClickListener(v -> {
            // A manual query needs both ends. The start is checked first, so with neither set only
            // the start message shows.
            if (TextUtils.isEmpty(starttime)) {
                showToast("请输入起始时间");
            } else if (TextUtils.isEmpty(endtime)) {
                showToast("请输入结束时间");
            } else {
                postHttp();
            }
        });
        // The first load runs at once, before any date is picked.
        postHttp();
    }

    private void postHttp() {
        dialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("starttime", starttime);
        map.put("endtime", endtime);
        postHttpMessage(Config.KEHUTONGJI, map, KeHuCaiGouBean.class, new RequestCallBack<KeHuCaiGouBean>() {
            @Override
            public void requestSuccess(KeHuCaiGouBean data) {
                dialog.dismiss();
                // A status other than 1, or a null result, leaves the previous adapter and empty
                // view as they were.
                if (data.getStatus() == 1 && data.getResult() != null) {
                    MyKeHuCaiGouAdapter adapter = new MyKeHuCaiGouAdapter(mActivity, data.getResult());
                    // The range is read from the fields when the reply arrives, so a date picked
                    // while the request is pending is what the adapter receives.
                    adapter.settime(starttime, endtime);
                    listView.setAdapter(adapter);
                    // The empty view is shown only for an empty result list and hidden otherwise.
                    empty.setVisibility(data.getResult().isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void requestError(int code, String msg) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paihang;
    }

    @Override
    public String getTitleText() {
        return "客户排行";
    }
}
