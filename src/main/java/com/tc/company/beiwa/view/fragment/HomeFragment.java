/*
 * Builds the home screen from one cached home request: announcements, a banner carousel, a
 * flash-sale row or image, a brand row and a two-column product grid, and it also keeps a zhiwu
 * and a customer selection in App.sp. initData wires the click handlers, fills the header through
 * initUser and starts a pull-to-refresh, whose listener runs selectCustomers, selectGuanli and
 * postHttp. The pickers open through startActivityForResult, and onActivityResult writes the
 * chosen ids and names back into App.sp and raises the shared refresh flags. App.sp keys such as
 * token, type, user_id, customername and zhuwuname act as shared state, and the isselect field
 * blocks the pickers while a lookup is running.
 */
package com.tc.company.beiwa.view.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.db.CacheManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseFragment;
import com.tc.company.beiwa.net.AddShopingCat;
import com.tc.company.beiwa.net.bean.EventBean;
import com.tc.company.beiwa.net.bean.HomeInfoEntity;
import com.tc.company.beiwa.net.bean.KeHuEntity;
import com.tc.company.beiwa.net.bean.ProductDateBean;
import com.tc.company.beiwa.net.bean.ShenfeEntity;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.utils.GlideUtil;
import com.tc.company.beiwa.utils.HttpUtils;
import com.tc.company.beiwa.utils.PublicStatics;
import com.tc.company.beiwa.utils.ToastUtils;
import com.tc.company.beiwa.view.activity.CommonScanActivity;
import com.tc.company.beiwa.view.activity.GongGaoListActivity;
import com.tc.company.beiwa.view.activity.KeHuActivity;
import com.tc.company.beiwa.view.activity.MainActivity;
import com.tc.company.beiwa.view.activity.MarqueeView;
import com.tc.company.beiwa.view.activity.ProductListActivity;
import com.tc.company.beiwa.view.activity.SouSuoActivity;
import com.tc.company.beiwa.view.activity.TaoCanListActivity;
import com.tc.company.beiwa.view.activity.XhiWuListActivity;
import com.tc.company.beiwa.view.activity.login.LoginKtActivity;
import com.tc.company.beiwa.view.activity.shopping.ShoppingDetailActivity;
import com.tc.company.beiwa.view.adapter.AutoVerticalRollingRecycleAdapter;
import com.tc.company.beiwa.view.adapter.IsAqAdapter;
import com.tc.company.beiwa.view.adapter.PurpleAdapter;
import com.tc.company.beiwa.view.adapter.PurpleAdapter2;
import com.tc.company.beiwa.view.adapter.SerachSelectDialog;
import com.tc.company.beiwa.view.adapter.XlAdapter;
import com.tc.company.beiwa.widget.AddShoppingPopWin;
import com.tc.company.beiwa.widget.AutoVerticalRollRecyclerView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The dialog, context and helpers used below, such as postHttpMessage, showToast, newActivity and
 * L_e, are not declared here, so they come from BaseFragment.
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.search)
    LinearLayout search;
    @BindView(R.id.xl_rc)
    RecyclerView xl_rc;
    @BindView(R.id.brand_ad)
    ImageView brand_ad;
    /**
     * Created on the first home response that reaches the product grid and reused afterwards, so a
     * later refresh only swaps the data through setNewData.
     */
    XlAdapter xlAdapter;
    /**
     * Created lazily for the brand row the first time a non-empty brand list arrives, then reused
     * on later refreshes.
     */
    PurpleAdapter purpleAdapter;
    /**
     * Created lazily for the flash-sale row the first time miaosha items arrive, then reused on
     * later refreshes.
     */
    PurpleAdapter2 purpleAdapter2;
    @BindView(R.id.tv_buard_baokuan)
    TextView tv_buard_baokuan;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.tv_nick_address)
    TextView tv_nick_address;
    @BindView(R.id.tv_detail_rt)
    TextView tvDetailRt;
    @BindView(R.id.tv_more_product)
    TextView tvMoreProduct;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.rc_purple)
    MarqueeView rc_purple;
    @BindView(R.id.home_ll)
    LinearLayout homeLl;
    @BindView(R.id.home_taocao_title)
    RelativeLayout homeTaocaoTitle;
    @BindView(R.id.home_top_ll)
    LinearLayout homeTopLl;
    @BindView(R.id.rc_purple2)
    MarqueeView rc_purple2;
    //公告
    @BindView(R.id.gonggao_rc)
    AutoVerticalRollRecyclerView gonggao_rc;
    /**
     * Fed with the article list from each home response and attached to gonggao_rc in initData.
     */
    AutoVerticalRollingRecycleAdapter gongGaoAdapter;
    /**
     * Read once from prefs key "type" in initData, and compared against "1" and "2" to choose
     * branches. Before initData runs it is empty, and it is not re-read if the pref changes later.
     */
    private String type = "";
    /**
     * While false, the shenfen_rl and customer_rl taps show "加载中,请稍后" instead of opening a picker.
     * It is cleared before a lookup is sent and set again on success, by the refresh listener and
     * by postHttp.
     */
    private boolean isselect = true;
    @BindView(R.id.banner)
    MZBannerView banner;
    /**
     * Holds full image URLs (Config.HOST plus each picurl), cleared and refilled on every banner
     * response so that refreshes do not keep adding pages.
     */
    ArrayList<String> images = new ArrayList<>();
    /**
     * Filled in step with images, one name per banner entry.
     */
    ArrayList<String> titles = new ArrayList<>();
    @BindView(R.id.refresh_home)
    SmartRefreshLayout refresh_home;
    @BindView(R.id.search_gwc)
    RelativeLayout searchGwc;
    @BindView(R.id.homemiaoshall)
    RelativeLayout homemiaoshall;
    @BindView(R.id.layout_login)
    RelativeLayout layoutLogin;
    @BindView(R.id.home_taocao_mote)
    View home_taocao_mote;
    @BindView(R.id.home_scrollview)
    NestedScrollView homeScrollview;
    @BindView(R.id.denglu_ll)
    LinearLayout dengluLl;
    @BindView(R.id.shenfen_rl)
    LinearLayout shenfen_rl;
    @BindView(R.id.customer_rl)
    LinearLayout customer_rl;
    RelativeLayout jiantou_kehu;
    @BindView(R.id.pinpaititle)
    RelativeLayout pinpaititle;
    @BindView(R.id.bwhc_iv)
    ImageView bwhc_iv;
    SerachSelectDialog searchselectdialog;
    @BindView(R.id.homet3)
    ImageView homet3;
    @BindView(R.id.homet4)
    ImageView homet4;
    /**
     * Built once in showAddpop and kept, so each later add-to-cart tap only rebinds the product
     * and callbacks.
     */
    protected AddShoppingPopWin popWin;

    /**
     * Applies only when type is "1" and posts Config.ZHIWU with no parameters. With is_onclick
     * true, a status-1 reply always opens the zhiwu picker. Otherwise the stored zhuwuname is
     * checked against the returned names: an empty name or a name that is not in the list opens
     * the picker, and a match just shows that name. Example: stored "A", result names [A, B] gives
     * isright false, so tv_nick shows "A".
     */
    private void selectGuanli(boolean is_onclick) {
        if (!"1".equals(type)) {
            return;
        }
        // Blocks the pickers until this reply arrives.
        isselect = false;
        Map<String, String> map = new HashMap<>();
        postHttpMessage(Config.ZHIWU, map, ShenfeEntity.class, new RequestCallBack<ShenfeEntity>() {
            @Override
            public void requestSuccess(ShenfeEntity entity) {
                isselect = true;
                // Replies with any other status skip all of the selection logic, but the dialog is
                // still dismissed below.
                if (entity.getStatus() == 1) {
                    if (is_onclick) {
                        selectShenFen(entity.getResult());
                    } else {
                        String zhuwuname = App.sp.getString("zhuwuname", "");
                        if (TextUtils.isEmpty(zhuwuname)) {
                            selectShenFen(entity.getResult());
                            return;
                        } else {
                            // Stays true only when no returned entry has a name equal to
                            // zhuwuname. The loop scans the whole list without breaking, so a
                            // match anywhere clears it.
                            boolean isright = true;
                            for (ShenfeEntity.ResultBean entitys : entity.getResult()
                            ) {
                                if (zhuwuname.equals(entitys.getName())) {
                                    isright = false;
                                }
                            }

                            // The stored zhiwu is no longer offered, so the saved name is erased
                            // and the label reset before the picker asks again.
                            if (isright) {
                                tv_nick.setText("请选择");
                                App.sp.edit().putString("zhuwuname", "").apply();
                                selectShenFen(entity.getResult());
                            } else {
                                tv_nick.setText(zhuwuname);
                            }
                        }
                    }

                }
                // Runs for every successful reply, whatever its status.
                dialog.dismiss();

            }

            @Override
            public void requestError(int errorCode, String msg) {

            }
        });

    }

    /**
     * Needs a token. With no stored customername it opens the customer picker straight away and
     * sends no request. Otherwise it searches page 1 for the stored name, to check that the
     * customer still exists.
     */
    private void selectCustomers(boolean is_onclick) {
        if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
            return;
        }
        // The stored display name doubles as the search keyword, so a renamed customer no longer
        // matches.
        String customername = App.sp.getString("customername", "");
        if (TextUtils.isEmpty(customername)) {
            selectKeHu(null);
        } else {
            // Blocks the pickers until the search reply arrives.
            isselect = false;
            Map<String, String> map = new HashMap<>();
            String url = "";
            // Type "1" searches Config.SELECTCUSTOMERS scoped by the chosen zhiwu id sent as
            // shenfenid, while type "2" uses Config.SELECTCUSTOMERSS with no zhiwu.
            if ("1".equals(type)) {
                map.put("shenfenid", App.sp.getString("zhuwuid", ""));
                url = Config.SELECTCUSTOMERS;
            } else if ("2".equals(type)) {
                url = Config.SELECTCUSTOMERSS;
            }
            map.put("keyword", customername);
            map.put("page", "1");

            postHttpMessage(url, map, KeHuEntity.class, new RequestCallBack<KeHuEntity>() {
                @Override
                public void requestSuccess(KeHuEntity entity) {
                    isselect = true;
                    if (entity.getStatus() == 1) {
                        List<KeHuEntity.ResultBean> result = entity.getResult();

                        // Any hit leaves the current selection untouched. Only an empty or null
                        // result drops it.
                        if (result != null && result.size() > 0) {

                        } else {
                            // Clears every customer key and sets both refresh flags to "1", the
                            // same way onActivityResult does when the customer changes.
                            App.sp.edit().putString("customerid", "").apply();
                            App.sp.edit().putString("user_id", "").apply();
                            App.sp.edit().putString("customername", "").apply();
                            App.sp.edit().putString("classifyrefresh", "1").apply();
                            App.sp.edit().putString("allproductrefresh", "1").apply();
                            tv_nick_address.setText("请选择客户");
                            selectKeHu(entity.getResult());
                        }
                    }
                    // Runs for every successful reply, whatever its status.
                    dialog.dismiss();

                }

                @Override
                public void requestError(int errorCode, String msg) {

                }
            });
        }

    }

    /**
     * Single instance reused by showTcPop, which checks it so that only one copy shows at a time.
     */
    Dialog tcdialog;

    /**
     * Handles three request codes. 888 with result 100 is the scanner, whose text is shown as a
     * toast. 101 with result 102 is the zhiwu picker. 99 with result 100 is the customer picker. A
     * null data Intent returns first, so a cancelled picker changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // The scanner passes its text in the extras under "result".
        if (requestCode == 888 && resultCode == 100) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("result");
            ToastUtils.showToast(getActivity(), result);
        }

        if (requestCode == 101 && resultCode == 102) {
            // A new zhiwu also clears the stored customer, because the type "1" customer search is
            // scoped by zhuwuid.
            ShenfeEntity.ResultBean zhiwubean = (ShenfeEntity.ResultBean) data.getSerializableExtra("zhiwubean");
            if (zhiwubean != null) {
                String name = zhiwubean.getName();
                int id = zhiwubean.getId();
                String city = zhiwubean.getCity();
                tv_nick.setText(name);
                App.sp.edit().putString("zhuwuname", name).apply();
                App.sp.edit().putString("zhuwuadress", city).apply();
                // Stored as text, for example id 12 becomes "12". customer_rl compares this value
                // against "-1".
                App.sp.edit().putString("zhuwuid", id + "").apply();
                // Static flag shared across the app, set to 1 whenever the selection changes.
                Config.REFRESHSHOOPINGFRAGMENT = 1;
                //代表更换了之后要查询新的信息
                App.sp.edit().putString("user_id", "").apply();
                // The address, name and ids of the old customer are erased so that no screen pairs
                // them with the new zhiwu.
                App.sp.edit().putString("customeradress", "").apply();//收货地址
                App.sp.edit().putString("customername", "").apply();
                App.sp.edit().putString("customerid", "").apply();
                App.sp.edit().putString("classifyrefresh", "1").apply();
                App.sp.edit().putString("allproductrefresh", "1").apply();
                tv_nick_address.setText("");
            }
        }


        if (requestCode == 99 && resultCode == 100) {
            // The chosen customer arrives as a Serializable extra under "kehubean". Its user_id is
            // stored under both customerid and user_id.
            KeHuEntity.ResultBean kehubean = (KeHuEntity.ResultBean) data.getSerializableExtra("kehubean");
            if (kehubean != null) {

                String nickname = kehubean.getNickname();
                int user_id = kehubean.getUser_id();
                tv_nick_address.setText(nickname);
                Config.REFRESHSHOOPINGFRAGMENT = 1;
                String address = kehubean.getAddress();

                // String concatenation turns a null address into the text "null" rather than
                // leaving the key empty.
                App.sp.edit().putString("customeradress", address + "").apply();
                App.sp.edit().putString("customerid", user_id + "").apply();
                App.sp.edit().putString("user_id", user_id + "").apply();

                App.sp.edit().putString("customername", nickname + "").apply();

                //客户改变之后本地策略组要做完改变
                String is_gq = kehubean.getIs_gq();
                // Content is a "-"-separated list that showIsGq splits into rows.
                String content = kehubean.getContent();
                // Any is_gq other than "1", including null, opens the dialog at once.
                if (!"1".equals(is_gq)) {
                    showIsGq(nickname + "", content);
                }

                // initUser reads this key again on later header refreshes and shows the dialog
                // once more when it is non-empty and not "1". A null value is stored as "null",
                // which counts as non-empty.
                App.sp.edit().putString("isgq", is_gq + "").apply();

                App.sp.edit().putString("isgqcontent", content + "").apply();

                // Both flags are set to "1" because the customer changed.
                App.sp.edit().putString("classifyrefresh", "1").apply();
                App.sp.edit().putString("allproductrefresh", "1").apply();

                // Reloads the home data so that it matches the newly chosen customer.
                postHttp();
            }
        }
    }

    /**
     * Shows a dialog titled with the customer name, with one row per "-"-separated part of
     * content. Example: "a-b-c" gives three rows. With empty content no adapter is set and the
     * list stays blank. Each call builds a new dialog, and only its close button dismisses it.
     */
    private void showIsGq(String customername, String content) {
        SerachSelectDialog searchselectdialog = new SerachSelectDialog(getActivity(), R.style.selectDialog);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_home_isgq, null);
        ListView listView = view.findViewById(R.id.listviewgq);
        TextView titlename = view.findViewById(R.id.tv_dialog_select_titlegq);
        titlename.setText(customername);
        if (!TextUtils.isEmpty(content)) {
            String[] split = content.split("-");
            IsAqAdapter adapter = new IsAqAdapter(getActivity(), split);
            listView.setAdapter(adapter);
        }

        // MATCH_PARENT width with WRAP_CONTENT height lets the dialog grow with the number of
        // rows.
        searchselectdialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.findViewById(R.id.imb_dialog_select_closegq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchselectdialog.dismiss();
            }
        });
        searchselectdialog.show();
    }


    /**
     * Like selectShenFen, it ignores its argument and opens the customer picker with code 99,
     * whose result onActivityResult stores.
     */
    public void selectKeHu(List<KeHuEntity.ResultBean> result) {
        startActivityForResult(new Intent(context, KeHuActivity.class), 99);
    }


    /**
     * The list argument is not read. This always opens the zhiwu picker with request code 101,
     * which onActivityResult handles.
     */
    public void selectShenFen(List<ShenfeEntity.ResultBean> result) {
        startActivityForResult(new Intent(context, XhiWuListActivity.class), 101);
    }

    /**
     * Removes this fragment from the default EventBus, so onEvent stops receiving posts once the
     * view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_home;
    }

    /**
     * Wires the whole screen and then starts the first load. The order matters: type must be read
     * before the click handlers and initUser use it, and initUser runs before autoRefresh so that
     * the stored names show while the request is running.
     */
    @Override
    public void initData() {
        super.initData();
        // Keeps the pickers blocked until the first refresh has started.
        isselect = false;
        Window window = getActivity().getWindow();
        // The window is neither resized nor panned when the keyboard opens, so the home layout
        // stays in place.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        type = App.sp.getString("type", "");
        if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
            // Logged-out users see the login strip, and the header with zhiwu and customer is
            // hidden.
            dengluLl.setVisibility(View.VISIBLE);
            homeTopLl.setVisibility(View.GONE);
        } else {
            dengluLl.setVisibility(View.GONE);
            homeTopLl.setVisibility(View.VISIBLE);
        }

        banner.setIndicatorAlign(MZBannerView.IndicatorAlign.CENTER);
        // The carousel moves to the next page every 3000 ms.
        banner.setDelayedTime(3000);
        banner.setIndicatorVisible(true);
        banner.setIndicatorRes(R.drawable.banner_up, R.drawable.banner_p);

        // Without a token this goes to login. Type "1" users with no customer get a sticky
        // "selectCustomers" EventBean, which onEvent turns into opening the customer picker. Every
        // other logged-in case opens search directly.
        search.setOnClickListener(v -> {
            if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
                showToast("请登录");
                newActivity(LoginKtActivity.class);
            } else {
                if (App.sp.getString("type", "").equals("1")) {
                    dialog.dismiss();
                    if (TextUtils.isEmpty(App.sp.getString("customerid", ""))) {
                        EventBus.getDefault().postSticky(new EventBean("selectCustomers", "", 0));
                    } else {
                        newActivity(SouSuoActivity.class);
                    }
                } else {
                    newActivity(SouSuoActivity.class);
                }
            }
        });
        refresh_home.setVisibility(View.VISIBLE);
        // Each pull runs the customer check, the zhiwu check and the home load. postHttp skips its
        // own autoRefresh because the layout is already refreshing, so it does not trigger this
        // listener again.
        refresh_home.setOnRefreshListener((RefreshLayout refreshLayout) -> {
                    selectCustomers(false);
                    selectGuanli(false);
                    postHttp();

                    // Set right after the three requests are sent, without waiting for their
                    // replies.
                    isselect = true;

                }
        );

        // Same login and customer gate as tv_buard_baokuan. The miaoshatype extra of 1 is the only
        // difference in what is launched.
        tvMoreProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(App.sp.getString("token", ""))) {
                    if (App.sp.getString("type", "").equals("1")) {
                        if (TextUtils.isEmpty(App.sp.getString("user_id", ""))) {
                            ToastUtils.showToast(getContext(), "请选择客户");
                            startActivity(new Intent(context, KeHuActivity.class));
                            return;
                        }
                    }
                    Intent intent = new Intent(getActivity(), ProductListActivity.class);
                    intent.putExtra("miaoshatype", 1);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginKtActivity.class));
                }

            }
        });
        //套餐
        home_taocao_mote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TaoCanListActivity.class));
            }
        });
        // Logged-out users go to login. Type "1" users without a user_id are sent to the customer
        // list; otherwise the product list opens.
        tv_buard_baokuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(App.sp.getString("token", ""))) {
                    if (App.sp.getString("type", "").equals("1")) {
                        if (TextUtils.isEmpty(App.sp.getString("user_id", ""))) {
                            ToastUtils.showToast(getContext(), "请选择客户");
                            startActivity(new Intent(context, KeHuActivity.class));
                            return;
                        }
                    }
                    startActivity(new Intent(getActivity(), ProductListActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginKtActivity.class));
                }

            }
        });

        // The flash-sale image uses the same gate and target as tv_buard_baokuan.
        bwhc_iv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(App.sp.getString("token", ""))) {

                if (App.sp.getString("type", "").equals("1")) {
                    if (TextUtils.isEmpty(App.sp.getString("user_id", ""))) {
                        ToastUtils.showToast(getContext(), "请选择客户");
                        startActivity(new Intent(context, KeHuActivity.class));
                        return;
                    }
                }
                startActivity(new Intent(getActivity(), ProductListActivity.class));
            } else {
                startActivity(new Intent(getActivity(), LoginKtActivity.class));
            }
        });
        //消息
        message.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(App.sp.getString("token", ""))) {
                MainActivity activity = (MainActivity) getActivity();
            } else {
                startActivity(new Intent(getActivity(), LoginKtActivity.class));
            }
        });

        // Only type "1" users can pick a zhiwu. isNotFastClick(2000) ignores repeat taps within 2
        // seconds, and the isselect check waits for a running lookup.
        shenfen_rl.setOnClickListener(v -> {
            if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
                ToastUtils.showToast(getActivity(), "请登录");
                startActivity(new Intent(context, LoginKtActivity.class));
            } else {
                if ("1".equals(type)) {
                    if (PublicStatics.isNotFastClick(2000)) {
                        if (!isselect) {
                            showToast("加载中,请稍后");
                            return;
                        }
                        startActivityForResult(new Intent(context, XhiWuListActivity.class), 101);
                    }
                }
            }
        });

        // Type "1" users may pick a customer only when zhuwuid is not "-1", while type "2" users
        // need no zhiwu. The remaining branches only dismiss the dialog. Both picker launches use
        // code 99, so the choice is stored in onActivityResult.
        customer_rl.setOnClickListener(v -> {
            if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
                ToastUtils.showToast(getActivity(), "请登录");
                startActivity(new Intent(context, LoginKtActivity.class));
            } else {
                if ("1".equals(type)) {
                    if (!App.sp.getString("zhuwuid", "").equals("-1")) {
                        if (PublicStatics.isNotFastClick(2000)) {
                            if (!isselect) {
                                showToast("加载中,请稍后");
                                return;
                            }
                            startActivityForResult(new Intent(context, KeHuActivity.class), 99);
                        }
                    } else {
                        dialog.dismiss();
                    }
                } else if ("2".equals(type)) {
                    if (PublicStatics.isNotFastClick(2000)) {
                        if (!isselect) {
                            showToast("加载中,请稍后");
                            return;
                        }
                        startActivityForResult(new Intent(context, KeHuActivity.class), 99);
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });

        homet3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner opens only when camera permission is granted. Otherwise it is
                // requested with code 0 and the tap ends there.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 0);
                    return;
                } else {
                    Intent intent = new Intent(context, CommonScanActivity.class);
                    startActivityForResult(intent, 888);
                }
            }
        });
        // Posts the sticky String "vp" on the default EventBus. onEvent here only accepts
        // EventBean, so this class does not consume it.
        homet4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().postSticky("vp");
            }
        });
        // Horizontal scrolling is turned off so that the announcement list only moves vertically.
        gonggao_rc.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollHorizontally() {
                return false;//禁止左右滑动
            }

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        // Created empty here and filled by postHttp once articles arrive.
        gongGaoAdapter = new AutoVerticalRollingRecycleAdapter(context);
        gonggao_rc.setAdapter(gongGaoAdapter);

        // Logged-out taps go to login. Otherwise the sticky String "gwc" is posted, which onEvent
        // here does not take.
        searchGwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
                    newActivity(LoginKtActivity.class);
                    return;
                }
                EventBus.getDefault().postSticky("gwc");
            }
        });

        // Header text comes from prefs now, before any network reply.
        initUser();
        // autoRefresh fires the listener above, which performs the first load.
        if (refresh_home != null) {
            if (!refresh_home.isRefreshing()) {
                refresh_home.autoRefresh();
            }
        }

    }

    /**
     * Loads the home data and rebuilds each section. It can be called directly from
     * onActivityResult and from the add-to-cart callback, and also from the refresh listener.
     */
    private void postHttp() {
        // When not already refreshing, autoRefresh shows the pull-to-refresh animation, and
        // SmartRefreshLayout then calls the listener set in initData.
        if (refresh_home != null) {
            if (!refresh_home.isRefreshing()) {
                refresh_home.autoRefresh();
            }
        }
        // Logged-out requests carry the fixed user_id 27241, and logged-in requests send an empty
        // map.
        boolean islogin = false;
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(App.sp.getString("token", ""))) {
            islogin = true;

        } else {
            //未登录时传默认用户id
            params.put("user_id", "27241");
        }
        // Effectively final copy so the anonymous callback can read it.
        boolean finalIslogin = islogin;

        // The cache key includes the parameter map, so logged-out ("HOMEHTTP{user_id=27241}") and
        // logged-in ("HOMEHTTP{}") responses are cached apart. FIRST_CACHE_THEN_REQUEST lets OkGo
        // serve the cached copy before the network reply.
        HttpUtils.postHttpMessage("HOMEHTTP" + params.toString(), CacheMode.FIRST_CACHE_THEN_REQUEST, Config.HOMEINDEX, params, HomeInfoEntity.class, true, new RequestCallBack<HomeInfoEntity>() {


            @Override
            public void requestSuccess(HomeInfoEntity entity) {
                // The spinner stops first, so it stops even when a branch below returns early.
                if (refresh_home != null) {
                    refresh_home.finishRefresh();
                }
                // Status -2 shows the server message, wipes all prefs and the OkGo cache, and
                // restarts MainActivity as a new task with a cleared back stack.
                if (entity.getStatus() == -2) {
                    showToast("" + entity.getMsg());
                    //清除sp
                    SharedPreferences.Editor edit = App.sp.edit();
                    // commit writes synchronously, so the prefs are empty before MainActivity
                    // restarts.
                    edit.clear();
                    edit.commit();
                    //清除okgo缓存
                    CacheManager.getInstance().clear();

                    // NEW_TASK together with CLEAR_TASK drops every activity in the current task,
                    // including this fragment's host.
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return;
                }

                L_e("homefragment", entity.toString());
                // A successful load lifts the picker block.
                isselect = true;
                layoutLogin.setVisibility(View.GONE);
                homeScrollview.setVisibility(View.VISIBLE);
                // Any exception while reading the result, such as a null getResult on the is_lz
                // check, is caught below and shown as "加载失败".
                try {
                    // The minimum order amount is stored under order_price.
                    if (entity.getResult() != null) {
                        String start_amount = entity.getResult().getStart_amount();
                        App.sp.edit().putString("order_price", start_amount).apply();
                    }
                    if (finalIslogin) {
                        // For a logged-in user, an is_lz of "0" wipes the prefs and restarts
                        // MainActivity with the extra login set to "1".
                        if ("0".equals(entity.getResult().getIs_lz())) {
                            SharedPreferences.Editor edit = App.sp.edit();
                            edit.clear();
                            edit.commit();
                            CacheManager.getInstance().getAll();

                            Intent intent = new Intent(context, MainActivity.class);
                            intent.putExtra("login", "1");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            return;
                        }
                    }


                    //公告
                    List<HomeInfoEntity.ResultBean.ArticleBean> article = entity.getResult().getArticle();
                    // Articles are also handed to App.setArticle. The more link is wired only when
                    // at least one article exists.
                    if (article != null && article.size() > 0) {
                        App.setArticle(article);
                        gongGaoAdapter.setData(article);
                        tvDetailRt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                newActivity(new Intent(context, GongGaoListActivity.class));
                            }
                        });
                    }

                    //轮播图
                    List<HomeInfoEntity.ResultBean.BannerBean> banner = entity.getResult().getBanner();
                    // The carousel is hidden when the list is null or empty.
                    if (banner != null && banner.size() > 0) {
                        HomeFragment.this.banner.setVisibility(View.VISIBLE);
                        // Cleared first so that the pages from the last refresh do not stay.
                        images.clear();
                        titles.clear();
                        for (HomeInfoEntity.ResultBean.BannerBean bannerBean : banner) {
                            images.add(Config.HOST + bannerBean.getPicurl());
                            titles.add(bannerBean.getName());
                        }
                        //点击事件
                        HomeFragment.this.banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                            @Override
                            public void onPageClick(View view, int i) {
                                // The local list named banner shadows the field, which is why the
                                // view is reached as HomeFragment.this.banner. Taps need a login
                                // and, for type "1", a chosen customer.
                                if (isToken()) return;
                                //查询这条商品是否能够销售
                                String goods_ids = banner.get(i).getGoods_ids();
                                // Entries without goods_ids do nothing.
                                if (TextUtils.isEmpty(goods_ids)) {
                                    return;
                                }
                                // A type 1 entry opens the product detail only when cat_id is 1,
                                // and any other cat_id shows the out-of-range popup. Example: type
                                // 1 with cat_id 2 shows "该药品不在您的售卖范围". Any other type only shows a
                                // toast.
                                if (banner.get(i).getType() == 1) {
                                    //要跳转到product

                                    if (banner.get(i).getCat_id() == 1) {
                                        startActivity(new Intent(getActivity(), ShoppingDetailActivity.class).putExtra("id", goods_ids));

                                    } else {
                                        showTcPop("该药品不在您的售卖范围");
                                    }
                                } else {
                                    //要跳转到分类列表
                                    ToastUtils.showToast(getContext(), "去分类列表");
                                }
                            }
                        });
                        HomeFragment.this.banner.setPages(images, new MZHolderCreator<BannerViewHolder>() {
                            @Override
                            public BannerViewHolder createViewHolder() {
                                return new BannerViewHolder();
                            }
                        });
                        HomeFragment.this.banner.start();
                    } else {
                        HomeFragment.this.banner.setVisibility(View.GONE);
                    }

                    //今日抢<----->抢购
                    HomeInfoEntity.ResultBean.ActivityBean miaosha = entity.getResult().getActivity();
                    // The flash-sale section has three cases: a non-empty miaosha list shows the
                    // horizontal row and hides the image, a non-empty image URL loads the image
                    // and hides the row, and otherwise the whole section is hidden.
                    String miaoshaimgurl = entity.getResult().getMiaoshaimgurl();
                    if (miaosha != null && miaosha.getMiaosha() != null && miaosha.getMiaosha().size() > 0) {
                        List<HomeInfoEntity.ResultBean.ActivityBean.MiaoshaBean> miaosha1 = entity.getResult().getActivity().getMiaosha();
                        // The layout manager and click listener are set up once, together with the
                        // adapter.
                        if (purpleAdapter2 == null) {
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            rc_purple2.setLayoutManager(linearLayoutManager);
                            purpleAdapter2 = new PurpleAdapter2(R.layout.item_purple);
                            rc_purple2.setAdapter(purpleAdapter2);
                            purpleAdapter2.setOnItemClickListener((adapter, view, position) -> {
                                if (isToken()) return;
                                startActivity(new Intent(getActivity(), ShoppingDetailActivity.class).putExtra("id", "" + purpleAdapter2.getData().get(position).getGoods().getGoods_id()));
                            });
                        }
                        purpleAdapter2.setNewData(miaosha1);
                        bwhc_iv.setVisibility(View.GONE);
                        rc_purple2.setVisibility(View.VISIBLE);
                        homemiaoshall.setVisibility(View.VISIBLE);
                    } else if (!TextUtils.isEmpty(miaoshaimgurl)) {
                        GlideUtil.with(context, miaoshaimgurl, bwhc_iv);
                        homemiaoshall.setVisibility(View.VISIBLE);
                        rc_purple2.setVisibility(View.GONE);
                    } else {
                        bwhc_iv.setVisibility(View.GONE);
                        homemiaoshall.setVisibility(View.GONE);
                        rc_purple2.setVisibility(View.GONE);
                    }

                    //品牌推荐
                    HomeInfoEntity.ResultBean.BrandBean brand = entity.getResult().getBrand();
                    // A null brand hides the title, the ad image and the row.
                    if (brand != null) {
                        pinpaititle.setVisibility(View.VISIBLE);
                        GlideUtil.with(context, entity.getResult().getBrand().getPicurl(), brand_ad);
                        List<HomeInfoEntity.ResultBean.BrandBean.ListBean> list = brand.getList();
                        // Only the row is hidden when the brand has no items. The ad image stays.
                        if (list != null && list.size() > 0) {
                            rc_purple.setVisibility(View.VISIBLE);
                            List<HomeInfoEntity.ResultBean.BrandBean.ListBean> list1 = brand.getList();

                            // Removes null items in place. Walking backwards keeps the unvisited
                            // indices valid after each remove. Example: [a, null, null, b] checks
                            // index 3 (kept), 2 (removed), 1 (removed), 0 (kept) and leaves [a,
                            // b].
                            for (int i = list1.size() - 1; i >= 0; i--) {
                                if (list1.get(i) == null) list1.remove(i);
                            }
                            if (purpleAdapter == null) {
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                rc_purple.setLayoutManager(linearLayoutManager);
                                purpleAdapter = new PurpleAdapter(R.layout.item_purple2);
                                rc_purple.setAdapter(purpleAdapter);
                                purpleAdapter.setOnItemClickListener((adapter, view, position) -> {
                                    if (isToken()) return;
                                    startActivity(new Intent(getActivity(), ShoppingDetailActivity.class).putExtra("id", "" + purpleAdapter.getData().get(position).getGoods_id()));
                                });
                            }
                            purpleAdapter.setNewData(list1);
                        } else {
                            rc_purple.setVisibility(View.GONE);
                        }
                    } else {
                        rc_purple.setVisibility(View.GONE);
                        brand_ad.setVisibility(View.GONE);
                        pinpaititle.setVisibility(View.GONE);
                    }

                    //有选，<----->商品展示
                    if (xlAdapter == null) {
                        // Two columns, with both scroll directions turned off so that the grid
                        // lays out in full and the enclosing homeScrollview does the scrolling.
                        xl_rc.setLayoutManager(new GridLayoutManager(getActivity(), 2) {

                            @Override
                            public boolean canScrollHorizontally() {
                                return false;//禁止左右滑动
                            }

                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        xlAdapter = new XlAdapter(R.layout.item_xl_home);
                        xl_rc.setAdapter(xlAdapter);
                        xlAdapter.setOnItemClickListener((adapter, view, position) -> {
                            if (isToken()) return;
                            startActivity(new Intent(getActivity(), ShoppingDetailActivity.class).putExtra("id", "" + xlAdapter.getData().get(position).getGoods_id()));
                        });

                        // Only the gowuche child reacts, after the login and customer gate, and
                        // repeat taps within 2 seconds are ignored before the add-to-cart popup
                        // opens.
                        xlAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                            if (isToken()) return;
                            if (view.getId() == R.id.gowuche) {
                                if (PublicStatics.isNotFastClick(2000)) {
                                    //购物车加商品
                                    ProductDateBean item = xlAdapter.getData().get(position);
                                    showAddpop(item);
                                }
                            }
                        });
                    }
                    // Replaces the grid contents with the top list on every successful load.
                    xlAdapter.setNewData(entity.getResult().getTop());

                } catch (Exception e) {
                    showToast("加载失败");
                    if (refresh_home != null) {
                        refresh_home.finishRefresh();
                    }
                    L_e("homefragment", e.toString());
                }

            }


            // On failure only the spinner stops. Sections from the previous load stay on screen.
            @Override
            public void requestError(int errorCode, String msg) {
                if (refresh_home != null) {
                    refresh_home.finishRefresh();
                }
            }
        });
    }

    /**
     * Shows a full-screen notice with the given text. If the previous notice is still showing, the
     * call returns and nothing new appears.
     */
    private void showTcPop(String s) {
        if (tcdialog != null) {
            if (tcdialog.isShowing()) {
                return;
            }
        }
        View view = View.inflate(getActivity(), R.layout.dialog_tanchuang, null);

        // The dialog is rebuilt on each call and stored in tcdialog for the showing check above.
        tcdialog = new Dialog(getActivity(), R.style.dialog);

        tcdialog.show();
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        int width = defaultDisplay.getWidth();
        int height = defaultDisplay.getHeight();

        // Width and height are the full display size, so the content view covers the screen.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
        tcdialog.setContentView(view, layoutParams);
        TextView tanchuang_content = view.findViewById(R.id.tanchuang_content);
        TextView tanchuang_ok = view.findViewById(R.id.tanchuang_ok);
        tanchuang_ok.setText("返回首页");
        tanchuang_content.setText(s + "");

        // The button labelled "返回首页" only dismisses the dialog.
        view.findViewById(R.id.tanchuang_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tcdialog.dismiss();
            }
        });

    }

    /**
     * MZBannerView gets one holder per page from the MZHolderCreator in postHttp. Each page
     * receives one URL from images.
     */
    public class BannerViewHolder implements MZViewHolder<String> {
        private SimpleDraweeView mImageView;

        @Override
        public View createView(Context context) {
            // The image view is kept from createView so that onBind can set the image.
            View inflate = View.inflate(context, R.layout.banner_item_circle, null);
            mImageView = inflate.findViewById(R.id.banner_image);
            return inflate;
        }

        @Override
        public void onBind(Context context, int i, String resIds) {
            // SimpleDraweeView loads the full URL string built in postHttp.
            mImageView.setImageURI(resIds);
        }
    }

    /**
     * EventBus calls this for each EventBean posted while the fragment is registered.
     */
    public void onEvent(EventBean eventBean) {
        // A "homevp" event with index 0 refreshes the header. The sticky copy is then removed so
        // that it is not delivered again.
        if ("homevp".equals(eventBean.getKey()) && eventBean.getIndex() == 0) {
            initUser();
            EventBus.getDefault().removeStickyEvent(eventBean);
        }
        // Sent by the search tap when a type "1" user has no customer. The picker opens with code
        // 99, so the choice is stored in onActivityResult.
        if ("selectCustomers".equals(eventBean.getKey())) {
            startActivityForResult(new Intent(context, KeHuActivity.class), 99);
        }
    }

    /**
     * Fills the header from prefs. With no token it shows "游客". For type "2" the title is
     * representative, for type "1" it is zhuwuname. The is_gq dialog opens unless "isgq" is "1"
     * or not stored yet (no customer chosen).
     */
    private void initUser() {
        if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
            tv_nick.setText("游客");
            tv_nick_address.setText("");
        } else {
            // Uses the type field read in initData, so a header refresh from onEvent keeps the
            // type seen at that time.
            if (type.equals("2")) {
                String representative = App.sp.getString("representative", "");
                tv_nick.setText(representative);
                tv_nick_address.setText(App.sp.getString("customername", ""));
                String is_gq = App.sp.getString("isgq", "");
                String content = App.sp.getString("isgqcontent", "");
                // The dialog is titled from the "nickname" pref for type "2", while type "1" uses
                // customername.
                if (!"1".equals(is_gq) && !TextUtils.isEmpty(is_gq)) {
                    showIsGq(App.sp.getString("nickname", "") + "", content);
                }
            } else if (type.equals("1")) {
                String zhuwuname = App.sp.getString("zhuwuname", "");
                tv_nick.setText(zhuwuname);
                tv_nick_address.setText(App.sp.getString("customername", ""));
                String is_gq = App.sp.getString("isgq", "");
                String content = App.sp.getString("isgqcontent", "");
                if (!"1".equals(is_gq) && !TextUtils.isEmpty(is_gq)) {
                    showIsGq(App.sp.getString("customername", "") + "", content);
                }
            }
        }


    }

    /**
     * Opens the add-to-cart popup at the bottom of homeLl for one product. onstart shows the
     * loading dialog. success shows the returned text through showDialogText, with code 1 as the
     * success case, and reloads the home data for any other code. error closes the loading dialog
     * at once.
     */
    private void showAddpop(ProductDateBean productBean) {
        if (popWin == null) {

            popWin = new AddShoppingPopWin(getActivity());
            popWin.setFocusable(true);
            // Focusable with a non-null background, so the popup can be dismissed by outside
            // touches and Back on older platform versions.
            popWin.setBackgroundDrawable(new BitmapDrawable());
            popWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Rebinding on every call replaces the product and the callbacks from the previous tap.
        popWin.setDate(productBean, new AddShopingCat() {
            @Override
            public void onstart() {
                dialog.show();
            }

            @Override
            public void success(int code, String s) {

                showDialogText(1 == code, s);
                if (1 != code) {
                    postHttp();
                }
            }

            @Override
            public void error(String s) {
                dialog.dismissImmediately();
            }
        });
        popWin.showAtLocation(homeLl, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Returns true when the caller must stop. With no token it sends the user to login. For type
     * "1" with no user_id it opens the customer picker with code 99, so the choice is stored. It
     * returns false only when the user may go on.
     */
    private boolean isToken() {
        if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
            ToastUtils.showToast(getContext(), "请登录");
            startActivity(new Intent(context, LoginKtActivity.class));
            return true;
        }
        if (App.sp.getString("type", "").equals("1")) {
            if (TextUtils.isEmpty(App.sp.getString("user_id", ""))) {
                ToastUtils.showToast(getContext(), "请选择客户");
                startActivityForResult(new Intent(context, KeHuActivity.class), 99);
                return true;
            }
        }
        // Type "2" users and type "1" users who have a customer reach this point.
        return false;
    }
}
