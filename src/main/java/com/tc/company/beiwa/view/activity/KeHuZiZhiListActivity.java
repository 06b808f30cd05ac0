/*
 * Shows an unpaged list of entries fetched from Config.MYDIZHI for the stored user id. createView
 * sets up the vertical RecyclerView and its adapter, and createDate then calls postHttp, whose
 * success callback fills that adapter. The list changes only when the status is 1 and the result
 * is non-empty; empty results and errors leave the current list as it is.
 */
package com.tc.company.beiwa.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;
import com.tc.company.beiwa.net.bean.KehuZiZhiBean;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.view.adapter.KeHuziZHiListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeHuZiZhiListActivity extends BaseActivity {

    @BindView(R.id.kehuzizhi_recycler)
    RecyclerView kehuzizhiRecycler;
    /**
     * Created in createView; postHttp's success callback writes into it.
     */
    private KeHuziZHiListAdapter adapter;

    @Override
    protected void createView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        kehuzizhiRecycler.setLayoutManager(manager);
        adapter = new KeHuziZHiListAdapter(R.layout.item_kehuzizhilist);
        kehuzizhiRecycler.setAdapter(adapter);

    }

    @Override
    protected void createDate() {
        super.createDate();
        // The request still goes out when no user_id is stored, because the value then defaults to
        // "".
        postHttp();
    }

    private void postHttp() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", App.sp.getString("user_id", ""));
        postHttpMessage(Config.MYDIZHI, map, KehuZiZhiBean.class, new RequestCallBack<KehuZiZhiBean>() {

            @Override
            public void requestSuccess(KehuZiZhiBean kehuZiZhiBean) {
                // Any status other than 1, or a null or empty result, is ignored without a
                // message, so the screen can stay empty.
                if (1 == kehuZiZhiBean.getStatus()) {
                    List<KehuZiZhiBean.ResultBean> result = kehuZiZhiBean.getResult();
                    if (result != null && result.size() > 0) {
                        adapter.setNewData(result);
                    }
                }
            }

            @Override
            public void requestError(int errorCode, String msg) {

            }

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kehuzizhilist;
    }

    @Override
    public String getTitleText() {
        return "我的资质";
    }
}
