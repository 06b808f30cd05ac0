/*
 * Shows a paged product list fetched from Config.PROJECTLIST, with two tabs that set btn_type (0
 * or 1), which is sent as cgtype. Loading goes through the pull-to-refresh widget. getData(true)
 * calls autoRefresh, and the refresh listener then resets the paging state via refreshCreate and
 * calls getData(false), which reaches postHttp. Load-more increments page and calls getData(false)
 * directly. The reply replaces the adapter data or is appended to it, depending on isRefresh, and
 * each outcome ends by finishing both refresh animations. An EventBus subscriber reloads the list
 * when a preference flag asks for it.
 */
package com.tc.company.beiwa.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseFragment;
import com.tc.company.beiwa.net.AddShopingCat;
import com.tc.company.beiwa.net.bean.EventBean;
import com.tc.company.beiwa.net.bean.ProductDateBean;
import com.tc.company.beiwa.net.bean.ProductListEntity;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.utils.PublicStatics;
import com.tc.company.beiwa.view.activity.SouSuoActivity;
import com.tc.company.beiwa.view.activity.login.LoginKtActivity;
import com.tc.company.beiwa.view.activity.shopping.ShoppingDetailActivity;
import com.tc.company.beiwa.view.adapter.ProductListAdapter;
import com.tc.company.beiwa.widget.AddShoppingPopWin;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllProductFragment extends BaseFragment {


    @BindView(R.id.product_list_rc)
    RecyclerView productListRc;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.search)
    LinearLayout search;
    @BindView(R.id.search_gwc)
    RelativeLayout searchGwc;
    @BindView(R.id.product_tv1)
    TextView productTv1;
    @BindView(R.id.product_tv2)
    TextView productTv2;
    @BindView(R.id.product_view1)
    View productView1;
    @BindView(R.id.product_view2)
    View productView2;


    @BindView(R.id.layout_login)
    RelativeLayout layoutLogin;
    /**
     * The page number sent with each request. refreshCreate sets it back to 1, and load-more
     * increments it.
     */
    int page = 1;
    /**
     * When true, the next successful reply replaces the adapter data. Load-more sets it to false
     * so replies are appended, and it stays false until refreshCreate runs again.
     */
    boolean isRefresh = true;
    /**
     * Cleared when a reply has no items, after which load-more only shows a toast.
     */
    boolean isHasMore = true;
    ProductListAdapter adapter;
    @BindView(R.id.allproduct_ll)
    LinearLayout allproductLl;

    /**
     * Created on first use in showAddpop and reused for every later product.
     */
    protected AddShoppingPopWin popWin;
    private String keyword = "";

    @Override
    public int getContentView() {
        return R.layout.fragment_allproduct;
    }

    /**
     * Acts only on "homevp" events with index 2, and only when the preference "allproductrefresh"
     * holds "1".
     */
    public void onEvent(EventBean bean) {
        if (!"homevp".equals(bean.getKey())){return;}
        if (2 == bean.getIndex()) {
            if ("1".equals(App.sp.getString("allproductrefresh", ""))) {
                // The flag is cleared before loading, so the same sticky event delivered again
                // does not trigger a second reload.
                App.sp.edit().putString("allproductrefresh", "").apply();
                // Forces the second tab (btn_type 1) before reloading.
                btn_type = 1;
                getData(true);
            }
        }

    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Runs only if initData has already created the adapter.
        if(adapter!=null){adapter.remosTimer();}
    }

    private void showAddpop(ProductDateBean data) {
        if (null == popWin) {
            popWin = new AddShoppingPopWin(getActivity());
            popWin.setFocusable(true);
            popWin.setBackgroundDrawable(new BitmapDrawable());
            popWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        // Each call passes the new product and a fresh callback, replacing those from the previous
        // use of the shared pop-up.
        popWin.setDate(data, new AddShopingCat() {
            @Override
            public void onstart() {
                dialog.show();
            }

            @Override
            public void success(int i, String s) {
                dialog.dismissImmediately();
                dialog.showSuccessWithStatus("" + s, SVProgressHUD.SVProgressHUDMaskType.Black);
                Config.REFRESHSHOOPINGFRAGMENT = 1;
                // A result code of 1 leaves the list as it is. Any other code reloads it from page
                // 1 through getData(true).
                if (1!=i){
                    getData(true);
                }
            }

            @Override
            public void error(String s) {
                dialog.dismissImmediately();
            }
        });
        popWin.showAtLocation(allproductLl, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    @Override
    public void initData() {
        super.initData();
        if (!EventBus.getDefault().isRegistered(this)) {
            // With registerSticky, a sticky EventBean posted before registration is delivered
            // immediately, so a pending reload request still runs.
            EventBus.getDefault().registerSticky(this);
        }
        productListRc.setLayoutManager(new GridLayoutManager(context, 1));
        productListRc.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        adapter = new ProductListAdapter(R.layout.item_xl);
        productListRc.setAdapter(adapter);

        // Position i indexes the adapter's current data, which after filtering contains only items
        // with stock above 0.
        adapter.setOnItemClickListener((adapter1, view, i) -> {
            // When PublicStatics.isUserandKehu returns true, the tap is ignored.
            if (PublicStatics.isUserandKehu(getActivity())){return;}
            startActivity(new Intent(context, ShoppingDetailActivity.class).putExtra("id", ""+this.adapter.getData().get(i).getGoods_id()));
        });
        adapter.setOnItemChildClickListener((adapter1, view, i) -> {
            if (PublicStatics.isUserandKehu(getActivity())){return;}
            switch (view.getId()) {
                case R.id.gowuche:
                    // The pop-up opens only when PublicStatics.isNotFastClick(2000) returns true.
                    if (PublicStatics.isNotFastClick(2000)){
                        ProductDateBean productDateBean = (ProductDateBean)adapter1.getData().get(i);
                        if (null != productDateBean) {
                            showAddpop(productDateBean);
                        }
                    }
                    break;
            }
        });


        refresh.setOnRefreshListener(refreshLayout -> {
            // While inghttp is true, the pull is ended at once and no second request is started.
            if (inghttp) {
                if (null != refresh) {
                    refresh.finishRefresh();
                }
                return;
            }
            // The reset has to happen before getData(false) so that postHttp sends page 1 and the
            // reply replaces the list.
            refreshCreate();
            getData(false);
        });

        refresh.setOnLoadmoreListener(refreshLayout -> {
            if (inghttp) {
                refresh.finishLoadmore();
                return;
            }
            // page is incremented before the request (a failure takes it back), and isRefresh=false
            // makes the reply append rather than replace.
            if (isHasMore) {
                page++;
                isRefresh = false;
                getData(false);
            } else {
                showToast("没有更多数据了");
                refresh.finishLoadmore();
            }
        });
        searchGwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
                    newActivity(LoginKtActivity.class);
                } else {
                    EventBus.getDefault().postSticky("gwc");
                }
            }
        });
        productTv2.setTextColor(Color.WHITE);
        productTv1.setTextColor(Color.parseColor("#202020"));
        productView2.setBackgroundColor(Color.WHITE);
        productView1.setVisibility(View.GONE);
        productView2.setVisibility(View.VISIBLE);
        // The first load goes through autoRefresh, so it passes through the refresh listener like
        // every later reload.
        getData(true);
    }

    private void refreshCreate(){
        page = 1;
        isRefresh = true;
        isHasMore = true;
    }

    /**
     * isReset true only starts the refresh animation, and the listener then makes the request. If
     * a refresh is already running, no new one starts. isReset false requests directly. In both
     * cases the tab styling is redrawn from btn_type.
     */
    private void getData(boolean isReset) {
        if (isReset) {
            if (!refresh.isRefreshing()) {
                refresh.autoRefresh();
            }
        } else {
            postHttp();
        }
        // btn_type 0 highlights product_tv1 and product_view1. Any other value highlights
        // product_tv2 and product_view2.
        if (btn_type == 0) {
            productTv1.setTextColor(Color.WHITE);
            productTv2.setTextColor(Color.parseColor("#202020"));
            productView1.setBackgroundColor(Color.WHITE);
            productView2.setBackgroundColor(Color.parseColor("#202020"));
            productView2.setVisibility(View.GONE);
            productView1.setVisibility(View.VISIBLE);
        } else {
            productTv2.setTextColor(Color.WHITE);
            productTv1.setTextColor(Color.parseColor("#202020"));
            productView2.setBackgroundColor(Color.WHITE);
            productView1.setBackgroundColor(Color.parseColor("#202020"));
            productView1.setVisibility(View.GONE);
            productView2.setVisibility(View.VISIBLE);
        }
    }

    private void postHttp() {

        // With no saved token, no request is made, and both refresh states are ended so the
        // spinner does not stay visible.
        if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
            dialog.dismiss();
            if (null != refresh) {
                refresh.finishLoadmore();
                refresh.finishRefresh();
            }
            return;
        }
        // For example, btn_type 1 and page 3 send keyword "", category "", cgtype "1" and page
        // "3".
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("category", "");
        map.put("cgtype", "" + btn_type);
        map.put("page", "" + page);

        postHttpMessage(Config.PROJECTLIST, map, ProductListEntity.class, new RequestCallBack<ProductListEntity>() {
            @Override
            public void requestSuccess(ProductListEntity response) {
                dialog.dismiss();
                layoutLogin.setVisibility(View.GONE);
                productListRc.setVisibility(View.VISIBLE);
                List<ProductDateBean> data = response.getResult();
                if (null != data && data.size() > 0) {

                    //库存不是0 的才显示
                    for (int i = data.size() - 1; i >= 0; i--) {
                        if (data.get(i).getKucun() <= 0) {
                            data.remove(i);
                        }
                    }
                    if (isRefresh) {
                        adapter.remosTimer();//去除timer
                        adapter.setNewData(data);
                    } else {
                        if (null != adapter) {
                            adapter.addData(data);
                        }

                    }
                } else {
                    // An empty or null result ends paging. On a refresh it shows an empty view,
                    // and on a load-more it marks the adapter's load-more as failed.
                    isHasMore = false;
                    if (isRefresh) {
                        View view = View.inflate(context, R.layout.item_empty, null);
                        TextView tv = view.findViewById(R.id.tv);
                        tv.setText("没有更多数据 ");
                        adapter.setEmptyView(view);
                    } else {
                        adapter.loadMoreFail();
                    }
                }
                if (null != refresh) {
                    refresh.finishLoadmore();
                    refresh.finishRefresh();
                }
            }

            @Override
            public void requestError(int code, String error) {
                showToast(error);
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (!isRefresh) {
                    page--;
                }
                if (null != refresh) {
                    refresh.finishLoadmore();
                    refresh.finishRefresh();
                }
            }
        });

    }

    /**
     * Starts at 1, so the second tab is active on first load. onViewClicked and onEvent change it,
     * and postHttp sends it as cgtype.
     */
    private int btn_type = 1;

    @OnClick({R.id.product_tv1, R.id.product_tv2, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.product_tv1:
                // Tab switches are ignored while inghttp is true, which keeps page and btn_type
                // from changing under a running request.
                if (inghttp){return;}
                refreshCreate();
                btn_type = 0;
                // The list is hidden and cleared until requestSuccess shows it again with the new
                // tab's data.
                layoutLogin.setVisibility(View.VISIBLE);
                productListRc.setVisibility(View.GONE);
                if (null != adapter) {
                    adapter.setNewData(null);
                }
                getData(true);

                break;
            case R.id.product_tv2:
                if (inghttp){return;}
                refreshCreate();
                btn_type = 1;
                layoutLogin.setVisibility(View.VISIBLE);
                productListRc.setVisibility(View.GONE);
                if (null != adapter) {
                    adapter.setNewData(null);
                }
                getData(true);
                break;
            case R.id.search:
                if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
                    showToast("请登录");
                    startActivity(new Intent(context, LoginKtActivity.class));
                } else {
                    // When the saved type is "1" and customerid is empty, the search screen is not
                    // opened. A sticky "selectCustomers" event is posted instead.
                    if (App.sp.getString("type", "").equals("1")) {
                        dialog.dismiss();
                        String customerid = App.sp.getString("customerid", "");
                        if (TextUtils.isEmpty(customerid)) {
                            EventBus.getDefault().postSticky(new EventBean("selectCustomers", "", 0));
                            break;
                        }
                    }
                    newActivity(SouSuoActivity.class);
                }
                break;
        }
    }
}
