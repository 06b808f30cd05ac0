/*
 * Shows the logistics entries for the order id in the intent extra "order_id". createView sets up
 * a vertical list backed by WuLiuListAdapter, then postWuliuHttp requests the entries and fills
 * the adapter with them in reverse of the server's order. Without an order id no request is made
 * and the list stays empty.
 */
package com.tc.company.beiwa.view.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;
import com.tc.company.beiwa.net.bean.WuLiuBean;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.view.adapter.WuLiuListAdapter;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WuLiuListActivity extends BaseActivity {
    @BindView(R.id.wuliu_recyclerview)
    RecyclerView wuliuRecyclerview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wuliu;
    }

    @Override
    public String getTitleText() {
        return "物流详情";
    }

    /**
     * Created in createView before the request is sent, so the reply can fill it.
     */
    private WuLiuListAdapter adapter;

    @Override
    protected void createView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        wuliuRecyclerview.setLayoutManager(linearLayoutManager);
        adapter = new WuLiuListAdapter(R.layout.item_wuliu);
        wuliuRecyclerview.setAdapter(adapter);
        postWuliuHttp(getIntent().getStringExtra("order_id"));
    }

    private void postWuliuHttp(String order_id) {
        // A null or empty order id returns before any request is made.
        if (TextUtils.isEmpty(order_id)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("loginid", App.sp.getString("login_id", ""));
        // A status of 1 with entries fills the list, and a status of 1 with an empty list shows
        // "暂无数据". Other statuses and network errors leave the screen as it was.
        postHttpMessage(Config.WULIU, map, WuLiuBean.class, new RequestCallBack<WuLiuBean>() {
            @Override
            public void requestSuccess(WuLiuBean response) {
                dialog.dismiss();
                if (response.getStatus() == 1) {
                    if (response.getResult() != null) {
                        L_e("物流申请成功", "" + response.getResult().toString());
                        List<WuLiuBean.ResultBean> result = response.getResult();
                        if (result != null && result.size() > 0) {
                            // Reverses the list in place, so server order A, B, C is shown as C,
                            // B, A.
                            Collections.reverse(result);
                            adapter.setNewData(result);
                        } else {
                            showErrorView("暂无数据");
                        }
                    }
                }
            }

            @Override
            public void requestError(int errCode, String msg) {
            }
        });
    }

}
