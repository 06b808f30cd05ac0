/*
 * Lets the user pick a customer from a paged, searchable server list and hands the chosen entry
 * back to the activity that started it. createView shows the previously chosen customer from
 * App.sp, then wires the list, pull-to-refresh, load-more and item clicks; createDate runs the
 * first load. Every load goes through postHttp, which reads the shared keyword and page fields
 * that refresh, load-more and the search button set just before calling it. Page 1 results replace
 * the list, and later pages append to it.
 */
package com.tc.company.beiwa.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;
import com.tc.company.beiwa.net.bean.KeHuEntity;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.view.adapter.KeHuListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeHuActivity extends BaseActivity {
    @BindView(R.id.kehu_search)
    EditText kehuSearch;
    @BindView(R.id.message)
    LinearLayout message;
    @BindView(R.id.base_top_seek)
    TextView baseTopSeek;
    @BindView(R.id.kehu_company_name)
    TextView kehuCompanyName;
    @BindView(R.id.kehu_company_address)
    TextView kehuCompanyAddress;
    @BindView(R.id.kehu_refresh)
    RecyclerView kehuRefresh;
    @BindView(R.id.kehu_smartrefresh)
    SmartRefreshLayout kehuSmartrefresh;
    private KeHuListAdapter adapter;
    /**
     * Search text sent with every request; an empty string means no filter, and the handlers store
     * "" rather than null.
     */
    private String keyword = "";
    /**
     * One-based page number sent with each request. Refresh and search reset it to 1, load-more
     * increments it before the request, and a failed load-more rolls it back.
     */
    int page = 1;
    /**
     * False only while a load-more request is in flight; requestError reads it to decide whether
     * to undo the page increment.
     */
    boolean isRefresh = true;
    /**
     * Cleared only when page 1 comes back empty. After that, load-more makes no request until a
     * refresh or search sets it to true again.
     */
    boolean isHasMore = true;

    @Override
    protected void createView() {
        // Both values default to empty. An empty name shows placeholder text, and an empty address
        // leaves the address view as the layout set it.
        String customername = App.sp.getString("customername", "");//已选择的客户
        String customeradress = App.sp.getString("customeradress", "");//已选择的客户地址
        if (!TextUtils.isEmpty(customername)) {
            kehuCompanyName.setText(customername);
        } else {
            kehuCompanyName.setText("暂未选择");
        }

        if (!TextUtils.isEmpty(customeradress)) {
            kehuCompanyAddress.setText(customeradress);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        kehuRefresh.setLayoutManager(layoutManager);
        adapter = new KeHuListAdapter(R.layout.item_kehu);
        kehuRefresh.setAdapter(adapter);

        //下拉刷新
        kehuSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The keyword is re-read from the search box on every pull-down, so the refresh
                // honours the text currently typed; whitespace-only input becomes "".
                String search = kehuSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(search)) {
                    keyword = search;
                } else {
                    keyword = "";
                }
                // Going back to page 1 makes requestSuccess replace the list instead of appending
                // to it.
                page = 1;
                isRefresh = true;
                isHasMore = true;
                postHttp();
            }
        });
        kehuSmartrefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                String search = kehuSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(search)) {
                    keyword = search;
                } else {
                    keyword = "";
                }
                // Example: if page 1 returned nothing, isHasMore is false, so pulling up only
                // shows a toast. Otherwise page goes from 1 to 2 and the next page is requested.
                if (isHasMore) {
                    page++;
                    isRefresh = false;
                    postHttp();
                } else {
                    showToast("没有更多数据了");
                    // Without this call the load-more footer would keep spinning, because no
                    // request will finish it.
                    kehuSmartrefresh.finishLoadmore();
                }

            }
        });

        //点击后返回所选客户
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked bean is put into this activity's own launching intent under
                // "kehubean" and returned with result code 100. The caller must look for that
                // code, and the bean must be Serializable or Parcelable to travel as an extra.
                KeHuEntity.ResultBean bean = (KeHuEntity.ResultBean) adapter.getData().get(position);
                Intent intent = getIntent();
                intent.putExtra("kehubean", bean);
                setResult(100, intent);
                finish();
            }
        });

    }

    @Override
    protected void createDate() {
        super.createDate();
        // The first load uses the field defaults: keyword "" and page 1.
        postHttp();
    }

    private void postHttp() {
        // The success callback dismisses this dialog, and the invalid-identity branch dismisses it
        // before returning.
        dialog.show();
        String typeresult = App.sp.getString("type", "");
        String url = null;
        Map<String, String> map = new HashMap<>();
        // The stored "type" picks the request. "1" sends the admin id, identity id and type to
        // SELECTCUSTOMERS, and "2" sends the login id to SELECTCUSTOMERSS. Any other value,
        // including an empty one, shows an error and makes no request.
        if ("1".equals(typeresult)) {
            map.put("adminid", App.sp.getString("admin_id", ""));
            map.put("shenfenid", App.sp.getString("zhuwuid", ""));
            map.put("type", App.sp.getString("type", ""));
            url = Config.SELECTCUSTOMERS;
        } else if ("2".equals(typeresult)) {
            map.put("loginid", App.sp.getString("login_id", ""));
            url = Config.SELECTCUSTOMERSS;
        } else {
            showToast("身份出现问题");
            showErrorView("数据异常");
            dialog.dismiss();
            return;
        }
        map.put("keyword", keyword);
        // Page is sent as its decimal string, for example "3".
        map.put("page", page + "");
        postHttpMessage(url, map, KeHuEntity.class, new RequestCallBack<KeHuEntity>() {
            @Override
            public void requestSuccess(KeHuEntity keHuEntity) {
                // Only status 1 changes the adapter. For any other status, the spinners and the
                // dialog below are still stopped.
                if (keHuEntity.getStatus() == 1) {
                    List<KeHuEntity.ResultBean> result = keHuEntity.getResult();
                    if (result != null && result.size() > 0) {
                        // Example: with two pages of 10 already shown, a request for page 3
                        // appends items 21–30, while page 1 replaces everything.
                        if (page == 1) {
                            adapter.setNewData(result);
                        } else {
                            adapter.addData(result);
                        }
                    } else {
                        // An empty page 1 clears the list and installs an empty-state view. An
                        // empty later page leaves the list unchanged and does not clear isHasMore.
                        if (page == 1) {
                            isHasMore = false;
                            adapter.setNewData(result);
                            View emptyView = View.inflate(mContext, R.layout.item_empty, null);
                            TextView tv = emptyView.findViewById(R.id.tv);
                            tv.setText("暂无用户");
                            adapter.setEmptyView(emptyView);
                        }
                    }
                }
                // Both finish calls run whichever gesture started the request, so neither spinner
                // is left running.
                kehuSmartrefresh.finishLoadmore();
                kehuSmartrefresh.finishRefresh();
                dialog.dismiss();
            }

            @Override
            public void requestError(int errorCode, String msg) {
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (!isRefresh) {
                    page--;
                }
                kehuSmartrefresh.finishLoadmore();
                kehuSmartrefresh.finishRefresh();
                showToast(msg);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kehulist;
    }

    @Override
    public String getTitleText() {
        return "选择客户";
    }

    @OnClick(R.id.base_top_seek)
    public void onViewClicked() {
        String search = kehuSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(search)) {
            keyword = search;
        } else {
            keyword = "";
        }
        page = 1;
        isRefresh = true;
        isHasMore = true;
        postHttp();
    }
}
