/*
 * Shows a list of ShenfeEntity.ResultBean items fetched from the server for the admin id stored in
 * shared preferences, and returns the tapped item to the activity that started this one.
 * createView sets up the RecyclerView, the adapter, the pull-down and load-more listeners, and the
 * item click. createDate triggers the first load. postHttp posts to Config.ZHIWU and puts the
 * result into the adapter. The page, isRefresh and isHasMore fields are reset by pull-down and
 * changed by load-more, and every response stops both the refresh and the load-more animation.
 */
package com.tc.company.beiwa.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;
import com.tc.company.beiwa.net.bean.ShenfeEntity;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.view.adapter.ZhiWuistAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XhiWuListActivity extends BaseActivity {

    private ZhiWuistAdapter adapter;
    @BindView(R.id.zhiwu_company_name)
    TextView zhiwuCompanyName;
    @BindView(R.id.kehu_refresh)
    RecyclerView kehuRefresh;
    @BindView(R.id.kehu_smartrefresh)
    SmartRefreshLayout kehuSmartrefresh;
    /**
     * Page counter: reset to 1 on pull-down and incremented on each load-more while isHasMore is
     * true.
     */
    int page = 1;


    boolean isRefresh = true; //是否刷新状态
    boolean isHasMore = true;  //是否还有更多数据

    @Override
    protected void createView() {
        // The header shows the name saved under "zhuwuname"; an empty or missing value shows the
        // placeholder text instead.
        String uname = App.sp.getString("zhuwuname", "");
        if (!TextUtils.isEmpty(uname)) {
            zhiwuCompanyName.setText(uname);
        } else {
            zhiwuCompanyName.setText("未选择");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        kehuRefresh.setLayoutManager(layoutManager);
        adapter = new ZhiWuistAdapter(R.layout.item_zhiwu);
        kehuRefresh.setAdapter(adapter);
        kehuSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down resets all paging state before reloading, so a later load-more starts
                // again from page 2.
                page = 1;
                isRefresh = true;
                isHasMore = true;
                postHttp();
            }
        });
        kehuSmartrefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshLayout) {
                // isHasMore starts true and is set true again on each refresh. When it is false,
                // no request is made, so the load-more animation has to be stopped here.
                if (isHasMore) {
                    page++;
                    isRefresh = false;
                    postHttp();
                } else {
                    showToast("没有更多数据了");
                    kehuSmartrefresh.finishLoadmore();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up by the clicked position in the adapter's current data. It
                // is added to the intent this activity was started with and returned with result
                // code 102, so the caller receives it under the "zhiwubean" extra.
                List<ShenfeEntity.ResultBean> dats = adapter.getData();
                ShenfeEntity.ResultBean bean = dats.get(position);
                Intent intent = getIntent();
                intent.putExtra("zhiwubean", bean);
                setResult(102, intent);
                finish();

            }
        });

    }

    @Override
    protected void createDate() {
        super.createDate();
        // First load of the screen; later loads come only from the refresh and load-more
        // listeners.
        postHttp();
    }

    private void postHttp() {
        dialog.show();
        Map<String, String> params = new HashMap<>();
        // The stored admin id is the only parameter, sent as an empty string when none is saved.
        params.put("admin_id", App.sp.getString("admin_id", ""));
        postHttpMessage(Config.ZHIWU, params, ShenfeEntity.class, new RequestCallBack<ShenfeEntity>() {
            @Override
            public void requestSuccess(ShenfeEntity shenfeEntity) {

                // Only status 1 with a non-null result changes the list, and setNewData replaces
                // all adapter data. Any other response leaves the current items on screen.
                if (shenfeEntity.getStatus() == 1) {
                    List<ShenfeEntity.ResultBean> result = shenfeEntity.getResult();
                    if (result != null) {
                        adapter.setNewData(result);
                    }
                }
                // Both finish calls run on every success, so the spinner stops whichever gesture
                // started the request.
                kehuSmartrefresh.finishLoadmore();
                kehuSmartrefresh.finishRefresh();
                dialog.dismiss();
            }

            @Override
            public void requestError(int code, String msg) {
                // The error path also stops both animations and shows the server's message as a
                // toast.
                kehuSmartrefresh.finishLoadmore();
                kehuSmartrefresh.finishRefresh();
                showToast(msg);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_zhiwulist;
    }

    @Override
    public String getTitleText() {
        return "选择职务";
    }
}
