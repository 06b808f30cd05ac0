/*
 * Shows a two-pane product catalogue: a left list of categories and a right pane that displays the
 * selected category's items. postdate fetches the category tree, puts an extra entry with type
 * 9527 at index 0, selects index 1, and fills either a three-column grid (sectionAdapter, type 1)
 * or a single list (classifyListAdapter, other types). Choosing the 9527 entry runs initShouChang
 * instead, which swaps a ShouCangAdapter into the same list view; rightListType records which
 * adapter is attached. Item actions pass through isToken first, and the add-to-cart popup is
 * shared by both list adapters.
 */
package com.tc.company.beiwa.view.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.db.CacheManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseFragment;
import com.tc.company.beiwa.net.AddShopingCat;
import com.tc.company.beiwa.net.bean.ClassfyBean;
import com.tc.company.beiwa.net.bean.EventBean;
import com.tc.company.beiwa.net.bean.ProductDateBean;
import com.tc.company.beiwa.net.bean.ProductListEntity;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.utils.HttpUtils;
import com.tc.company.beiwa.utils.PublicStatics;
import com.tc.company.beiwa.utils.ToastUtils;
import com.tc.company.beiwa.view.activity.MainActivity;
import com.tc.company.beiwa.view.activity.ProductListActivity;
import com.tc.company.beiwa.view.activity.SouSuoActivity;
import com.tc.company.beiwa.view.activity.login.LoginKtActivity;
import com.tc.company.beiwa.view.activity.shopping.ShoppingDetailActivity;
import com.tc.company.beiwa.view.adapter.ClassifyListAdapter;
import com.tc.company.beiwa.view.adapter.LeftAdapter;
import com.tc.company.beiwa.view.adapter.SectionAdapter;
import com.tc.company.beiwa.view.adapter.ShouCangAdapter;
import com.tc.company.beiwa.widget.AddShoppingPopWin;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyFragment extends BaseFragment {
    @BindView(R.id.py_type)
    RecyclerView pyType;
    @BindView(R.id.right_recycler_view)
    RecyclerView rightRecyclerView;
    @BindView(R.id.right_recycler_view2)
    RecyclerView rightRecyclerView2;
    @BindView(R.id.message)
    LinearLayout message;
    @BindView(R.id.list_ll)
    LinearLayout listLl;
    @BindView(R.id.classify_ll)
    LinearLayout classifyLl;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_view)
    LinearLayout errorView;
    @BindView(R.id.right_error_ll)
    LinearLayout rightErrorLl;
    @BindView(R.id.refresh_classify)
    SmartRefreshLayout refreshClassify;
    @BindView(R.id.layout_login)
    RelativeLayout layoutLogin;
    @BindView(R.id.search_gwc)
    RelativeLayout searchGwc;

    /**
     * Holds the left-pane categories; after a successful load its data is the server result with
     * the 9527 entry prepended at index 0.
     */
    private LeftAdapter adapter;
    private SectionAdapter sectionAdapter;
    /**
     * 0 when classifyListAdapter is attached to rightRecyclerView2 and 1 when mShouCangAdapter is;
     * the code swaps adapters only when this value says the other one is attached.
     */
    private int rightListType;

    @Override
    public int getContentView() {
        return R.layout.activity_classify;
    }

    @Override
    public void initData() {
        super.initData();
        // The check avoids a second registration when initData runs again from onViewClicked; a
        // sticky registration also delivers the most recent sticky event of a matching type at
        // once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus
                .getDefault()
                .registerSticky(this);
        }

        adapter = new LeftAdapter();


        // Three-column grid used for categories whose type is 1.
        rightRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        ArrayList<ProductDateBean> data = new ArrayList<>();
        sectionAdapter = new SectionAdapter(data);
        rightRecyclerView.setAdapter(sectionAdapter);

        sectionAdapter.setOnItemClickListener((adapter, view, position) -> {
            // isToken returns true when the user must log in or pick a customer first, so the tap
            // is dropped.
            if (isToken()) return;
            ProductDateBean productDateBean = (ProductDateBean) adapter.getData().get(position);
            String category = productDateBean.getId() + "";
            startActivity(new Intent(getActivity(),
                ProductListActivity.class).putExtra("category",category));
        });

        // One-column list for every other category type; a favourites load can later replace its
        // adapter.
        rightRecyclerView2.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        classifyListAdapter = new ClassifyListAdapter(R.layout.item_xl_home2);
        rightRecyclerView2.setAdapter(classifyListAdapter);
        rightListType = 0;
        rightRecyclerView2.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));


        classifyListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isToken()) return;
            // Guards against a tap that arrives for a position no longer in the data after a
            // setNewData call.
            if (adapter.getData().size() > position) {
                ProductDateBean productDateBean = (ProductDateBean) adapter.getData().get(position);
                startActivity(new Intent(getActivity(), ShoppingDetailActivity.class).putExtra("id", "" + productDateBean.getGoods_id()));
            }

        });
        classifyListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (isToken()) return;
            // The popup opens only when this 2000 check returns true, so repeated taps close
            // together do not open it twice.
            if (PublicStatics.isNotFastClick(2000)) {
                ProductDateBean productDateBean = classifyListAdapter.getData().get(position);
                {
                    if (productDateBean != null) {
                        showAddpop(productDateBean);
                    }
                }
            }
        });

        searchGwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //是否登陆
                if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
                    newActivity(LoginKtActivity.class);
                } else {
                    // Posts a sticky "gwc" string, so a subscriber that registers later still
                    // receives it.
                    EventBus.getDefault().postSticky("gwc");
                }
            }
        });


        pyType.setAdapter(adapter);
        pyType.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // A pull-to-refresh already shows the indicator, so postdate is asked not to start it
        // again.
        refreshClassify.setOnRefreshListener(refreshLayout -> postdate(false));
        // autoRefresh fires the listener above, so the first category load runs through
        // postdate(false).
        if (!refreshClassify.isRefreshing()) {
            refreshClassify.autoRefresh();
        }
    }

    /**
     * Called by EventBus for EventBean posts; it reloads only for key "homevp" with index 1 and
     * only while the "classifyrefresh" preference is "1".
     */
    public void onEvent(EventBean eventBean) {
        if ("homevp".equals(eventBean.getKey())) {
            if (1 == eventBean.getIndex()) {
                if ("1".equals(App.sp.getString("classifyrefresh", ""))) {
                    // The flag is cleared before the reload, so each time the flag is set it
                    // triggers one reload.
                    App.sp.edit().putString("classifyrefresh", "").apply();
                    postdate(true);
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Loads the category tree. When showRefresh is true, the refresh indicator is also started.
     */
    private void postdate(boolean showRefresh) {
        // Sends no parameters when a token exists; without one it sends a fixed user_id.
        Map<String, String> parms = new HashMap<>();
        if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
            parms.put("user_id", "27241");
        }
        if (showRefresh) {
            if (!refreshClassify.isRefreshing()) {
                refreshClassify.autoRefresh();
            }
        }


        // The cache key includes the parameter map, so logged-in ("{}") and logged-out
        // ("{user_id=27241}") results are cached apart. With FIRST_CACHE_THEN_REQUEST the callback
        // may run once for cached data and again for the network reply.
        HttpUtils.postHttpMessage("CLASSIFYHTTP" + parms.toString(), CacheMode.FIRST_CACHE_THEN_REQUEST, Config.CLASSIFY, parms, ClassfyBean.class, true, new RequestCallBack<ClassfyBean>() {
            @Override
            public void requestSuccess(ClassfyBean classfyBean) {
                // The view field is null once the bindings are cleared, so a reply that arrives
                // after the view is gone skips the indicator.
                if (refreshClassify != null) {
                    refreshClassify.finishRefresh();
                }

                // Status -2 wipes every stored preference and the HTTP cache, then restarts
                // MainActivity as a new task with the old task cleared.
                if (classfyBean.getStatus() == -2) {
                    showToast(classfyBean.getMsg() + "");

                    SharedPreferences.Editor edit = App.sp.edit();
                    // commit writes synchronously, so the cleared state is saved before the
                    // restart.
                    edit.clear();
                    edit.commit();

                    CacheManager.getInstance().clear();

                    Intent tourist = new Intent(context, MainActivity.class);
                    tourist.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(tourist);

                } else {

                    L_e("classifyfragment", classfyBean.toString());

                    if (classfyBean.getStatus() == 1) {
                        if (classfyBean.getResult() != null && classfyBean.getResult().size() > 0) {
                            listLl.setVisibility(View.VISIBLE);
                            errorView.setVisibility(View.GONE);

                            List<ClassfyBean.ResultBean> result = classfyBean.getResult();
                            // Builds the extra left entry; type 9527 is the value the click
                            // listener checks to route to initShouChang.
                            ClassfyBean.ResultBean resultBean = new ClassfyBean.ResultBean();
                            resultBean.setId(1);
                            resultBean.setName("我的收藏");
                            resultBean.setType(9527);
                            result.add(0, resultBean);

                            adapter.setNewData(result);
                            // Selects the first server category, which sits at index 1 after the
                            // prepend; for a server result [A, B] the list becomes [extra, A, B]
                            // and A is highlighted.
                            adapter.setPostion(1);
                            if (adapter.getData() == null || adapter.getData().size() < 1) {
                                listLl.setVisibility(View.GONE);
                                errorView.setVisibility(View.VISIBLE);
                            } else {
                                listLl.setVisibility(View.VISIBLE);
                                layoutLogin.setVisibility(View.GONE);

                                // Index 1 always exists here because the server result had at
                                // least one item before the extra entry was added.
                                List<ProductDateBean> typeList = adapter.getData().get(1).getTwo();
                                if (typeList != null && typeList.size() > 0) {
                                    // Type 1 categories go to the grid; any other type goes to the
                                    // list after out-of-stock items are removed.
                                    if (adapter.getData().get(1).getType() == 1) {
                                        if (typeList == null || typeList.size() <= 0) {
                                            isShowRightDate(false, adapter.getData().get(1).getType());
                                        } else {
                                            isShowRightDate(true, adapter.getData().get(1).getType());
                                        }
                                        sectionAdapter.setNewData(typeList);
                                    } else {
                                        isShowRightDate(typeList != null && typeList.size() > 0, adapter.getData().get(1).getType());
                                        // Puts classifyListAdapter back if a favourites load left
                                        // mShouCangAdapter attached.
                                        if (rightListType == 1) {
                                            rightListType = 0;
                                            rightRecyclerView2.setAdapter(classifyListAdapter);
                                        }

                                        // Walks backwards so that removing an item does not shift
                                        // the indices still to be checked; stock values [5, 0, 3]
                                        // leave [5, 3].
                                        for (int i = typeList.size() - 1; i >= 0; i--) {
                                            if (typeList.get(i).getKucun() <= 0) {
                                                typeList.remove(i);
                                            }
                                        }

                                        classifyListAdapter.setNewData(typeList);
                                    }
                                }
                            }


                        } else {
                            listLl.setVisibility(View.GONE);
                            errorView.setVisibility(View.VISIBLE);
                        }

                    } else {
                        listLl.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void requestError(int code, String errorMsg) {
                // Only the indicator and the toast run on failure; the panes keep their previous
                // state.
                if (refreshClassify != null) {
                    refreshClassify.finishRefresh();
                    showToast(errorMsg);
                }
            }
        });

        // This listener, and the left-list listener below, are reassigned on every postdate call.
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isToken()) return;
                startActivity(new Intent(context, SouSuoActivity.class));
            }
        });


        // The lambda parameter named adapter shadows the field, so the field is reached through
        // this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The prepended entry loads the favourites list; its highlight moves only after
            // isToken allows the action.
            if (this.adapter.getData().get(position).getType() == 9527) {
                if (isToken()) return;
                initShouChang();
                this.adapter.setPostion(position);
            } else {
                if (this.adapter.getData().get(position).getType() == 1) {
                    List<ProductDateBean> typeList = this.adapter.getData().get(position).getTwo();

                    if (typeList == null || typeList.size() <= 0) {
                        isShowRightDate(false, this.adapter.getData().get(position).getType());
                    } else {
                        isShowRightDate(true, this.adapter.getData().get(position).getType());
                    }
                    sectionAdapter.setNewData(typeList);
                    this.adapter.setPostion(position);
                } else {
                    List<ProductDateBean> typeList = this.adapter.getData().get(position).getTwo();
                    // Visibility is chosen from the category's list before filtering; a null list
                    // shows the empty hint.
                    isShowRightDate(typeList != null && typeList.size() > 0, this.adapter.getData().get(position).getType());
                    if (rightListType == 1) {
                        rightListType = 0;
                        rightRecyclerView2.setAdapter(classifyListAdapter);
                    }


                    // A null list is passed to setNewData unchanged; only a non-null list is
                    // filtered in place.
                    if (typeList != null) {
                        for (int i = typeList.size() - 1; i >= 0; i--) {
                            if (typeList.get(i).getKucun() <= 0) {
                                typeList.remove(i);
                            }
                        }
                    }
                    classifyListAdapter.setNewData(typeList);
                    this.adapter.setPostion(position);
                }
            }

        });

    }

    /**
     * 商品列表是否展示
     * type 为 1 时显示网格列表，否则显示普通列表；无数据时显示空提示
     */
    private void isShowRightDate(boolean isShow, int type) {
        if (isShow) {
            // Callers pass the category type, and initShouChang passes 2, so anything except 1
            // uses the single-column list.
            if (1 == type) {
                rightRecyclerView.setVisibility(View.VISIBLE);
                rightRecyclerView2.setVisibility(View.GONE);
            } else {
                rightRecyclerView.setVisibility(View.GONE);
                rightRecyclerView2.setVisibility(View.VISIBLE);
            }
            rightErrorLl.setVisibility(View.GONE);
        } else {
            rightRecyclerView.setVisibility(View.GONE);
            rightRecyclerView2.setVisibility(View.GONE);
            rightErrorLl.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Created on the first successful favourites load and then reused; its listeners are attached
     * only at that point.
     */
    ShouCangAdapter mShouCangAdapter;
    ClassifyListAdapter classifyListAdapter;

    private void initShouChang() {

        if (isToken()) return;
        // The progress dialog is dismissed by both callbacks of the request below.
        dialog.show();
        Map<String, String> parms = new HashMap<>();

        parms.put("keyword", "");
        parms.put("category", "");
        parms.put("page", "1");

        if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
            ToastUtils.showToast(getActivity(), "请登录");
            newActivity(LoginKtActivity.class);
            return;
        }
        // The user and role values come from stored preferences; missing keys are sent as empty
        // strings.
        parms.put("type", App.sp.getString("type", ""));
        parms.put("user_id", App.sp.getString("user_id", ""));
        parms.put("admin_id", App.sp.getString("admin_id", ""));
        parms.put("loginid", App.sp.getString("login_id", ""));
        parms.put("zhiwu", App.sp.getString("zhuwuid", ""));


        // Asks the product list endpoint for the collected items only, page 1, with no keyword or
        // category filter.
        parms.put("collect", "1");
        HttpUtils.postHttpMessage(Config.PROJECTLIST, parms, ProductListEntity.class, new RequestCallBack<ProductListEntity>() {
            @Override
            public void requestSuccess(ProductListEntity productListEntity) {
                dialog.dismissImmediately();
                if (productListEntity.getStatus() == 1) {

                    List<ProductDateBean> result = productListEntity.getResult();
                    // First load only: creates the adapter, adds a divider to rightRecyclerView2
                    // and wires the item and child-click handlers.
                    if (mShouCangAdapter == null) {
                        mShouCangAdapter = new ShouCangAdapter(R.layout.item_xl_home2);
                        rightRecyclerView2.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
                        rightRecyclerView2.setAdapter(mShouCangAdapter);
                        mShouCangAdapter.setOnItemClickListener((adapter, view, position) -> {
                            if (isToken()) return;
                            startActivity(new Intent(getActivity(), ShoppingDetailActivity.class).putExtra("id", "" + mShouCangAdapter.getData().get(position).getGoods_id()));
                        });

                        mShouCangAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
                            // A missing "type" preference counts as "1" here, so a customer must
                            // be chosen before the popup opens.
                            if (App.sp.getString("type", "1").equals("1")) {
                                if (TextUtils.isEmpty(App.sp.getString("customerid", ""))) {
                                    ToastUtils.showToast(getActivity(), "请选择客户");
                                    return;
                                }
                            }
                            {
                                if (PublicStatics.isNotFastClick(2000)) {
                                    ProductDateBean productDateBean = mShouCangAdapter.getData().get(position);
                                    {
                                        if (productDateBean != null) {
                                            showAddpop(productDateBean);
                                        }
                                    }
                                }
                            }
                        });
                    }

                    // Attaches the favourites adapter if the category list adapter is attached
                    // now.
                    if (rightListType == 0) {
                        rightListType = 1;
                        rightRecyclerView2.setAdapter(mShouCangAdapter);
                    }

                    // Type 2 makes isShowRightDate show rightRecyclerView2 rather than the grid.
                    isShowRightDate(productListEntity.getResult() != null && productListEntity.getResult().size() > 0, 2);

                    if (result != null) {
                        // Removes out-of-stock items in place, walking backwards like the category
                        // filter.
                        for (int i = result.size() - 1; i >= 0; i--) {
                            if (result.get(i).getKucun() <= 0) {
                                result.remove(i);
                            }

                        }
                    }
                    mShouCangAdapter.setNewData(result);
                }
            }

            @Override
            public void requestError(int code, String errorMsg) {
                dialog.dismissImmediately();

            }
        });
    }

    //加入购物车弹窗
    protected AddShoppingPopWin popWin;


    /**
     * Opens the add-to-cart popup for one product; the popup reports back through the
     * AddShopingCat callbacks.
     */
    private void showAddpop(ProductDateBean newData) {

        // The popup is built once and reused; each call only gives it new product data and a new
        // callback.
        if (popWin == null) {
            popWin = new AddShoppingPopWin(getActivity());
            popWin.setFocusable(true);
            // A non-null background lets the focusable window take touches outside its content.
            popWin.setBackgroundDrawable(new BitmapDrawable());
            popWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        popWin.setDate(newData, new AddShopingCat() {
            @Override
            public void success(int successInt, String msg) {
                dialog.dismissImmediately();
                showDialogText(1 == successInt, msg);
                // Any result code other than 1 reloads the category tree and shows the refresh
                // indicator.
                if (1 != successInt) {
                    postdate(true);
                }
            }

            @Override
            public void error(String error) {
                dialog.dismissImmediately();
            }

            @Override
            public void onstart() {
                // The dialog shown here is dismissed in success or error.
                dialog.show();
            }
        });
        //显示窗口
        popWin.showAtLocation(classifyLl, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Tapping the error view runs the whole setup again, which starts a new auto-refresh and
     * category load.
     */
    @OnClick(R.id.error_view)
    public void onViewClicked() {
        initData();
    }


    /**
     * Returns true when the caller must stop. With no token it opens the login screen; for user
     * type "1" with no stored customerid it posts a sticky "selectCustomers" event instead.
     */
    private boolean isToken() {
        if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
            showToast("请登录");
            startActivity(new Intent(context, LoginKtActivity.class));
            return true;
        } else if (App.sp.getString("type", "").equals("1")) {
            // The progress dialog is dismissed for every type "1" user, whether or not a customer
            // is stored.
            dialog.dismiss();
            if (TextUtils.isEmpty(App.sp.getString("customerid", ""))) {
                EventBus.getDefault().postSticky(new EventBean("selectCustomers", "", 0));
                return true;
            }

        }
        return false;
    }
}
