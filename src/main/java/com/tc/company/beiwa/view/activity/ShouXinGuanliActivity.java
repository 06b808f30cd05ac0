/*
 * Shows the credit records as a vertical list that pull-to-refresh reloads, with load-more turned
 * off. postHttp picks the endpoint and title from the optional type extra. When a token is saved,
 * it posts the stored user fields and, on success, replaces the list adapter with one built over
 * the returned records. Without a token it shows a toast and opens the login screen instead.
 */
package com.tc.company.beiwa.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;
import com.tc.company.beiwa.net.bean.ShouZinListBean;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.utils.ToastUtils;
import com.tc.company.beiwa.view.activity.login.LoginKtActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShouXinGuanliActivity extends BaseActivity {

    @BindView(R.id.product_list_rc)
    RecyclerView productListRc;
    @BindView(R.id.layout_login)
    RelativeLayout layoutLogin;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;


    @Override
    public int getLayoutId() {
        return R.layout.activity_shouxin_list;
    }

    @Override
    protected void createView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        productListRc.setLayoutManager(manager);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                postHttp();
            }
        });
        refresh.setEnableLoadmore(false);
        postHttp();

    }

    /**
     * Called on creation and on every pull-to-refresh; each call reads the type extra again and
     * issues a new request.
     */
    private void postHttp() {
        String titlename = getIntent().getStringExtra("type");
        String url=Config.SHOUXIN;
        // Any non-empty type extra switches the title to 客户授信 and the request to Config.SHOUXINS;
        // it also shows the shouxinleixing_ll row in each list item.
        if (!TextUtils.isEmpty(titlename)){
            getMyTitleView().getTv_title().setText("客户授信");
            url=Config.SHOUXINS;
        }
        // The token is only checked for being non-empty; it is not itself added to the request
        // map.
        if (!TextUtils.isEmpty(App.sp.getString("token", ""))) {


            Map<String, String> map = new HashMap<>();
            // Request fields come from the shared preferences, each defaulting to an empty string;
            // the zhiwu field is read from the zhuwuid key.
            map.put("type", App.sp.getString("type", ""));
            map.put("user_id", App.sp.getString("user_id", ""));
            map.put("admin_id", App.sp.getString("admin_id", ""));
            map.put("zhiwu", App.sp.getString("zhuwuid", ""));
            dialog.show();
            postHttpMessage(url, map, ShouZinListBean.class, new RequestCallBack<ShouZinListBean>() {
                @Override
                public void requestSuccess(ShouZinListBean data) {
                    dialog.dismiss();
                    // refresh is null-checked before use, so a callback that arrives while the
                    // field is null skips the finish call.
                    if (refresh!=null){
                        refresh.finishRefresh();
                    }

                    // Status 1 with a non-null result counts as success; a non-empty list hides
                    // layoutLogin and shows the list, while an empty list leaves the views as they
                    // were.
                    if (data.getStatus() == 1 && data.getResult() != null) {
                        L_e("授信管理申请成功", "" + data.getResult().toString());
                        List<ShouZinListBean.ResultBean> result = data.getResult();
                        if (result != null && result.size() > 0) {
                            layoutLogin.setVisibility(View.GONE);
                            productListRc.setVisibility(View.VISIBLE);
                            // A new adapter is set on every successful load, so a refresh replaces
                            // the previous rows with the new result.
                            productListRc.setAdapter(new BaseQuickAdapter<ShouZinListBean.ResultBean, BaseViewHolder>(R.layout.activity_shou_xin_guanli, result) {

                                @Override
                                protected void convert(BaseViewHolder helper, ShouZinListBean.ResultBean item) {
                                    helper.setVisible(R.id.shouxinleixing_ll,!TextUtils.isEmpty(titlename));
                                    // Each value is prefixed with an empty string, so a null field
                                    // shows as the text null.
                                    helper.setText(R.id.dianming, "" + item.getUsername());
                                    helper.setText(R.id.shouxintype, "" + item.getType());
                                    helper.setText(R.id.bumen, "" + item.getBumen());
                                    helper.setText(R.id.jichu, "" + item.getJichu());
                                    helper.setText(R.id.linshi, "" + item.getLinshi());
                                    helper.setText(R.id.yiyong, "" + item.getYiyong());
                                    helper.setText(R.id.shouxinyue, "" + item.getYue());
                                }
                            });
                        }


                    } else {

                        showErrorView("暂无数据");
                    }
                }

                @Override
                public void requestError(int code, String errorMessage) {

                    // Errors end the refresh animation and show the returned message as a toast.
                    if (refresh!=null){
                        refresh.finishRefresh();
                    }
                    showToast(errorMessage);
                }
            });
        } else {
            ToastUtils.showToast(getApplicationContext(), "请登录后在收藏");
            startActivity(new Intent(mContext, LoginKtActivity.class));
        }


    }


    @Override
    public String getTitleText() {
        return "授信管理";
    }
}
