/*
 * Shows one order-status tab of an order list: it loads the orders with a POST request to one of
 * two endpoints and shows them in a RecyclerView. initpost picks the request: mode 0 runs
 * postOrderHttp, which puts the user's own orders into orderAdapter, and any other mode runs
 * postHttp, which puts subordinates' orders into adapter. Both requests send the status from the
 * "status" argument as order_type, along with identity values read through App.sp. Both success
 * callbacks follow the same steps: switch between errorTv and the refresh layout, replace or
 * append rows according to isRefresh, then end the refresh and load-more indicators. A tap on an
 * item in either adapter opens MyOrderDetailActivity with that order_id.
 */
package com.tc.company.beiwa.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseFragment;
import com.tc.company.beiwa.net.bean.OrderListBean;
import com.tc.company.beiwa.net.bean.XiaShuOrderBean;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.utils.ToastUtils;
import com.tc.company.beiwa.view.activity.MyOrderDetailActivity;
import com.tc.company.beiwa.view.activity.login.LoginKtActivity;
import com.tc.company.beiwa.view.adapter.MyOrderAdapter;
import com.tc.company.beiwa.view.adapter.XiaShuOrderAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the click listeners of both adapters, so a tap on a row in either list is handled
 * here.
 */
public class MyOrderFragment extends BaseFragment implements XiaShuOrderAdapter.OnClicklistener, MyOrderAdapter.MyOrderOnClicklistener {


    @BindView(R.id.rc_order)
    RecyclerView rcOrder;
    /**
     * 刷新加载
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * 加载错误跳转按钮
     */
    @BindView(R.id.error_tv)
    TextView errorTv;
    Unbinder unbinder;

    /**
     * Order status from the "status" argument, sent as order_type; 0 to 4 match QUANBU through
     * DAIPINGJIA.
     */
    private int state;
    /**
     * Page number sent by postHttp; both success callbacks also check it to choose between the
     * empty view and the "no more data" toast.
     */
    private int page = 1;
    /**
     * Page number sent by postOrderHttp.
     */
    private int orderpage = 1;
    private XiaShuOrderAdapter adapter;
    /**
     * True makes a success callback replace the adapter's rows with setNewData; false makes it
     * append them with addData.
     */
    private boolean isRefresh = true;//是否刷新的状态
    /**
     * Set to false whenever a response comes back with no items.
     */
    private boolean isHasMore = true;//是否加载更多的状态
    //全部-待付款-待发货-待收货-待评价
    public static final String QUANBU = "0";

    /**
     * String forms of the status codes, while state itself is an int and is turned into a string
     * when it is sent.
     */
    public static final String DAIFUKUAN = "1";
    public static final String DAIFAHUO = "2";
    public static final String DAISHOUHUO = "3";
    public static final String DAIPINGJIA = "4";

    private MyOrderAdapter orderAdapter;

    //0 :订单，1，下属订单

    private int type = 0;
    /**
     * Running count of the items postOrderHttp has received; pages of 10 and 7 items bring it to
     * 17.
     */
    private int pagecontent = 0;

    @Override
    public void initData() {
        super.initData();
        // Requires arguments that contain "status", as newInstance sets them; if the key is
        // missing, the cast unboxes null and throws.
        state = (int) getArguments().get("status");
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_order;
    }

    private void initpost(int mode, String starttime, String endtime) {
        if (mode == 0) {
            postOrderHttp(starttime, endtime);
        } else {
            postHttp(starttime, endtime);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns silently, before the dialog shows, when no token is stored.
     */
    private void postOrderHttp(String starttime, String endtime) {
        if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
            return;
        }
        dialog.show();

        Map<String, String> map = new HashMap<>();
        map.put("type", App.sp.getString("type", ""));//类型
        map.put("user_id", App.sp.getString("user_id", ""));//用户id
        String customerid = App.sp.getString("user_id", "");
        // customerid defaults to user_id and is replaced by a stored customerid when one is
        // non-empty.
        if (!TextUtils.isEmpty(App.sp.getString("customerid", ""))) {
            customerid = App.sp.getString("customerid", "");
        }
        map.put("customerid", customerid);  //下属用户id
        map.put("page", orderpage + "");
        map.put("order_type", state + "");
        // Appending "" turns a null start or end time into the text "null".
        map.put("start_time", starttime + "");
        map.put("end_time", endtime + "");

        //登录id
        map.put("loginid", App.sp.getString("login_id", ""));
        //网络请求
        postHttpMessage(Config.ORDERLIST, map, OrderListBean.class, new RequestCallBack<OrderListBean>() {
            @Override
            public void requestSuccess(final OrderListBean bean) {
                // Only status 1 with a non-null result updates the view; any other success
                // response changes nothing.
                if (bean.getStatus() == 1 && bean.getResult() != null) {
                    L_e("我的订单请求成功", bean.getResult()
                            .toString() + "");
                    /*当页数没有更多时，取消刷新/加载的状态，当访问错误的时候显示提示语，或处理后续逻辑跳转*/
                    final List<OrderListBean.ResultBean> result = bean.getResult();
                    // An empty page hides the list, shows errorTv and stops further loading.
                    if (result == null || result.size() == 0) {
                        errorTv.setVisibility(View.VISIBLE);
                        refresh.setVisibility(View.GONE);
                        isHasMore = false;
                    }
                    if (result != null && result.size() > 0) {
                        errorTv.setVisibility(View.GONE);
                        refresh.setVisibility(View.VISIBLE);
                        if (isRefresh) {
                            orderAdapter.setNewData(result);
                        } else {
                            orderAdapter.addData(result);
                        }
                        pagecontent += result.size();
                    } else {
                        // This branch is reached only with an empty list, because null was
                        // excluded above: on page 1 it shows the empty view, on later pages a
                        // toast.
                        if (page == 1) {
                            errorTv.setVisibility(View.VISIBLE);
                            refresh.setVisibility(View.GONE);
                        } else {
                            showToast("暂无更多数据");
                        }
                    }
                    // Both indicators are ended because a pull-to-refresh or a load-more may have
                    // started this request.
                    refresh.finishLoadmore();
                    refresh.finishRefresh();
                }
            }

            @Override
            public void requestError(int what, String e) {

            }
        });


    }


    /**
     * Without a stored token it shows a toast and opens the login screen instead of sending the
     * request.
     */
    protected void postHttp(String starttime, String endtime) {
        if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
            ToastUtils.showToast(context, "请登录后在收藏");
            Intent intent = new Intent(context, LoginKtActivity.class);
            startActivity(intent);
            return;
        }
        dialog.show();

        Map<String, String> map = new HashMap<>();
        map.put("type", App.sp.getString("type", ""));//类型
        map.put("user_id", App.sp.getString("user_id", ""));//用户id
        map.put("zhiwu", App.sp.getString("zhuwuid", ""));//职务
        // Always sent empty; the date range travels in start_time and end_time.
        map.put("year_month", "");//日期
        map.put("order_type", state + "");//"订单状态（全部=0，待付款=1，待发货=2，待收货=3，待评价=4）",
        map.put("page", page + "");
        //登录id
        map.put("loginid", App.sp.getString("login_id", ""));

        map.put("start_time", starttime + "");
        map.put("end_time", endtime + "");

        postHttpMessage(Config.XIASHUDINGDAN, map, XiaShuOrderBean.class, new RequestCallBack<XiaShuOrderBean>() {
            @Override
            public void requestSuccess(XiaShuOrderBean bean) {
                if (bean.getStatus() == 1 && bean.getResult() != null) {
                    L_e("下属订单请求成功", bean.getResult()
                            .toString() + "");
                    /*当页数没有更多时，取消刷新/加载的状态，当访问错误的时候显示提示语，或处理后续逻辑跳转*/
                    final List<XiaShuOrderBean.ResultBean> result = bean.getResult();
                    if (result == null || result.size() == 0) {
                        isHasMore = false;
                        errorTv.setVisibility(View.VISIBLE);
                        refresh.setVisibility(View.GONE);
                    }
                    // Unlike the own-order callback, this one does not add to pagecontent.
                    if (result != null && result.size() > 0) {
                        errorTv.setVisibility(View.GONE);
                        refresh.setVisibility(View.VISIBLE);
                        if (isRefresh) {
                            adapter.setNewData(result);
                        } else {
                            adapter.addData(result);
                        }
                    } else {
                        if (page == 1) {
                            errorTv.setVisibility(View.VISIBLE);
                            refresh.setVisibility(View.GONE);
                        } else {
                            showToast("暂无更多数据");
                        }
                    }
                    refresh.finishLoadmore();
                    refresh.finishRefresh();
                }
            }

            @Override
            public void requestError(int what, String e) {

            }
        });
    }

    /**
     * Stores pagetype under "type" and orderstate under "status"; for example, newInstance(1, 2)
     * gives state 2, which is sent as order_type "2" (DAIFAHUO).
     */
    public static MyOrderFragment newInstance(int pagetype, int orderstate) {
        MyOrderFragment frag = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", pagetype);
        bundle.putInt("status", orderstate);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onClick(String orderId) {
        Intent intent = new Intent(context, MyOrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        newActivity(intent);
    }

    /**
     * isshared is not used, so this behaves exactly like onClick.
     */
    @Override
    public void myOrderonClick(String orderId, boolean isshared) {
        Intent intent = new Intent(context, MyOrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        newActivity(intent);
    }

    /**
     * Wired to error_tv through the binding class; passes the type field to the single-argument
     * initpost.
     */
    @OnClick(R.id.error_tv)
    public void onViewClicked() {
        initpost(type);
    }

    private void initpost(int type) {

    }
}
