/*
 * Lists expiry warnings from ZIZHIYUJING. createView builds the list and its adapter, and
 * createDate then requests the data into that adapter, so the adapter must exist before createDate
 * runs. A status other than 1, an empty or null result, or a failed request replaces the content
 * with an error view.
 */
package com.tc.company.beiwa.view.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;
import com.tc.company.beiwa.net.bean.ZiZhiYuJingBean;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.view.adapter.ZiZhiListAdapter;

import java.util.List;

/**
 * Qualification-expiry warnings of the salesman's customers, one group per customer.
 */
public class ZiJinOutDateActivity extends BaseActivity {

    private ZiZhiListAdapter adapter;

    @Override
    protected void createView() {
        RecyclerView recyclerView = findViewById(R.id.zizhi_recycler);
        recyclerView.setLayoutManager(getLayoutManagerV());
        adapter = new ZiZhiListAdapter(R.layout.item_zizhi);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void createDate() {
        super.createDate();
        // The request carries only the base parameters from getPostMap.
        dialog.show();
        postHttpMessage(Config.ZIZHIYUJING, getPostMap(), ZiZhiYuJingBean.class, new RequestCallBack<ZiZhiYuJingBean>() {
            @Override
            public void requestSuccess(ZiZhiYuJingBean bean) {
                List<ZiZhiYuJingBean.ResultBean> result = bean.getResult();
                // Example: a status of 1 with zero entries shows "暂无预警", the same as a failed
                // status. A network failure shows "加载失败" instead.
                if (bean.getStatus() == 1 && result != null && result.size() > 0) {
                    adapter.setNewData(result);
                } else {
                    showErrorView("暂无预警");
                }
            }

            @Override
            public void requestError(int errorCode, String msg) {
                showErrorView("加载失败");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zijinoutdate;
    }

    @Override
    public String getTitleText() {
        return "资质到期预警";
    }
}
