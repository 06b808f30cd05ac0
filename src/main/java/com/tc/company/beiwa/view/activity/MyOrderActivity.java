/*
 * Shows a paged order list that is either the user's own orders or, for accounts whose stored type
 * is "1", subordinates' orders, filtered by the selected pager tab, an optional keyword and an
 * optional date range. The status field picks which adapter the RecyclerView shows and which
 * request initpost sends. order_type holds the selected tab and is sent as order_status. isRefresh
 * decides whether a successful answer replaces or extends the list, and isHasMore gates load-more.
 * Row buttons ask for confirmation before cancelling or reordering, and a detail screen opened
 * with request code 14 can report an order to drop from the list.
 */
package com.tc.company.beiwa.view.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;
import com.tc.company.beiwa.base.BaseBean;
import com.tc.company.beiwa.net.bean.EventBean;
import com.tc.company.beiwa.net.bean.OrderListBean;
import com.tc.company.beiwa.net.bean.XiaShuOrderBean;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.utils.KeybordS;
import com.tc.company.beiwa.utils.PublicStatics;
import com.tc.company.beiwa.utils.ToastUtils;
import com.tc.company.beiwa.utils.dialog.AlterDialogListener;
import com.tc.company.beiwa.utils.dialog.DiaLogUtils;
import com.tc.company.beiwa.view.activity.login.LoginKtActivity;
import com.tc.company.beiwa.view.adapter.MyOrderAdapter;
import com.tc.company.beiwa.view.adapter.MyOrderVpAdapter;
import com.tc.company.beiwa.view.adapter.XiaShuOrderAdapter;
import com.tc.company.beiwa.widget.RiQiPop;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订单与下属订单
 */
public class MyOrderActivity extends BaseActivity implements XiaShuOrderAdapter.OnClicklistener, MyOrderAdapter.MyOrderOnClicklistener {

    @BindView(R.id.jt_back)
    RelativeLayout jtBack;
    @BindView(R.id.dd1)
    TextView dd1;
    @BindView(R.id.dd2)
    TextView dd2;
    @BindView(R.id.tab1)
    TextView tab1;
    @BindView(R.id.tab2)
    TextView tab2;
    @BindView(R.id.tab3)
    TextView tab3;
    @BindView(R.id.tab4)
    RelativeLayout tab4;
    @BindView(R.id.xiashu_ll)
    LinearLayout xiashuLl;

    @BindView(R.id.timetitle_ll)
    LinearLayout timetitleLl;
    @BindView(R.id.order_search)
    RelativeLayout orderSearch;//搜索按钮
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.rc_order)
    RecyclerView rcOrder;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * 无数据时显示的视图
     */
    @BindView(R.id.error_tv)
    TextView errorTv;

    /**
     * Supplies the pager's pages for the tab strip; this class reads only the selected page index,
     * through order_type.
     */
    private MyOrderVpAdapter adapter;

    /**
     * Both list adapters are built once in createView. dd1 and dd2 swap them into rcOrder, so each
     * keeps its own data while hidden.
     */
    private XiaShuOrderAdapter xiaShuOrderAdapter;//下属订单
    private MyOrderAdapter orderAdapter;//我的订单
    @BindView(R.id.yeji_time1)
    TextView yejiTime1;//开始时间
    @BindView(R.id.yeji_time2)
    TextView yejiTime2;//结束时间
    @BindView(R.id.yeji_query)
    TextView yejiQuery;//查询业绩按钮

    /**
     * Empty until a date picker sets them. They survive refreshes, tab changes and searches, so
     * every later request carries the chosen range.
     */
    private String starttime = "";
    private String endtime = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_myorder;
    }


    /**
     * page feeds the subordinate request and orderpage the own-order request. Every reset sets
     * both to 1, and load-more and its failure move both by one, so the two always hold the same
     * value.
     */
    private int page = 1;    //下属订单
   private int orderpage = 1;//订单数据
    /**
     * True makes the next successful answer replace the adapter data; false makes it append.
     */
    private boolean isRefresh = true;
    private boolean isHasMore = true;


    @Override
    protected void createView() {
        // Accounts whose stored type is not "1" never see dd2, so they cannot reach subordinate
        // mode.
        String type = App.sp.getString("type", "");
        if (!"1".equals(type)) {
            dd2.setVisibility(View.GONE);
        }
        adapter = new MyOrderVpAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);
        tab.setupWithViewPager(vp);

        // The "mine" extra picks the starting tab (default 0) and becomes the first order_status
        // sent.
        int mine = getIntent().getIntExtra("mine", 0);
        vp.setCurrentItem(mine);
        order_type = mine;

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcOrder.setLayoutManager(manager);

        if (xiaShuOrderAdapter == null) {
            xiaShuOrderAdapter = new XiaShuOrderAdapter(R.layout.item_order_xiashu, this);
        }

        if (orderAdapter == null) {
            // Both adapters use the same row layout; only the data bean type differs.
            orderAdapter = new MyOrderAdapter(R.layout.item_order_xiashu, this);
        }

        // The list starts in own-order mode, matching the initial status of 0.
        rcOrder.setAdapter(orderAdapter);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull refresh clears the keyword but keeps the tab and the date range.
                page = 1;
                orderpage = 1;
                keywords = "";
                isHasMore = true;
                initpost(status);
                isRefresh = true;
            }
        });
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // isHasMore turns false after an empty page. A refresh, a page change, dd1, dd2,
                // yeji_query and a search set it back to true.
                if (isHasMore) {
                    page += 1;
                    orderpage += 1;
                    initpost(status);
                    isRefresh = false;
                } else {
                    ToastUtils.showToast(mContext, "没有更多数据了");
                    refresh.finishLoadmore();
                }
            }
        });


        // Only own-order rows get this child-click listener. A tap on a row's cancel or reorder
        // view reaches showZailai with that view's id.
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                final OrderListBean.ResultBean resultBean =
                        (OrderListBean.ResultBean)
                                adapter1.getData().get(position);
                // A row without an order number produces a toast instead of a request.
                if (resultBean != null && !TextUtils.isEmpty(resultBean.getOrder_sn())) {
                    final String ordersn = resultBean.getOrder_sn();
                    showZailai(ordersn, view.getId());
                } else {
                    showToast("未获取订单编号");
                }
            }
        });

        // The first load uses status 0, so it always fetches own orders for the starting tab.
        initpost(status);

        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Changing tab reloads from page 1 of the current mode and keeps any search
                // keyword and dates.
                order_type = position;
                page = 1;
                orderpage = 1;
                isRefresh = true;
                isHasMore = true;
                initpost(status);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void showZailai(String ordersn, int button) {
        // xs_order_cexiao gets the cancel question and every other id gets the reorder question.
        // On confirm, only xs_order_zailai and xs_order_cexiao start a request; any other id does
        // nothing.
        DiaLogUtils.showAlterDialog(this, "处理订单",
                button == R.id.xs_order_cexiao ? "确认撤销该条订单么?" :
                        "确认再来一单该商品吗?"
                , new AlterDialogListener() {
                    @Override
                    public void onSecces() {
                        if (button == R.id.xs_order_zailai) {
                            initZailai(ordersn);
                        } else if (button == R.id.xs_order_cexiao) {
                            initCeXiao(ordersn);
                        }
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
    }

    /**
     * Cancels the order on the server, then reloads page 1 of the current mode with the keyword
     * cleared. The dates and the tab stay as they were.
     */
    private void initCeXiao(String ordersn) {
        dialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("order_sn", ordersn);
        map.put("loginid", App.sp.getString("login_id", ""));
        postHttpMessage(Config.CANCELORDER, map, BaseBean.class, new RequestCallBack<BaseBean>() {
            @Override
            public void requestSuccess(BaseBean entityBean) {
                showToast("" + entityBean.getMsg());
                page = 1;
                orderpage = 1;
                keywords = "";
                initpost(status);
                isRefresh = true;
            }

            @Override
            public void requestError(int errorCode, String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Sends the stored account fields with the order number. On success it sets the static
     * Config.REFRESHSHOOPINGFRAGMENT flag to 1 and shows the server message; this list is not
     * reloaded.
     */
    private void initZailai(String ordersn) {
        dialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("order_sn", ordersn);
        map.put("zhiwu", App.sp.getString("zhuwuid", ""));
        map.put("user_id", App.sp.getString("user_id", ""));
        map.put("admin_id", App.sp.getString("admin_id", ""));
        map.put("loginid", App.sp.getString("login_id", ""));
        map.put("type", App.sp.getString("type", ""));
        postHttpMessage(Config.ORDERZAILAI, map, BaseBean.class, new RequestCallBack<BaseBean>() {
            @Override
            public void requestSuccess(BaseBean entityBean) {
                Config.REFRESHSHOOPINGFRAGMENT = 1;
                showToast("" + entityBean.getMsg());

            }

            @Override
            public void requestError(int errorCode, String msg) {
                showToast(msg);
            }
        });
    }


    //请求
    private void initpost(int status) {
        // The one-argument form fills in the stored starttime and endtime.
        initpost(status, starttime, endtime);
    }

    private void initpost(int status, String start, String end) {
        // 0 selects own orders; any other value selects subordinate orders.
        if (status == 0) {
            //我的订单
            postOrderHttp(start,end);
        } else {
            //下属订单
            postHttp(start,end);
        }
    }


    private void showPop(List<String> list, final TextView tv) {
        // The picked title is only written into the given TextView. No request in this class reads
        // tab1, tab2 or tab3.
        new RiQiPop(mContext, list, new RiQiPop.OnPopClicklistener() {
            @Override
            public void onClick(String title) {
                tv.setText(title);
            }
        }).showAtLocation(xiashuLl, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * Index of the selected pager page. It is sent as order_status by both list requests.
     */
    private int order_type = 0;


    @OnClick({R.id.jt_back, R.id.dd1, R.id.yeji_time1,R.id.yeji_time2,
            R.id.dd2, R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4,
            R.id.order_search, R.id.yeji_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jt_back:
                finish();
                break;
            case R.id.dd1:
                // Switches to own-order mode on the first tab, restarts paging and clears the
                // adapter's xiashu marker.
                vp.setCurrentItem(0);
                status = 0;
                rcOrder.setAdapter(orderAdapter);
                isRefresh = true;
                isHasMore = true;
                orderAdapter.setXiashu("");
                page = 1;
                orderpage = 1;
                initpost(status);

                dd1.setTextColor(Color.parseColor("#ffffff"));
                dd2.setTextColor(Color.parseColor("#cccccc"));
                break;
            case R.id.dd2:
                // Switches to subordinate mode on the first tab and marks the subordinate adapter
                // with "1".
                vp.setCurrentItem(0);
                status = 1;
                rcOrder.setAdapter(xiaShuOrderAdapter);
                isRefresh = true;
                isHasMore = true;
                xiaShuOrderAdapter.setXiashu("1");
                page = 1;
                orderpage = 1;
                initpost(status);

                dd2.setTextColor(Color.parseColor("#ffffff"));
                dd1.setTextColor(Color.parseColor("#cccccc"));
                break;
            case R.id.tab1:
                // The year choices are a fixed list of "全部" plus four year labels.
                List<String> yearlist = new ArrayList<>();
                yearlist.add("全部");
                yearlist.add("2017年");
                yearlist.add("2018年");
                yearlist.add("2019年");
                yearlist.add("2020年");
                showPop(yearlist, tab1);
                break;
            case R.id.tab2:
                List<String> monthlist = new ArrayList<>();
                monthlist.add("全部");
                monthlist.add("1月");
                monthlist.add("2月");
                monthlist.add("3月");
                monthlist.add("4月");
                monthlist.add("5月");
                monthlist.add("6月");
                monthlist.add("7月");
                monthlist.add("8月");
                monthlist.add("9月");
                monthlist.add("10月");
                monthlist.add("11月");
                monthlist.add("12月");
                showPop(monthlist, tab2);
                break;
            case R.id.tab3:
                List<String> daylist = new ArrayList<>();
                daylist.add("全部");
                // Always lists days 1 to 31, whatever month is picked, so the popup holds 32
                // entries counting "全部".
                for (int i = 1; i < 32; i++) {
                    daylist.add(i + "日");
                }
                showPop(daylist, tab3);
                break;
            case R.id.tab4:
                // The sticky event carries the index read back right after switching to page 0.
                vp.setCurrentItem(0);
                EventBus.getDefault().postSticky(new EventBean("查询", "", vp.getCurrentItem()));
                break;
            case R.id.order_search:
                showSearch();
                break;
            case R.id.yeji_time1:
                // Picking a date only stores it and shows it. No request is sent until yeji_query.
                PublicStatics.getStringTime(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        yejiTime1.setText(PublicStatics.getTime(date));
                        starttime = PublicStatics.getTime(date);
                    }
                });
                break;
            case R.id.yeji_time2:
                PublicStatics.getStringTime(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        yejiTime2.setText(PublicStatics.getTime(date));
                        endtime = PublicStatics.getTime(date);
                    }
                });
                break;
            case R.id.yeji_query:
                // Both ends of the range must be set. On success, paging restarts at page 1 with
                // the current keyword and tab.
                if(TextUtils.isEmpty(starttime)){
                    showToast("请输入起始时间");
                    return;
                }
                if(TextUtils.isEmpty(endtime)){
                    showToast("请输入结束时间");
                    return;
                }
                isRefresh=true;
                isHasMore=true;
                page=1;
                orderpage=1;
                initpost(status);
                break;
            default:
                break;
        }
    }


    @Override
    protected void createDate() {
        super.createDate();
    }

    @OnClick(R.id.error_tv)
    public void onViewClicked() {
        // A tap on the empty view runs createDate, which here only calls BaseActivity's version
        // and starts no list request of its own.
        createDate();
    }

    @Override
    public void myOrderonClick(String orderid,boolean cexiao) {
        Intent intent = new Intent(mContext, MyOrderDetailActivity.class);
        intent.putExtra("order_id", orderid);
        intent.putExtra("cexiao",cexiao);
        newActivity(intent,14);
    }


    @Override
    public void onClick(String orderid) {
        // Subordinate rows open the detail screen without a request code, so no result comes back
        // here for them.
        Intent intent = new Intent(mContext, MyOrderDetailActivity.class);
        intent.putExtra("order_id", orderid);
        newActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reply without data, for example after a plain back press, changes nothing.
        if (data == null) {
            return;
        }
        String orderid = data.getStringExtra("orderid");
        // Only result code 41 for request code 14 removes an order, and only when an order id came
        // back.
        if (resultCode == 41 && requestCode == 14) {
            if (!TextUtils.isEmpty(orderid)) {
                List<OrderListBean.ResultBean> orders = orderAdapter.getData();

                // Walks backwards so that removing an item does not shift items not yet checked.
                // With ids [5,7,7] and orderid "7", i=2 removes one to give [5,7], i=1 removes the
                // other to give [5], and i=0 keeps 5. Ids are compared as strings.
                for (int i = orders.size() - 1; i >= 0; i--) {
                    if (orderid.equals("" + orders.get(i).getOrder_id())) {
                        orders.remove(i);
                    }
                }
                // Hands the trimmed list back so the adapter redraws without another request.
                orderAdapter.setNewData(orders);
            }

        }
    }


    private void showSearch() {
        // The dialog is later given a content size equal to the display's full width and height.
        final Dialog dialogshow = new Dialog(mActivity, R.style.dialog);
        dialogshow.show();
        View contentView = View.inflate(mActivity, R.layout.layout_ordersearch, null);//获取布局对象

        final EditText searchInput = contentView.findViewById(R.id.zpu_price);
        TextView dismiss = contentView.findViewById(R.id.zpu_dismiss);
        TextView ok = contentView.findViewById(R.id.zpu_ok);
        // The keyboard opens at once. The dismiss listener closes it, whether the dialog is closed
        // by the cancel button or by a successful search.
        KeybordS.openKeybord(searchInput, mActivity);

        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        int width = d.getWidth();
        int height = d.getHeight();

        dialogshow.setContentView(contentView, new ViewGroup.LayoutParams(width, height));

        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogshow.dismiss();
            }
        });

        dialogshow.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                KeybordS.closeKeybord(searchInput, mActivity);
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = searchInput.getText().toString().trim();

                // Blank or whitespace-only input is rejected and the dialog stays open. A keyword
                // can therefore be cleared only by a pull refresh or a cancel.
                if (!TextUtils.isEmpty(str)) {
                    keywords = str;
                    page = 1;
                    orderpage = 1;
                    isRefresh = true;
                    isHasMore = true;
                    //按关键字重新请求
                    initpost(status);
                    dialogshow.dismiss();
                } else {
                    showToast("内容不能为空");
                }

            }
        });
    }

    /**
     * Set by the search dialog, cleared by pull refresh and by a successful cancel, and sent by
     * both list requests.
     */
    private String keywords = "";//搜索关键字
    /**
     * 0 for own orders, 1 for subordinate orders; set by dd1 and dd2, and read by every reload.
     */
    private int status = 0;

    /**
     * 网络请求 订单列表
     */
    private void postOrderHttp(String start, String end) {
        // Without a token this returns before the progress dialog or the list is touched.
        String token = App.sp.getString("token", "");
        if (TextUtils.isEmpty(token)) {
            return;
        }
        dialog.show();

        Map<String, String> map = new HashMap<>();
        String loginid = App.sp.getString("login_id", "");
        // The later put of "loginid" replaces this one with the raw stored value, so the key is
        // always sent, even when empty.
        if (!TextUtils.isEmpty(loginid)) {
            map.put("loginid", loginid);

        }
        map.put("keywords", keywords);
        map.put("type", App.sp.getString("type", ""));
        map.put("user_id", App.sp.getString("user_id", ""));
        map.put("zhiwu", App.sp.getString("zhuwuid", ""));
        map.put("admin_id", App.sp.getString("admin_id", ""));
        String user_id = App.sp.getString("user_id", "");
        // When no customerid is stored, the user_id is sent in its place.
        String customerid = App.sp.getString("customerid", "");
        if (TextUtils.isEmpty(customerid)) {
            customerid = user_id;
        }
        map.put("customerid", customerid);
        // Own-order paging uses orderpage; the subordinate request uses page.
        map.put("page", "" + orderpage);
        map.put("order_status", "" + order_type);//tab类型
        // Both values start as "" and stay empty until a date is picked, so by default the range
        // is sent empty.
        map.put("start_time", "" + start);
        map.put("end_time", "" + end);
        map.put("loginid", App.sp.getString("login_id", ""));
        postHttpMessage(Config.ORDERLIST, map, OrderListBean.class, new RequestCallBack<OrderListBean>() {
            @Override
            public void requestSuccess(OrderListBean entityBean) {
                dialog.dismiss();
                // Only a status of 1 with a non-null result updates the list. Any answer ends the
                // refresh and load-more animations.
                if (entityBean.getStatus() == 1 && entityBean.getResult() != null) {
                    L_e("我的订单请求成功", "" + entityBean.getResult().toString());
                    List<OrderListBean.ResultBean> list = entityBean.getResult();

                    // An empty first page swaps the list for the empty view. An empty later page
                    // only shows a toast. Either way load-more stops until something sets
                    // isHasMore again.
                    if (list == null || list.size() == 0) {
                        if (page == 1) {
                            errorTv.setVisibility(View.VISIBLE);
                            refresh.setVisibility(View.GONE);
                        } else {
                            showToast("暂无更多数据");
                        }
                        isHasMore = false;
                    }

                    if (list != null && list.size() > 0) {
                        errorTv.setVisibility(View.GONE);
                        refresh.setVisibility(View.VISIBLE);
                        // A refresh with 10 rows leaves 10 in the list. A following load-more that
                        // returns 10 rows makes 20.
                        if (isRefresh) {
                            orderAdapter.setNewData(list);
                        } else {
                            orderAdapter.addData(list);
                        }
                    } else {

                        //加载更多返回0条数据
                        if (orderpage == 1) {
                            errorTv.setVisibility(View.VISIBLE);
                            refresh.setVisibility(View.GONE);
                        } else {
                            showToast("暂无更多数据");
                        }
                    }
                } else {
                    // A status other than 1, or a null result, leaves the list and isHasMore
                    // unchanged and only shows a toast.
                    showToast("加载失败");
                }
                refresh.finishLoadmore();
                refresh.finishRefresh();
            }

            @Override
            public void requestError(int errorCode, String msg) {
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (!isRefresh) {
                    page -= 1;
                    orderpage -= 1;
                }
                refresh.finishLoadmore();
                refresh.finishRefresh();
                showToast(msg);
            }
        });
    }

    /**
     * 获取下属订单
     */
    protected void postHttp(String start, String end) {

        // Unlike the own-order request, a missing token here shows a toast and opens the login
        // screen.
        String token = App.sp.getString("token", "");
        if (TextUtils.isEmpty(token)) {
            //去登录
            showToast("请登录后在收藏");
            startActivity(new Intent(mContext, LoginKtActivity.class));
            return;
        }
        dialog.show();

        Map<String, String> map = new HashMap<>();
        map.put("type", App.sp.getString("type", ""));
        map.put("user_id", App.sp.getString("user_id", ""));
        map.put("zhiwu", App.sp.getString("zhuwuid", ""));
        // year_month is always sent empty, so the year, month and day popups do not filter this
        // request.
        map.put("year_month", "");
        map.put("keywords", keywords);
        map.put("order_status", "" + order_type);
        map.put("page", "" + page);
        map.put("loginid", App.sp.getString("login_id", ""));
        map.put("start_time", "" + start);
        map.put("end_time", "" + end);


        postHttpMessage(Config.XIASHUDINGDAN, map, XiaShuOrderBean.class, new RequestCallBack<XiaShuOrderBean>() {
            @Override
            public void requestSuccess(XiaShuOrderBean entityBean) {
                dialog.dismiss();
                if (entityBean.getStatus() == 1 && entityBean.getResult() != null) {
                    L_e("下属订单请求成功", "" + entityBean.getResult().toString());
                    List<XiaShuOrderBean.ResultBean> list = entityBean.getResult();


                    // An empty page stops load-more until a refresh, a tab change, dd1, dd2,
                    // yeji_query or a search sets isHasMore back to true.
                    if (list == null || list.size() == 0) {
                        isHasMore = false;
                        if (page == 1) {
                            errorTv.setVisibility(View.VISIBLE);
                            refresh.setVisibility(View.GONE);
                        } else {
                            showToast("暂无更多数据");
                        }
                    }

                    if (list != null && list.size() > 0) {
                        errorTv.setVisibility(View.GONE);
                        refresh.setVisibility(View.VISIBLE);
                        // The same rule as the own-order list: isRefresh true replaces the rows
                        // and false appends them.
                        if (isRefresh) {
                            xiaShuOrderAdapter.setNewData(list);
                        } else {
                            xiaShuOrderAdapter.addData(list);
                        }
                    } else {
                        //加载更多返回0条数据
                        if (page == 1) {
                            errorTv.setVisibility(View.VISIBLE);
                            refresh.setVisibility(View.GONE);
                        } else {
                            showToast("暂无更多数据");
                        }
                    }
                } else {
                    showToast("加载失败");
                }
                refresh.finishLoadmore();
                refresh.finishRefresh();
            }

            @Override
            public void requestError(int errorCode, String msg) {
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (!isRefresh) {
                    page -= 1;
                    orderpage -= 1;
                }
                refresh.finishLoadmore();
                refresh.finishRefresh();
                showToast(msg);
            }
        });
    }
}
