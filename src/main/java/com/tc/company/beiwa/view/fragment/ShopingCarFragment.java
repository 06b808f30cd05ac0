/*
 * Runs the shopping-cart tab. After the login and customer checks pass, it loads the cart from the
 * server into a list and keeps two running sums over the selected lines: the payable total in the
 * bottom label, and a breakdown that counts gift costs separately. A single flag switches the
 * bottom button between checkout and bulk delete. Editing a line opens a dialog where the user
 * picks the quantity, the price and one promotion policy, then posts the change and reloads.
 * Checkout first asks the server for an order number and then hands the selected lines and sums to
 * the order screen.
 */
package com.tc.company.beiwa.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseBean;
import com.tc.company.beiwa.base.BaseFragment;
import com.tc.company.beiwa.net.OnNewZengpinListener;
import com.tc.company.beiwa.net.bean.ActiveBean;
import com.tc.company.beiwa.net.bean.DeleteCarBean;
import com.tc.company.beiwa.net.bean.EventBean;
import com.tc.company.beiwa.net.bean.OrderSnBean;
import com.tc.company.beiwa.net.bean.ShopingCarBean;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.utils.GlideUtil;
import com.tc.company.beiwa.utils.PublicStatics;
import com.tc.company.beiwa.utils.ToastUtils;
import com.tc.company.beiwa.utils.Utils;
import com.tc.company.beiwa.view.activity.CommitOrderActivity;
import com.tc.company.beiwa.view.activity.MainActivity;
import com.tc.company.beiwa.view.activity.ProductListActivity;
import com.tc.company.beiwa.view.activity.ZhengceDetailActivity;
import com.tc.company.beiwa.view.activity.login.LoginKtActivity;
import com.tc.company.beiwa.view.adapter.ShopingCarListAdapter;
import com.tc.company.beiwa.view.adapter.ZhengCeAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车Fragment
 */
public class ShopingCarFragment extends BaseFragment implements OnNewZengpinListener {


    /**
     * Bottom bar shown in normal mode; its contents change between checkout and delete through
     * initDibuView.
     */
    @BindView(R.id.normal_bottom_view)
    LinearLayout normalBottomView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.btn_item_select_all)
    ImageButton selectAll;
    @BindView(R.id.fragment_car_sheep)
    TextView fragmentCarSheep;
    @BindView(R.id.fs_tv1)
    TextView fsTv1;
    @BindView(R.id.fs_tv2)
    TextView fsTv2;
    @BindView(R.id.fs_tv3)
    TextView fsTv3;
    @BindView(R.id.fs_tv4)
    TextView fsTv4;
    /**
     * Price breakdown row (total and gift deduction) filled by setOrderPrice; it is shown only in
     * checkout mode when the selected sum is positive.
     */
    @BindView(R.id.fs_ll)
    LinearLayout fsLl;
    @BindView(R.id.fragment_car_commit)
    TextView fragment_car_commit;
    /**
     * Payable total written by setTotalPrice with two decimals; checkout parses this text back
     * into a number, so it must always hold a plain numeric string.
     */
    @BindView(R.id.fragment_car_total_price)
    TextView totalMoneytv;
    @BindView(R.id.shoppingCarRec)
    RecyclerView shoppingCarRec;
    @BindView(R.id.car_login)
    TextView carLogin;


    /**
     * Title-bar toggle whose label reads "编辑" in checkout mode and "完成" in delete mode.
     */
    @BindView(R.id.right_onclick)
    TextView rightOnclick;
    @BindView(R.id.ll_title_tips)
    LinearLayout llTitleTips;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.tv_money_sheep_black)
    TextView tvMoneySheepBlack;
    @BindView(R.id.newlist)
    LinearLayout newlist;
    @BindView(R.id.tv_save_money)
    TextView tvSaveMoney;
    @BindView(R.id.layout_empty_shopcart)
    LinearLayout layoutEmptyShopcart;
    @BindView(R.id.rl_zhong)
    RelativeLayout rlZhong;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * Minimum quantity required by the full-gift policy currently picked in the edit dialog; 0
     * when no such policy applies.
     */
    int virtual_num;
    ShopingCarListAdapter shopingCarListAdapter;
    ZhengCeAdapter zhengCeAdapter;
    /**
     * Result of the last successful cart load; checkout reads the phone, address, consignee,
     * taxpayer and user name from it, and skips opening the order screen while it is null.
     */
    ShopingCarBean.ResultBean netdata;
    /**
     * Sum of the selected non-gift lines, kept as a boxed float and rebuilt from zero on each
     * setTotalPrice call.
     */
    Float totalMoney = 0f;
    double orderMoney = 0;//累计总价
    double orderMoney2 = 0;//累计自费赠品费用
    double orderChun = 0;//赠品成本
    /**
     * Sum of settlement prices of the selected lines (package lines use their items' prices), sent
     * to the order screen as "jiesuanjia".
     */
    double orderjiesuanjia = 0;
    /**
     * The single tip popup; showTcPop keeps it so that a second tip is not stacked over a visible
     * one.
     */
    Dialog tcdialog;
    /**
     * True while the edit dialog's "no policy" box is ticked; its click handler reads this to
     * decide which way to toggle.
     */
    boolean isCanJiaZhengce = false;
    Unbinder unbinder;
    /**
     * Policy choices offered by the open edit dialog; showAddPop clears and refills this shared
     * list each time, and the policy adapter and detail screen read it.
     */
    ArrayList<ActiveBean> activeBeans = new ArrayList<>();
    /**
     * True when the bottom button is in checkout mode and false in delete mode. initDibuView flips
     * it after drawing, so a load that sets it false and calls initDibuView ends in checkout mode
     * with the flag true.
     */
    private boolean isDibubianji;
    /**
     * Promotion type, as a string, that the edit dialog will submit; "0" means no policy.
     */
    private String sprotype = "";
    /**
     * Promotion id that the edit dialog will submit; 0 when no policy is chosen.
     */
    private int promid = 0;
    /**
     * Set when the user ticks "no policy" in the edit dialog, or when the line starts without one;
     * it lets confirm pass without a selected policy.
     */
    private boolean zhixingb = false;
    /**
     * Login prompt area, shown while a reload is pending and hidden once the cart response
     * arrives.
     */
    @BindView(R.id.layout_login)
    RelativeLayout layout_login;


    /**
     * When another screen has flagged the cart as stale through Config.REFRESHSHOOPINGFRAGMENT,
     * this reloads it and clears the selection and total shown. The flag is then reset to 0 so the
     * next resume does not reload again.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Same stale-cart reset as in onEvent; either path clears the flag, so whichever runs
        // first does the reload.
        if (Config.REFRESHSHOOPINGFRAGMENT > 0) {
            layout_login.setVisibility(View.VISIBLE);
            layoutEmptyShopcart.setVisibility(View.GONE);
            if (!refresh.isRefreshing()) {
                refresh.autoRefresh();
            }
            selectAll.setSelected(false);
            selectAll.setImageResource(R.mipmap.pharmacy_quan);
            totalMoneytv.setText("0.00");
            Config.REFRESHSHOOPINGFRAGMENT = 0;
        }
    }

    /**
     * Pairs with the sticky registration in initData so the bus drops its reference to this
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The order screen is started with request code 123; only result code 1010 triggers a reload
     * here, and any other result leaves the cart as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1010) {
            // The callback can arrive after the bound views are released, so the refresh layout is
            // checked for null before use.
            if (refresh != null) {
                if (!refresh.isRefreshing()) {
                    refresh.autoRefresh();
                }
            }
        }
    }

    /**
     * EventBus handler for the home pager. Index 3 is the cart tab; when it becomes visible and
     * the cart is flagged stale, the cart is reloaded the same way as in onResume.
     */
    public void onEvent(EventBean eventBean) {
        if ("homevp".equals(eventBean.getKey())) {
            if (3 == eventBean.getIndex()) {
                if (Config.REFRESHSHOOPINGFRAGMENT > 0) {
                    layout_login.setVisibility(View.VISIBLE);
                    layoutEmptyShopcart.setVisibility(View.GONE);
                    if (!refresh.isRefreshing()) {
                        refresh.autoRefresh();
                    }
                    selectAll.setSelected(false);
                    selectAll.setImageResource(R.mipmap.pharmacy_quan);
                    totalMoneytv.setText("0.00");
                    Config.REFRESHSHOOPINGFRAGMENT = 0;
                }
                // The event was received as sticky, so it is removed here; otherwise every later
                // sticky registration would deliver the same tab switch again.
                EventBus.getDefault().removeStickyEvent(eventBean);
            }
        }
    }

    /**
     * Wires all listeners and then starts the first load. The order matters: the sticky
     * registration and the refresh listener must exist before autoRefresh, because pulling to
     * refresh is what calls shopingNetInfo. The login and customer checks at the end stop the
     * first load when no token is stored, or when a type "1" account has no customer chosen.
     */
    @Override
    public void initData() {
        // Sticky registration makes EventBus deliver at once a "homevp" event that was posted
        // before this fragment existed.
        EventBus.getDefault().registerSticky(this);
        refresh.setOnRefreshListener(refreshLayout -> {
            shopingNetInfo();
        });
        shopingCarListAdapter = new ShopingCarListAdapter(R.layout.item_goods_shoping_car);
        shoppingCarRec.setLayoutManager(new LinearLayoutManager(getActivity()));
        shoppingCarRec.setAdapter(shopingCarListAdapter);
        // The adapter reports gift-price taps through this fragment's onClick, which opens the
        // gift price dialog.
        shopingCarListAdapter.setListener(this);
        //购物车商品点击
        shopingCarListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.edit_product:
                    ShopingCarBean.ResultBean.DataBean shopData = shopingCarListAdapter.getData().get(position);
                    // Taps within 2000 ms of the last one are ignored, so a double tap cannot open
                    // two edit dialogs.
                    if (PublicStatics.isNotFastClick(2000)) {
                        showAddPop(position, shopData.getCustomer_price(), shopData.getGoods_price());
                    }
                    break;
                case R.id.btn_item_select:
                case R.id.sp_rl1:
                    // Toggles one line, then rescans every line so the select-all button is ticked
                    // only when no line is left unselected.
                    shopingCarListAdapter.getData().get(position).setSelect(!shopingCarListAdapter.getData().get(position).isSelect());
                    boolean isAllSelected = true;
                    for (ShopingCarBean.ResultBean.DataBean dataBean : shopingCarListAdapter.getData()) {
                        if (dataBean.isSelect() == false) {
                            isAllSelected = false;
                        }
                    }
                    if (!isAllSelected) {
                        selectAll.setSelected(false);
                        selectAll.setImageResource(R.mipmap.pharmacy_quan);
                    } else {
                        selectAll.setSelected(true);
                        selectAll.setImageResource(R.mipmap.pharmacy_quan3);
                    }
                    // Both sums are rebuilt from the current selection; setOrderPrice also decides
                    // whether the breakdown row is shown.
                    setTotalPrice();
                    setOrderPrice();
                    shopingCarListAdapter.notifyDataSetChanged();
                    break;
                case R.id.title_next:
                case R.id.title_next2:
                    showZhengCe(shopingCarListAdapter.getData().get(position));
                    break;
            }
        });
        // A long press deletes just that cart line; its id carries no comma, so the confirm dialog
        // uses the singular title.
        shopingCarListAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            ShopingCarBean.ResultBean.DataBean shopData = shopingCarListAdapter.getData().get(position);
            int car_id = shopData.getId();
            showDelete(car_id + "");
            return true;
        });
        //全选
        selectAll.setOnClickListener(view -> {
            if (selectAll.isSelected()) {
                selectAll.setSelected(false);
                selectAll.setImageResource(R.mipmap.pharmacy_quan);
                for (ShopingCarBean.ResultBean.DataBean dataBean : shopingCarListAdapter.getData()) {
                    dataBean.setSelect(false);
                }
            } else {
                selectAll.setSelected(true);
                selectAll.setImageResource(R.mipmap.pharmacy_quan3);
                for (ShopingCarBean.ResultBean.DataBean dataBean : shopingCarListAdapter.getData()) {
                    dataBean.setSelect(true);

                }
            }
            setTotalPrice();
            setOrderPrice();
            shopingCarListAdapter.notifyDataSetChanged();
        });
        // Handles both modes of the bottom button. Both sums are captured at tap time so the order
        // screen gets the values that matched the selection shown. A selected line whose quantity
        // times price does not parse, or is not above 0, blocks the action in either mode, delete
        // included.
        fragment_car_commit.setOnClickListener(view -> {
            double selectMoney = orderMoney;
            double selectZengpin = orderMoney2;
            List<ShopingCarBean.ResultBean.DataBean> orderDatas = new ArrayList<>();
            StringBuffer ids = new StringBuffer();
            boolean isPriceLessZero = false;
            for (ShopingCarBean.ResultBean.DataBean dataBean : shopingCarListAdapter.getData()) {
                if (dataBean.isSelect()) {
                    double price = 0;
                    try {
                        // A price that fails to parse leaves price at 0, and the check below then
                        // treats that line as invalid.
                        price = Utils.mul(dataBean.getGoods_num(), Double.valueOf(dataBean.getGoods_price()));
                    } catch (Exception e) {
                    }
                    if (!(price > 0)) {
                        isPriceLessZero = true;
                    }
                    orderDatas.add(dataBean);
                    // Ids are joined with a trailing comma, e.g. "12,34,"; because of the comma,
                    // showDelete uses the plural title even when only one line is selected.
                    ids.append(dataBean.getId() + ",");
                }
            }
            if (isPriceLessZero) {
                showToast("购物车商品价格必须大于0");
                return;
            }
            // With the flag false the button reads "删除", so the selection goes to the delete
            // confirm instead of checkout.
            if (!isDibubianji) {
                if (orderDatas.size() > 0) {
                    showDelete(ids.toString());
                } else {
                    showToast("请选择商品");
                }
            } else {
                StringBuffer kucunnull = new StringBuffer();
                StringBuilder cartid = new StringBuilder();
                // Starts true and is cleared by any selected line that is not a self-paid gift
                // (type 3), so an order made only of such gifts is refused.
                boolean isallzeng = true;
                boolean isKutun = false;
                for (ShopingCarBean.ResultBean.DataBean data : shopingCarListAdapter.getData()) {
                    if (data.isSelect()) {
                        if (data.getProm_type() != 3) {
                            isallzeng = false;
                        }
                        cartid.append(data.getId() + ",");
                        // A line is out of stock when its quantity exceeds the stock, or when the
                        // server marked it with showku; every such line name is gathered into one
                        // message.
                        if (data.getKucun() < data.getGoods_num() || data.isShowku()) {
                            isKutun = true;
                            kucunnull.append(data.getGoods_name() + " ");
                        }
                    }
                }
                // With no line selected the id string stays empty; this check runs before
                // isallzeng, which would otherwise still be true.
                if (cartid.toString().length() < 1) {
                    ToastUtils.showToast(getActivity(), "您没有选择任何商品");
                    return;
                }
                if (isallzeng) {
                    showTcPop("自费赠品不能下单");
                    return;
                }
                if (isKutun) {
                    showTcPop("您选择的商品 : " + kucunnull.toString() + "库存不足,不能下单");
                    return;
                }

                // The total comes from the label that setTotalPrice formats; after a reload the
                // label holds "0", so checkout is refused until a selection change rewrites it.
                double totalPrice = Double.valueOf(totalMoneytv.getText().toString());
                if (!(totalPrice > 0)) {
                    showTcPop("去结算价格不能为0");
                } else {
                    dialog.show();
                    Map<String, String> params1 = new HashMap<>();
                    params1.put("cartid", cartid.toString());
                    params1.put("version", "1");
                    // Asks the server for an order number for these cart ids before opening the
                    // order screen; status 1 with a non-empty number is the only path that
                    // navigates.
                    postHttpMessage(Config.ORDERSN, params1, OrderSnBean.class, new RequestCallBack<OrderSnBean>() {
                        @Override
                        public void requestSuccess(OrderSnBean orderSnBean) {
                            if (orderSnBean.getStatus() == 1) {
                                String order_sn = orderSnBean.getResult().getOrder_sn();
                                if (!TextUtils.isEmpty(order_sn)) {
                                    if (netdata != null) {
                                        Intent intent = new Intent(getActivity(), CommitOrderActivity.class)
                                                .putExtra("cartid", cartid.toString())
                                                .putExtra("data", new Gson().toJson(orderDatas))
                                                .putExtra("phone", "" + netdata.getMobile())
                                                .putExtra("order_sn", order_sn)
                                                .putExtra("ywy", orderSnBean.getResult().getYewuyuan())
                                                .putExtra("bumen", orderSnBean.getResult().getBumen())
                                                .putExtra("address", netdata.getAddress())
                                                .putExtra("shouhuoman", netdata.getShouhuoman())
                                                .putExtra("totalPrice", "" + totalPrice)
                                                .putExtra("zongjia", "" + selectMoney)
                                                .putExtra("jiesuanjia", "" + orderjiesuanjia)
                                                .putExtra("zengpinjia", "" + selectZengpin)
                                                .putExtra("ratepayer", "" + netdata.getRatepayer())
                                                .putExtra("name", netdata.getUser_name());
                                        // Request code 123; the order screen returns result 1010
                                        // to trigger the reload in onActivityResult.
                                        startActivityForResult(intent, 123);
                                    }
                                } else {
                                    showToast("未获取订单号");
                                }
                            } else {
                                showTcPop("" + orderSnBean.getMsg());
                            }
                        }

                        @Override
                        public void requestError(int errorCode, String msg) {

                        }
                    });

                }
            }

        });
        if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
            ToastUtils.showToast(getActivity(), "请登录");
            shoppingCarRec.setVisibility(View.GONE);
            carLogin.setText("请您登陆");
            tv_nick.setText("");
            return;
        }
        if (App.sp.getString("type", "1").equals("1")) {
            if (TextUtils.isEmpty(App.sp.getString("customerid", ""))) {
                ToastUtils.showToast(getActivity(), "请选择客户");
                shoppingCarRec.setVisibility(View.GONE);
                carLogin.setText("请选择客户");
                tv_nick.setText("");
                return;
            }
        }
        if (!refresh.isRefreshing()) {
            refresh.autoRefresh();
        }
    }

    /**
     * Asks for confirmation before deleting. The comma test picks the title: "12" gives the
     * single-item wording, while "12,34," from the bottom button gives the plural.
     */
    private void showDelete(String cartId) {
        String title = "确认删除选中商品吗?";
        if (!cartId.contains(",")) {
            title = "确定删除该商品吗?";
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        delete(cartId);
                        dialogInterface.dismiss();
                    }
                })
                .setNegativeButton("取消", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .show();
    }


    /**
     * Deletes one or more cart lines by id (a comma-joined list is sent as is) and shows the
     * server message in the progress HUD. The cart is reloaded whatever the status, and even when
     * the response is null, so the list always matches the server afterwards.
     */
    private void delete(String cartId) {
        dialog.show();
        Map params = new HashMap();
        params.put("cart_id", cartId + "");
        String deletetUrl = Config.HOST + "index.php?m=api&c=shoppingcartv1&a=delcart";
        postHttpMessage(deletetUrl, params, DeleteCarBean.class, new RequestCallBack<DeleteCarBean>() {
            @Override
            public void requestSuccess(DeleteCarBean deleteCarBean) {
                dialog.dismissImmediately();
                if (deleteCarBean != null) {
                    if (deleteCarBean.getStatus() == 1) {
                        dialog.showSuccessWithStatus(deleteCarBean.getMsg() + "", SVProgressHUD.SVProgressHUDMaskType.Black);
                    } else {
                        dialog.showErrorWithStatus(deleteCarBean.getMsg() + "", SVProgressHUD.SVProgressHUDMaskType.Black);
                    }
                }
                if (!refresh.isRefreshing()) {
                    refresh.autoRefresh();
                }
            }

            @Override
            public void requestError(int errorCode, String msg) {

            }
        });
    }

    /**
     * Reloads the cart; this is the refresh layout's listener, so it runs on pull-down and on
     * every autoRefresh. With no token, or a type "1" account with no customer, it stops the
     * refresh animation and shows the matching prompt instead of the list. A successful response
     * resets all sums, puts the bottom bar back into checkout mode and replaces the list data.
     */
    private void shopingNetInfo() {
        if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
            ToastUtils.showToast(getActivity(), "请登录");
            dialog.dismissImmediately();
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
            }
            shoppingCarRec.setVisibility(View.GONE);
            carLogin.setText("请您登陆");
            tv_nick.setText("");
            return;
        }
        // For type "1" accounts the HUD and the refresh animation are stopped before the customer
        // check, so the request below proceeds without the spinner when a customer is set.
        if (App.sp.getString("type", "1").equals("1")) {
            dialog.dismissImmediately();
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
            }
            if (TextUtils.isEmpty(App.sp.getString("customerid", ""))) {
                ToastUtils.showToast(getActivity(), "请选择客户");
                shoppingCarRec.setVisibility(View.GONE);
                carLogin.setText("请选择客户");
                tv_nick.setText("");
                return;
            }
        }
        // Starts the refresh animation when the cart tab (index 3) is the current page and no
        // refresh is already running.
        if (MainActivity.index == 3) {
            if (!refresh.isRefreshing()) {
                refresh.autoRefresh();
            }
        }
        // Clears the breakdown and total before the request so stale sums are not shown while it
        // is pending.
        fsLl.setVisibility(View.GONE);
        totalMoneytv.setText("0");
        String net = Config.HOST + "index.php/index.php?m=api&c=shoppingcartv1&a=cartlist";
        Map params = new HashMap<>();
        postHttpMessage(net, params, ShopingCarBean.class, new RequestCallBack<ShopingCarBean>() {
            @Override
            public void requestSuccess(ShopingCarBean shopingCarBean) {
                layout_login.setVisibility(View.GONE);
                shoppingCarRec.setVisibility(View.VISIBLE);
                tv_nick.setText(shopingCarBean.getResult().getUser_name());
                netdata = shopingCarBean.getResult();
                // Selection-based sums are reset because the new list replaces the old selection.
                orderMoney = 0;
                orderMoney2 = 0;
                orderChun = 0;
                orderjiesuanjia = 0;
                // Setting false and then calling initDibuView draws checkout mode and leaves the
                // flag true, whatever mode was showing before.
                isDibubianji = false;
                initDibuView();
                List<ShopingCarBean.ResultBean.DataBean> shopingCarDatas = shopingCarBean.getResult().getData();
                if (shopingCarDatas != null && shopingCarDatas.size() > 0) {
                    ArrayList<Integer> mList = new ArrayList<>();
                    for (ShopingCarBean.ResultBean.DataBean dataBean : shopingCarDatas) {
                        // Lines whose quantity exceeds the stock have their goods ids collected
                        // and passed to the adapter before the new data is set.
                        if (dataBean.getGoods_num() > dataBean.getKucun()) {
                            mList.add(dataBean.getGoods_id());
                        }
                    }
                    shopingCarListAdapter.setMList(mList);
                    // The adapter's timers are removed before the data is replaced.
                    shopingCarListAdapter.remosTimer();
                    shopingCarListAdapter.setNewData(shopingCarDatas);
                    shoppingCarRec.setVisibility(View.VISIBLE);
                    layoutEmptyShopcart.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.VISIBLE);
                    selectAll.setSelected(false);
                    selectAll.setImageResource(R.mipmap.pharmacy_quan);
                } else {
                    shoppingCarRec.setVisibility(View.GONE);
                    layoutEmptyShopcart.setVisibility(View.VISIBLE);
                    rlBottom.setVisibility(View.GONE);
                    carLogin.setText("请去挑选商品吧");
                }
                if (refresh != null) {
                    refresh.finishRefresh();
                }
            }

            @Override
            public void requestError(int errorCode, String msg) {
                if (refresh != null) {
                    refresh.finishRefresh();
                }
            }
        });
    }

    /**
     * Rebuilds the breakdown sums from the selected lines. The unit price depends on the account:
     * type "1" uses goods_price; others use the first activity's flash-sale price for type 1 lines
     * and customer_price otherwise. A missing "type" key is read as "" here, so such an account
     * follows the non-type-"1" rule. Example: a full-gift line at 20 × 3 with a gift of 2 × 4.5
     * and a self-paid gift at 5 × 2 give orderMoney 60 + 9 + 10 = 79 and orderMoney2 9 + 10 = 19.
     */
    private void setOrderPrice() {
        orderMoney = 0;
        orderMoney2 = 0;
        orderChun = 0;
        orderjiesuanjia = 0;
        for (ShopingCarBean.ResultBean.DataBean dataBean : shopingCarListAdapter.getData()) {
            if (dataBean.isSelect()) {
                String type = App.sp.getString("type", "");
                double price = 0;
                if ("1".equals(type)) {
                    price = Double.valueOf(dataBean.getGoods_price());
                } else {
                    if (1 == dataBean.getProm_type()) {
                        try {
                            // If the line has no activity entry or its price cannot be read, the
                            // price stays 0 and the line adds nothing.
                            price = dataBean.getActivity().get(0).getMiaoshajia();
                        } catch (Exception e) {
                        }
                    } else {
                        price = Double.valueOf(dataBean.getCustomer_price());
                    }
                }

                double subTotalPrice = Utils.mul(price, dataBean.getGoods_num());
                double subChunTotalPrice = 0;
                try {
                    // The settlement price is optional; a missing or unparsable value counts as 0.
                    subChunTotalPrice = Utils.mul(Float.parseFloat(dataBean.getSettlement_price()), dataBean.getGoods_num());
                } catch (Exception e) {
                }

                switch (dataBean.getProm_type()) {
                    case 1:
                        break;
                    // Full gift: only the policy whose id matches the line's prom_id counts. Each
                    // gift's quantity times price is added to both the gift sum and the grand
                    // total, so it appears in the total and is then shown as a deduction.
                    case 2:
                        try {
                            List<ShopingCarBean.ResultBean.DataBean.FullgiftBean> fullgift = dataBean.getFullgift();
                            if (fullgift != null && fullgift.size() > 0) {
                                for (ShopingCarBean.ResultBean.DataBean.FullgiftBean fullgiftBean : fullgift) {
                                    if (dataBean.getProm_id() == fullgiftBean.getId()) {
                                        List<ShopingCarBean.ResultBean.DataBean.FullgiftBean.ZengpinBean> giftGoods = fullgiftBean.getZengpin();
                                        for (ShopingCarBean.ResultBean.DataBean.FullgiftBean.ZengpinBean zengpin : giftGoods) {
                                            double zengNum = zengpin.getZeng_num();
                                            double zengprice = Double.valueOf(zengpin.getPrice());
                                            orderMoney2 = Utils.add(orderMoney2, Utils.mul(zengNum, zengprice));
                                            orderMoney = Utils.add(orderMoney, Utils.mul(zengNum, zengprice));
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }

                        break;
                    // Self-paid gift: the whole line counts as gift cost and its settlement goes
                    // into the gift cost sum; setTotalPrice leaves these lines out of the payable
                    // total.
                    case 3:
                        orderMoney2 += subTotalPrice;
                        orderChun += subChunTotalPrice;
                        break;
                    case 6:
                        List<ShopingCarBean.GiftgoodsBean> giftgoods = dataBean.getGiftgoods();
                        if (PublicStatics.listIsNotEmpty(giftgoods)) {
                            // The package's settlement is the sum of its items' quantity times
                            // price.
                            subChunTotalPrice = 0;
                            for (ShopingCarBean.GiftgoodsBean g : giftgoods) {
                                double zengNum = g.getGoods_num();
                                double zengprice = Double.valueOf(g.getGoods_price());
                                subChunTotalPrice = Utils.add(subChunTotalPrice, Utils.mul(zengNum, zengprice));
                            }
                        }
                        break;
                }

                // Every selected line, gifts and packages included, adds its subtotal to the grand
                // total and its settlement to orderjiesuanjia.
                orderjiesuanjia += subChunTotalPrice;
                orderMoney = Utils.add(orderMoney, subTotalPrice);
            }
        }
        if (orderMoney > 0) {
            // The breakdown row is only made visible in checkout mode; in delete mode the values
            // are updated but the row stays as it is.
            if (isDibubianji) {
                fsLl.setVisibility(View.VISIBLE);
            }
            fsTv2.setText("" + String.format("%.2f", orderMoney));
            if (orderMoney2 > 0) {
                fsTv3.setVisibility(View.VISIBLE);
                fsTv4.setVisibility(View.VISIBLE);
                // Gift cost is shown as a deduction from the grand total, which brings the row
                // back to the payable figure in setTotalPrice.
                fsTv4.setText("- " + String.format("%.2f", orderMoney2));
            } else {
                fsTv3.setVisibility(View.GONE);
                fsTv4.setVisibility(View.GONE);
            }
        } else {
            fsLl.setVisibility(View.GONE);
        }
    }
    /**
     * Sums the payable amount of the selected lines, leaving out self-paid gifts (type 3), with
     * the same unit-price rule as setOrderPrice. Apart from float rounding it equals orderMoney
     * minus orderMoney2: in the example there, 79 − 19 = 60, which is just the full-gift line at
     * 20 × 3.
     */
    private void setTotalPrice() {
        //计算商品总价
        totalMoney = 0f;
        float subTotalMoney = 0f;
        String type = App.sp.getString("type", "");
        for (ShopingCarBean.ResultBean.DataBean dataBean : shopingCarListAdapter.getData()) {
            if (dataBean.isSelect() && 3 != dataBean.getProm_type()) {
                if ("1".equals(type)) {
                    subTotalMoney = (float) Utils.mul(Double.valueOf(dataBean.getGoods_price()), dataBean.getGoods_num());
                } else {
                    if (1 == dataBean.getProm_type()) {
                        // A flash-sale line without a readable activity price adds 0 instead of
                        // stopping the sum.
                        try {
                            subTotalMoney = (float) Utils.mul(Double.valueOf(dataBean.getActivity().get(0).getMiaoshajia()), dataBean.getGoods_num());
                        } catch (Exception e) {
                            subTotalMoney = 0f;
                        }
                    } else {
                        subTotalMoney = (float) Utils.mul(Double.valueOf(dataBean.getCustomer_price()), dataBean.getGoods_num());
                    }
                }
                totalMoney += subTotalMoney;
            }
        }
        totalMoneytv.setText("" + String.format("%.2f", totalMoney));
    }

    /**
     * Shows a full-width popup that describes the line's promotion. The badge follows prom_type: 2
     * full gift, 1 flash sale, 6 package, and any other value self-paid gift. The text comes from
     * the first full-gift policy if there is one, otherwise from the chun data, otherwise from the
     * first activity. When none of these exist, only the badge is filled.
     */
    private void showZhengCe(ShopingCarBean.ResultBean.DataBean dataBean) {
        View view = View.inflate(getActivity(), R.layout.zhengce_pop, null);
        final Dialog dialog = new Dialog(getActivity(), R.style.dialog);
        dialog.show();
        Display d = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        int width = d.getWidth();
        // The content is set after show() and sized to the screen width.
        dialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView zc_type = view.findViewById(R.id.zc_type);
        TextView zc_type_title = view.findViewById(R.id.zc_type_title);
        TextView zc_type_title2 = view.findViewById(R.id.zc_type_title2);
        TextView zc_time = view.findViewById(R.id.zc_time);
        TextView zc_ttile = view.findViewById(R.id.zc_title);
        FrameLayout close = view.findViewById(R.id.close);
        int type = dataBean.getProm_type();
        if (2 == type) {
            zc_type.setText("单品满赠");
            zc_type.setBackgroundColor(Color.parseColor("#F879A1"));
        } else if (1 == type) {
            zc_type.setText("限时秒杀");
            zc_type.setBackgroundColor(Color.parseColor("#F2032D"));
        } else if (6 == type) {
            zc_type.setText("礼包套餐");
            zc_type.setBackgroundColor(Color.parseColor("#7D7DFF"));
        } else {
            zc_type.setText("自费赠品");
            zc_type.setBackgroundColor(Color.parseColor("#F68C12"));
        }
        ShopingCarBean.ResultBean.DataBean.ChunBean chunBean = dataBean.getChun();
        ShopingCarBean.ResultBean.DataBean.ActivityBean activityBean = null;
        if (dataBean.getActivity() != null && dataBean.getActivity().size() > 0) {
            activityBean = dataBean.getActivity().get(0);
        }
        if (dataBean.getFullgift() != null && dataBean.getFullgift().size() > 0 && dataBean.getFullgift().get(0) != null) {
            ShopingCarBean.ResultBean.DataBean.FullgiftBean fullgift = dataBean.getFullgift().get(0);
            zc_ttile.setText(fullgift.getTitle());
            zc_type_title2.setText("" + fullgift.getIntro());
            zc_type_title.setText(dataBean.getGoods_name());
            zc_time.setText("活动时间:" + fullgift.getStarttime() + "-" + fullgift.getEndtime());
        } else if (chunBean != null) {
            zc_ttile.setText(dataBean.getGoods_name());
            zc_type_title2.setText("" + chunBean.getIntro());
            zc_type_title.setText(chunBean.getName());
            zc_time.setText("活动时间:" + chunBean.getStarttime() + "-" + chunBean.getEndtime());
        } else if (activityBean != null) {
            zc_ttile.setText(activityBean.getTitle());
            zc_type_title2.setText(activityBean.getDescription());
            // Activity times are timestamps formatted through PublicStatics, while the full-gift
            // and chun times are shown as received.
            zc_time.setText("活动时间:" + PublicStatics.stampToDate2(activityBean.getStarttime()) + "~" + PublicStatics.stampToDate2(activityBean.getEndtime()));
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * Shows a full-screen tip with one OK button. While a tip is already visible the new text is
     * dropped, so only the first of several quick messages is seen.
     */
    final void showTcPop(String tips) {
        if (tcdialog != null && tcdialog.isShowing()) {
            return;
        }
        View view = View.inflate(getActivity(), R.layout.dialog_tanchuang, null);
        TextView content = view.findViewById(R.id.tanchuang_content);
        tcdialog = new Dialog(getActivity(), R.style.dialog);
        tcdialog.show();
        Display d = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        int width = d.getWidth();
        int height = d.getHeight();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        tcdialog.setContentView(view, params);
        content.setText("" + tips);
        view.findViewById(R.id.tanchuang_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tcdialog.dismiss();
            }
        });
    }

    //购物车赠品修改改价格
    private void showZengpinUpdate(String title, String zengprice, String shang, String xia, String type, String promid, String id, String goods_num, String goods_id) {
        // Edits the price of one gift in a full-gift line. The value must lie within xia..shang
        // inclusive; it is then sent through addToShopCar with edit type 1 and the gift's goods
        // id, so the server can tell it apart from a line edit.
        Dialog dialog = new Dialog(getActivity(), R.style.dialog);
        dialog.show();
        View view = View.inflate(getActivity(), R.layout.layout_zenpinupdate, null);
        TextView title_shp = view.findViewById(R.id.zpu_title);
        EditText price = view.findViewById(R.id.zpu_price);
        price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps at most two decimals by deleting the third one as it is typed: "3.456" has
                // the dot at 1 and three decimals, so delete(4, 5) leaves "3.45". Only one
                // character is removed per change, which is enough while input arrives one
                // character at a time.
                String temp = editable.toString().trim();
                int posDot = temp.indexOf(".");
                if (posDot < 0) {
                    return;
                } else {
                    if (temp.length() - posDot - 1 > 2) {
                        editable.delete(posDot + 3, posDot + 4);
                    }
                }
            }
        });
        TextView pricesize = view.findViewById(R.id.zpu_pricesize);
        TextView dismiss = view.findViewById(R.id.zpu_dismiss);
        TextView submit = view.findViewById(R.id.zpu_ok);
        Display d = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        int width = d.getWidth();
        int height = d.getHeight();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        dialog.setContentView(view, params);

        title_shp.setText("" + title);
        price.setText("" + zengprice);
        // The allowed range is shown as lower~upper, taken from the gift data passed in.
        pricesize.setText("商品价格(" + xia + "~" + shang + ")");
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(price.getText().toString().trim())) {
                    showToast("请输入赠品价格");
                    return;
                }
                try {
                    double zpyz = Double.valueOf(price.getText().toString().trim());
                    double zpxz = Double.valueOf(xia);
                    double zpsz = Double.valueOf(shang);
                    // The inclusive check accepts the bounds: with a range of 1~5, 5 is sent and
                    // 5.01 is refused.
                    if (!(zpyz > zpsz || zpyz < zpxz)) {
                        addToShopCar(id, goods_num, zpyz, promid, type, 1, goods_id);
                        dialog.dismiss();
                    } else {
                        showToast("请输入区间内的价格");
                    }
                } catch (Exception e) {
                    showToast("价格解析失败,请联系工作人员");
                    dialog.dismiss();
                }

            }
        });

    }

    /**
     * Opens the edit dialog for one cart line. It first collects the line's full-gift, pure-gift
     * and flash-sale policies into activeBeans, pre-selecting the one whose id equals the line's
     * prom_id. The dialog's handlers then keep sprotype, promid, virtual_num and zhixingb in step
     * with the user's choice until confirm validates them and calls addToShopCar with edit type 0.
     */
    private void showAddPop(final int position, String customer_price, String goods_price) {
        virtual_num = 0;
        ShopingCarBean.ResultBean.DataBean dataBean = shopingCarListAdapter.getData().get(position);
        activeBeans.clear();
        int shopingtype = dataBean.getProm_type();
        int currentPromId = dataBean.getProm_id();
        List<ShopingCarBean.ResultBean.DataBean.FullgiftBean> fullgiftbeans = dataBean.getFullgift();
        if (fullgiftbeans != null && fullgiftbeans.size() > 0) {
            for (ShopingCarBean.ResultBean.DataBean.FullgiftBean fullgiftBean : fullgiftbeans) {
                ActiveBean activeBean = new ActiveBean();
                activeBean.setActiveType(fullgiftBean.getProm_type() + "");
                activeBean.setSelect(currentPromId == fullgiftBean.getId());
                activeBean.setProm_type(fullgiftBean.getProm_type());
                activeBean.setVirtual_num(fullgiftBean.getVirtual_num());
                activeBean.setIntro(fullgiftBean.getIntro());
                activeBean.setStarttime(fullgiftBean.getStarttime());
                activeBean.setEndtime(fullgiftBean.getEndtime());
                activeBean.setId(fullgiftBean.getId());
                activeBean.setTitle(fullgiftBean.getTitle());
                activeBeans.add(activeBean);
                if (currentPromId == fullgiftBean.getId()) {
                    // The threshold starts as that of the policy already applied, so confirm
                    // checks the quantity against it unless the user picks another policy.
                    virtual_num = fullgiftBean.getVirtual_num();
                }
            }
        }
        List<ShopingCarBean.ResultBean.DataBean.PuregiftBean> puregiftBeans = dataBean.getPuregift();
        if (puregiftBeans != null && puregiftBeans.size() > 0) {
            for (ShopingCarBean.ResultBean.DataBean.PuregiftBean puregiftBean : puregiftBeans) {
                ActiveBean activeBean = new ActiveBean();
                activeBean.setActiveType(puregiftBean.getProm_type() + "");
                activeBean.setSelect(currentPromId == puregiftBean.getId());
                activeBean.setProm_type(puregiftBean.getProm_type());
                activeBean.setStarttime(puregiftBean.getStarttime());
                activeBean.setEndtime(puregiftBean.getEndtime());
                activeBean.setId(puregiftBean.getId());
                activeBean.setTitle(puregiftBean.getTitle());
                activeBeans.add(activeBean);
            }
        }

        List<ShopingCarBean.ResultBean.DataBean.ActivityBean> activityBeans = dataBean.getActivity();
        double miaoshajia = 0;
        if (activityBeans != null && activityBeans.size() > 0) {
            for (ShopingCarBean.ResultBean.DataBean.ActivityBean activity : activityBeans) {
                ActiveBean activeBean = new ActiveBean();
                activeBean.setActiveType("1");
                activeBean.setSelect(currentPromId == activity.getId());
                activeBean.setMiaoshajia(activity.getMiaoshajia());
                activeBean.setDescription(activity.getDescription());
                // Each activity overwrites this, so with several activities the initial price
                // below uses the last one's flash-sale price.
                miaoshajia = activity.getMiaoshajia();
                activeBean.setProm_type(1);
                activeBean.setStarttime(activity.getStarttime());
                activeBean.setEndtime(activity.getEndtime());
                activeBean.setId(activity.getId());
                activeBean.setTitle(activity.getTitle());
                activeBeans.add(activeBean);
            }
        }
        zhixingb = false;
        View view = View.inflate(getActivity(), R.layout.add_pop, null);
        final Dialog dialog = new Dialog(getActivity(), R.style.dialog);
        dialog.show();
        Display d = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        int width = d.getWidth();
        dialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        EditText selectNum = view.findViewById(R.id.et_total);
        EditText customer_price2 = view.findViewById(R.id.customer_price);
        String type = App.sp.getString("type", "");
        LinearLayout pop_jiagell = view.findViewById(R.id.pop_jiagell);
        View kongbai = view.findViewById(R.id.kongbai);
        kongbai.setBackgroundColor(Color.parseColor("#80000000"));
        kongbai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Only type "1" accounts see the price entry row.
        if (!"1".equals(type)) {
            pop_jiagell.setVisibility(View.GONE);
        }
        selectNum.setText("" + dataBean.getGoods_num());
        ImageView select_all_not = view.findViewById(R.id.select_all_not);
        // A line with no promotion (type 0) starts with "no policy" ticked and zhixingb set, so
        // confirm does not ask for a policy.
        if (shopingtype != 0) {
            isCanJiaZhengce = false;
            select_all_not.setImageResource(R.mipmap.pharmacy_quan);
        } else {
            isCanJiaZhengce = true;
            select_all_not.setImageResource(R.mipmap.pharmacy_quan3);
            zhixingb = true;
            sprotype = "0";
        }
        String id = dataBean.getId() + "";
        promid = dataBean.getProm_id();
        // Overwrites the "0" set just above; for a type 0 line the value is the same.
        sprotype = dataBean.getProm_type() + "";
        RelativeLayout relativeLayout = view.findViewById(R.id.select_all_rl);
        TextView product_price = view.findViewById(R.id.product_price);
        // Package lines (type 6) hide the policy list, and confirm skips the policy check for
        // them.
        if (shopingtype == 6) {
            view.findViewById(R.id.pop_zcll).setVisibility(View.GONE);
            view.findViewById(R.id.pop_zctv).setVisibility(View.GONE);
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
        }
        // Toggles "no policy". Ticking it clears every policy choice, resets promid and the
        // full-gift threshold to 0 and restores the base price. Unticking it restores the line's
        // original type in sprotype and clears zhixingb, so a policy must then be picked before
        // confirm passes.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCanJiaZhengce) {
                    select_all_not.setImageResource(R.mipmap.pharmacy_quan3);
                    isCanJiaZhengce = true;
                    zhixingb = true;
                    sprotype = "0";
                    virtual_num = 0;
                    promid = 0;
                    for (ActiveBean activeBean : activeBeans) {
                        activeBean.setSelect(false);
                    }
                    if ("1".equals(type)) {
                        product_price.setText(" " + dataBean.getGoods_price());
                        customer_price2.setText(dataBean.getGoods_price() + "");
                    } else {
                        product_price.setText(" " + dataBean.getCustomer_price());
                        customer_price2.setText(dataBean.getCustomer_price() + "");
                    }
                    zhengCeAdapter.setNewData(activeBeans);
                } else {
                    select_all_not.setImageResource(R.mipmap.pharmacy_quan);
                    sprotype = shopingtype + "";
                    isCanJiaZhengce = false;
                    for (ActiveBean activeBean : activeBeans) {
                        activeBean.setSelect(false);
                    }
                    zhengCeAdapter.setNewData(activeBeans);
                    zhixingb = false;
                }


            }
        });

        ImageButton btnMinus = view.findViewById(R.id.btn_minus);
        ImageButton btnPlus = view.findViewById(R.id.btn_plus);
        RecyclerView zhengce_rc = view.findViewById(R.id.zhengce_rc);
        zhengce_rc.setLayoutManager(new LinearLayoutManager(getActivity()));
        zhengCeAdapter = new ZhengCeAdapter(R.layout.item_zhengce, activeBeans);
        zhengce_rc.setAdapter(zhengCeAdapter);
        // Makes the tapped policy the only selected one. The loop deselects every entry; policy
        // fields and the unticked box are set only in its else branch, so they update only when at
        // least one entry was unselected before the tap. The price shown then becomes the
        // flash-sale price for a type 1 policy and the base price otherwise, and the tapped
        // entry's threshold replaces virtual_num.
        zhengCeAdapter.setOnItemChildClickListener((adapter, v, tappedPosition) -> {
            for (ActiveBean activeBean : activeBeans) {
                if (activeBean.isSelect()) {
                    activeBean.setSelect(false);
                } else {
                    select_all_not.setImageResource(R.mipmap.pharmacy_quan);
                    sprotype = activeBeans.get(tappedPosition).getActiveType();
                    isCanJiaZhengce = false;
                    promid = activeBeans.get(tappedPosition).getId();
                    activeBean.setSelect(false);
                }
            }
            if (1 == activeBeans.get(tappedPosition).getProm_type()) {
                product_price.setText(" " + activeBeans.get(tappedPosition).getMiaoshajia());
                customer_price2.setText(activeBeans.get(tappedPosition).getMiaoshajia() + "");
            } else {
                if ("1".equals(type)) {
                    product_price.setText(" " + dataBean.getGoods_price());
                    customer_price2.setText(dataBean.getGoods_price() + "");
                } else {
                    product_price.setText(" " + dataBean.getCustomer_price());
                    customer_price2.setText(dataBean.getCustomer_price() + "");
                }
            }
            virtual_num = activeBeans.get(tappedPosition).getVirtual_num();
            activeBeans.get(tappedPosition).setSelect(true);
            zhengCeAdapter.setNewData(activeBeans);
        });
        ImageView productImg = view.findViewById(R.id.product_image);
        String pictureurl = dataBean.getPicurl();
        if (pictureurl != null) {
            GlideUtil.with(context, pictureurl, productImg);
        }
        TextView name = view.findViewById(R.id.product_name);
        name.setText(dataBean.getGoods_name());
        TextView changjia = view.findViewById(R.id.changjia);
        changjia.setText(dataBean.getSuppliers_name());
        TextView guige = view.findViewById(R.id.guige);
        guige.setText(dataBean.getGuige());
        if ("1".equals(type)) {
            product_price.setText(" " + goods_price);
            customer_price2.setText(goods_price + "");
        } else {
            if (1 == shopingtype) {
                if (miaoshajia > 0) {
                    product_price.setText(" " + miaoshajia);
                    customer_price2.setText(miaoshajia + "");
                } else {
                    product_price.setText(" " + customer_price);
                    customer_price2.setText(customer_price + "");
                }
            } else {
                product_price.setText(" " + customer_price);
                customer_price2.setText(customer_price + "");
            }

        }
        TextView kucun = view.findViewById(R.id.kucun);
        int kucunInt = dataBean.getKucun();
        String showKucun = "";
        // Stock is capped for display: 5000 shows ">3000", 120 shows "120", and 0 or less shows
        // "库存不足".
        if (kucunInt > 0) {
            if (kucunInt > 3000) {
                showKucun = ">3000";
            } else {
                showKucun = kucunInt + "";
            }
        } else {
            showKucun = "库存不足";
        }
        kucun.setText("库存:" + showKucun);
        TextView product_num = view.findViewById(R.id.product_num);
        product_num.setText("数量");
        customer_price2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same two-decimal limit as in the gift price dialog; "12.345" becomes "12.34".
                String temp = editable.toString().trim();
                Log.e("lalalala", temp);
                int posDot = temp.indexOf(".");
                if (posDot < 0) {
                    return;
                } else {
                    if (temp.length() - posDot - 1 > 2) {
                        editable.delete(posDot + 3, posDot + 4);
                    }
                }
            }
        });
        TextView product_price_qujian = view.findViewById(R.id.product_price_qujian);
        product_price_qujian.setText("价格(" + dataBean.getXia() + "-" + dataBean.getShang() + ")");
        // Decreases the quantity but never below 0; unparsable text is reset to "0".
        btnMinus.setOnClickListener(v -> {
            int num = 0;
            try {
                num = Integer.parseInt(selectNum.getText().toString());
            } catch (Exception e) {
                num = 0;
                selectNum.setText("0");
            }
            if (num - 1 < 0) {
                selectNum.setText("0");
            } else {
                num--;
                selectNum.setText("" + num);
            }

        });
        // Unparsable text becomes 0 before the increment, so "abc" turns into "1".
        btnPlus.setOnClickListener(v -> {
            int num = 0;
            try {
                num = Integer.parseInt(selectNum.getText().toString());
            } catch (Exception e) {
                num = 0;
                selectNum.setText("0");
            }
            num = num + 1;
            selectNum.setText("" + num);
        });
        View close = view.findViewById(R.id.close);
        close.setOnClickListener(v -> dialog.dismiss());
        Button del = view.findViewById(R.id.del);
        // Opens the policy detail screen with the current activeBeans list in a bundle under
        // "ARRAYLIST"; the edit dialog closes first.
        view.findViewById(R.id.detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(context, ZhengceDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ARRAYLIST", activeBeans);
                intent.putExtra("BUNDLE", bundle);
                startActivity(intent);
            }
        });

        del.setVisibility(View.VISIBLE);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int car_id = dataBean.getId();
                showDelete(car_id + "");
                dialog.dismiss();
            }
        });
        Button add = view.findViewById(R.id.add);
        add.setText("确定");


        // Checks run in this order: the quantity is not empty, then a policy is chosen (or "no
        // policy" is ticked, or the line is a package), then a full-gift quantity threshold, then
        // the price range for type "1" accounts. Only after all pass is the change sent.
        add.setOnClickListener(v -> {
            if (TextUtils.isEmpty(selectNum.getText().toString())) {
                ToastUtils.showToast(getActivity(), "数量不能为空");
                return;
            }

            boolean iszengpin = false;
            for (ActiveBean activeBean : activeBeans) {
                if (activeBean.isSelect()) {
                    iszengpin = true;
                }
            }
            if (!iszengpin) {
                if (!zhixingb) {
                    if (shopingtype != 6) {
                        ToastUtils.showToast(getActivity(), "请选择政策");
                        return;
                    }
                }

            }


            String num = selectNum.getText().toString().trim();
            int goodsnum = Integer.valueOf(num);
            // Full gift needs the quantity to reach the policy threshold: with virtual_num 10, a
            // quantity of 8 is refused and 10 passes.
            if ("2".equals(sprotype)) {
                if (TextUtils.isEmpty(num)) {
                    showToast("未达到单品满赠政策数量请调整后提交");
                    return;
                } else {
                    try {
                        if (virtual_num <= goodsnum) {

                        } else {
                            showToast("未达到单品满赠政策数量请调整后提交");
                            return;

                        }
                    } catch (Exception e) {
                        showToast("未达到单品满赠政策数量请调整后提交");
                        return;
                    }

                }

            }
            double goodspice = PublicStatics.getDoubleString(customer_price2.getText().toString());
            // Only type "1" accounts have a price range to respect; if either bound fails to
            // parse, the range check is skipped.
            if ("1".equals(type)) {
                try {
                    double xia = Double.valueOf(dataBean.getXia());
                    double shang = Double.valueOf(dataBean.getShang());
                    if (goodspice < xia || goodspice > shang) {
                        showToast("请填写范围内的价格");
                        return;
                    }
                } catch (Exception e) {
                }
            }
            addToShopCar(id, selectNum.getText().toString().trim(), goodspice, promid + "", sprotype, 0, "");
            dialog.dismiss();


        });

    }

    //修改购物车商品
    private void addToShopCar(String car_id, String goods_num, double money, String promid, String type, int editType, String goods_id) {
        // Rejects a price of zero or less; the negated comparison also catches NaN, since every
        // comparison with NaN is false.
        if (!(money > 0)) {
            showTcPop("金额错误,请重新修改");
            return;
        }
        String net = Config.XIUGAIGOUWUCHE;
        Map params = new HashMap<>();
        dialog.show();
        params.put("cart_id", car_id + "");
        params.put("goods_price", money + "");
        params.put("goods_num", goods_num);
        params.put("prom_id", promid);
        params.put("prom_type", type);
        // goods_id is sent only for gift price edits; line edits pass an empty string and leave it
        // out.
        if (!TextUtils.isEmpty(goods_id)) {
            params.put("goods_id", goods_id);
        }
        params.put("edit_type", editType + "");
        postHttpMessage(net, params, BaseBean.class, new RequestCallBack<BaseBean>() {
            @Override
            public void requestSuccess(BaseBean baseBean) {
                // Only status 1 triggers a reload; on failure the server message is shown both in
                // the HUD and as a toast, and the list is left unchanged.
                if (baseBean.getStatus() == 1) {
                    dialog.showSuccessWithStatus(baseBean.getMsg() + "", SVProgressHUD.SVProgressHUDMaskType.Black);
                    if (!refresh.isRefreshing()) {
                        refresh.autoRefresh();
                    }
                } else {
                    dialog.showErrorWithStatus(baseBean.getMsg() + "", SVProgressHUD.SVProgressHUDMaskType.Black);
                    showToast(baseBean.getMsg() + "");
                }
            }

            @Override
            public void requestError(int errorCode, String msg) {

            }
        });
    }

    //赠品选择
    @Override
    public void onClick(ShopingCarBean.ResultBean.DataBean.FullgiftBean.ZengpinBean zengpinBean, ShopingCarBean.ResultBean.DataBean dataBean) {
        // Called by the list adapter when a gift inside a full-gift line is tapped. It forwards
        // the gift's name, price and range together with the owning line's promotion type,
        // promotion id, cart id and quantity, so the edit keeps the line's current policy.
        showZengpinUpdate(zengpinBean.getGoods_name(), zengpinBean.getPrice(), zengpinBean.getShang(), zengpinBean.getXia(), dataBean.getProm_type() + "", dataBean.getProm_id() + "", dataBean.getId() + "", dataBean.getGoods_num() + "", zengpinBean.getGoods_id() + "");
    }


    @Override
    public int getContentView() {
        return R.layout.fragment_shoping_car;
    }

    @OnClick({R.id.right_onclick, R.id.newlist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_onclick:
                // The title button only switches the bottom bar between checkout and delete mode;
                // the selection and sums stay as they are.
                initDibuView();
                break;
            case R.id.newlist:
                String s = App.sp.getString("token", "");
                // Without a token the product list would not be usable, so the login screen opens
                // instead.
                if (TextUtils.isEmpty(s)) {
                    newActivity(LoginKtActivity.class);
                } else {
                    startActivity(new Intent(context, ProductListActivity.class));
                }
                break;
        }
    }

    /**
     * Redraws the bottom bar for the mode opposite to the one the flag records, then flips the
     * flag. With the flag true (checkout mode) it shows the red delete button, hides the middle
     * price block and the breakdown, and the flag becomes false. With the flag false it restores
     * checkout, shows the breakdown when the selected sum is positive, and the flag becomes true.
     */
    private void initDibuView() {
        if (isDibubianji) {
            fragment_car_commit.setText("删除");
            fragment_car_commit.setBackgroundColor(Color.RED);
            rlZhong.setVisibility(View.INVISIBLE);
            rightOnclick.setText("完成");

            fsLl.setVisibility(View.GONE);
        } else {
            fragment_car_commit.setText("去结算");
            fragment_car_commit.setBackgroundColor(Color.parseColor("#7596DD"));
            rlZhong.setVisibility(View.VISIBLE);
            rightOnclick.setText("编辑");

            if (orderMoney > 0) {
                if (!isDibubianji) {
                    fsLl.setVisibility(View.VISIBLE);
                }
            }
        }
        isDibubianji = !isDibubianji;

    }
}
