/*
 * Shows an account page with a user-name header, a logout or login button, three sales figures and
 * a four-column grid of twelve shortcuts. The token stored in App.sp decides the state. Without a
 * token, initResoure only wires the button to the login screen. With a token, it also fills the
 * grid. Every click handler checks the token again before acting. onResume reloads the figures
 * through postHttp each time the page shows. When the stored type is "1", a customer must be
 * chosen before any shortcut opens; otherwise a sticky selectCustomers event is posted instead.
 */
package com.tc.company.beiwa.view.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseFragment;
import com.tc.company.beiwa.net.bean.EventBean;
import com.tc.company.beiwa.net.bean.KeHuEntity;
import com.tc.company.beiwa.net.bean.MyYejiBean;
import com.tc.company.beiwa.net.bean.ShenfeEntity;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.utils.MapUtil;
import com.tc.company.beiwa.utils.PublicStatics;
import com.tc.company.beiwa.utils.ToastUtils;
import com.tc.company.beiwa.view.activity.ClientPaiHangActivity;
import com.tc.company.beiwa.view.activity.CompanyDataActivity;
import com.tc.company.beiwa.view.activity.HuiKuanGuanliActivity;
import com.tc.company.beiwa.view.activity.KeHuActivity;
import com.tc.company.beiwa.view.activity.MyFapiaoActivity;
import com.tc.company.beiwa.view.activity.MyOrderActivity;
import com.tc.company.beiwa.view.activity.MySettingActivity;
import com.tc.company.beiwa.view.activity.MyYejiActivity;
import com.tc.company.beiwa.view.activity.ProductPaiHangActivity;
import com.tc.company.beiwa.view.activity.ShouXinGuanliActivity;
import com.tc.company.beiwa.view.activity.XhiWuListActivity;
import com.tc.company.beiwa.view.activity.XiaShuYeActivity;
import com.tc.company.beiwa.view.activity.ZiJinOutDateActivity;
import com.tc.company.beiwa.view.activity.kiahujava.KaiHuActivity;
import com.tc.company.beiwa.view.activity.login.LoginKtActivity;
import com.tc.company.beiwa.view.adapter.MineOtherAdapter;
import com.tc.company.beiwa.view.adapter.SerachSelectDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineOtherFragment extends BaseFragment {


    Unbinder unbinder;
    @BindView(R.id.log_out)
    TextView logOut;
    @BindView(R.id.setting)
    ImageView setting;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.mine_other_rc)
    RecyclerView mineOtherRc;
    @BindView(R.id.detail)
    TextView detail;
    @BindView(R.id.detail_ll)
    LinearLayout detailLl;
    @BindView(R.id.my_call)
    LinearLayout myCall;
    @BindView(R.id.my_yeji1)
    TextView myYeji1;
    @BindView(R.id.my_yeji2)
    TextView myYeji2;
    @BindView(R.id.my_yeji3)
    TextView myYeji3;
    @BindView(R.id.my_jingli)
    TextView myJingli;
    @BindView(R.id.my_kehu)
    TextView myKehu;
    private MineOtherAdapter adapter;
    SerachSelectDialog searchselectdialog;
    //key为图片资源id  value图片名字
    List<Map<Integer, String>> list = new ArrayList<>();
    /**
     * Read once in initData. selectGuanli and selectCustomers branch on this cached copy, not on a
     * fresh read of App.sp.
     */
    private String type;
    /**
     * Set to false while a selectGuanli or selectCustomers request is out and back to true when it
     * succeeds. requestError leaves it false.
     */
    private boolean isselect = true;

    @Override
    public int getContentView() {

        return R.layout.fragment_mine_other;
    }

    @Override
    /*继承此方法*/
    public void initData() {
        super.initData();

        type = App.sp.getString("type", "");
        // The adapter must exist before initResoure, which attaches the item click listener and
        // the data to it.
        adapter = new MineOtherAdapter();
        initResoure();
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read at click time, so a session that ends after setup sends the
                // user to login instead of settings.
                if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
                    ToastUtils.showToast(getContext(), "请登录");
                    startActivity(new Intent(context, LoginKtActivity.class));
                    return;
                }
                startActivity(new Intent(context, MySettingActivity.class));
            }
        });




        //打电话
        myCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the same fixed number as the last grid shortcut, position 11.
                PublicStatics.diallPhone(getActivity(), "4000000000");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting on every resume refreshes the three figures after the user comes back from
        // any screen opened here.
        postHttp();
    }

    /**
     * Sends an empty parameter map to Config.MYYEJI. With no stored token nothing is sent, and the
     * figures keep their last text.
     */
    private void postHttp() {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(App.sp.getString("token", ""))) {
            postHttpMessage(Config.MYYEJI, map, MyYejiBean.class, new RequestCallBack<MyYejiBean>() {
                @Override
                public void requestSuccess(MyYejiBean bean) {
                    L_e("个人业绩", bean.toString() + "");
                    // Only status 1 with a non-null result updates the views; other replies and
                    // errors change nothing. For example, a last_month of 1200 is shown as "
                    // 1200", with a leading space.
                    if (bean.getStatus() == 1) {
                        if (bean.getResult() != null) {
                            myYeji1.setText(" " + bean.getResult().getLast_month() + "");
                            myYeji2.setText(" " + bean.getResult().getMonth() + "");
                            myYeji3.setText(" " + bean.getResult().getToday() + "");
                        }
                    }
                }

                @Override
                public void requestError(int code, String response) {
                }
            });
        }
    }


    /**
     * Builds the signed-in header and grid. It sets the button text, fills list with twelve
     * icon-label pairs, attaches the grid and logout click handlers, then binds the adapter to a
     * four-column grid.
     */
    private void initResoure() {
        // Without a token this returns right after setting the button text and making it open
        // login. The grid and the user name are left unset. This runs only from initData, so
        // logging in later fills the grid only when initData runs again.
        if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
            logOut.setText("登陆");
            logOut.setOnClickListener(v -> startActivity(new Intent(context, LoginKtActivity.class)));
            return;
        } else {
            logOut.setText("退出登陆");
        }
        // Clearing first keeps the list at twelve entries if initData runs again on the same
        // fragment instance.
        list.clear();
        // Each entry's index is its grid position, and the switch below maps that index to a
        // screen. Reordering these lines needs the same change in the switch.
        list.add(MapUtil.createSingeleMap(R.mipmap.xiashuyeji, "下属业绩"));
        list.add(MapUtil.createSingeleMap(R.mipmap.shangpinpaihang, "商品排行"));
        list.add(MapUtil.createSingeleMap(R.mipmap.kehupaihang, "客户排行"));
        list.add(MapUtil.createSingeleMap(R.mipmap.gongsishuju, "公司数据"));
        list.add(MapUtil.createSingeleMap(R.mipmap.zijibaojing, "资质到期预警"));
        list.add(MapUtil.createSingeleMap(R.mipmap.huikuanguanli, "回款管理"));
        list.add(MapUtil.createSingeleMap(R.mipmap.shangpinpaihang, "授信管理"));
        list.add(MapUtil.createSingeleMap(R.mipmap.pic_my_subscribe, "客户授信"));
        list.add(MapUtil.createSingeleMap(R.mipmap.shangpinpaihang, "我的订单"));
        list.add(MapUtil.createSingeleMap(R.mipmap.mine_fapiao2, "我的发票"));
        list.add(MapUtil.createSingeleMap(R.mipmap.mine_kaihu, "提交新资质"));
        list.add(MapUtil.createSingeleMap(R.mipmap.bbtab3, "客服电话"));
        adapter.setOnItemClickListener(((adapter, view, i) -> {
            // The token is checked again at tap time, because it can be cleared after the grid was
            // built.
            if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
                ToastUtils.showToast(getContext(), "请登录");
                startActivity(new Intent(context, LoginKtActivity.class));
                return;
            }
            // Type "1" accounts need a chosen customer. With no stored customerid, the tap posts a
            // request for customer selection and opens nothing.
            if (App.sp.getString("type", "").equals("1")) {
                // 判断客户有没有选择
                dialog.dismiss();
                if (TextUtils.isEmpty(App.sp.getString("customerid", ""))) {
                    // postSticky keeps the last event of this class, so a subscriber that
                    // registers after this call still receives it.
                    EventBus.getDefault().postSticky(new EventBean("selectCustomers", "", 0));
                    return;
                }
            }
            // Example: tapping the eighth tile, i = 7, opens ShouXinGuanliActivity with extra type
            // "1", the same screen as i = 6 but with the extra. An index outside 0 to 11 does
            // nothing.
            switch (i) {

                case 0:
                    startActivity(new Intent(getActivity(), XiaShuYeActivity.class));
                    break;
                case 1:

                    startActivity(new Intent(getActivity(), ProductPaiHangActivity.class));
                    break;
                case 2:
                    startActivity(new Intent(getActivity(), ClientPaiHangActivity.class));
                    break;
                case 3:
                    startActivity(new Intent(getActivity(), CompanyDataActivity.class));
                    break;
                case 4:
                    startActivity(new Intent(getActivity(), ZiJinOutDateActivity.class));
                    break;
                case 5:
                    startActivity(new Intent(getActivity(), HuiKuanGuanliActivity.class));
                    break;
                case 6:
                    startActivity(new Intent(getActivity(), ShouXinGuanliActivity.class));
                    break;
                case 7://客户授信
                    startActivity(new Intent(getActivity(), ShouXinGuanliActivity.class).putExtra("type", "1"));
                    break;
                case 8:
                    startActivity(new Intent(getActivity(), MyOrderActivity.class));
                    break;
                case 9:
                    startActivity(new Intent(getActivity(), MyFapiaoActivity.class));
                    break;
                case 10:
                    startActivity(new Intent(getActivity(), KaiHuActivity.class));
                    break;

                case 11:
                    PublicStatics.diallPhone(getActivity(), "4000000000");
                    break;
            }
        }));
        // Replaces any earlier listener on the button. When tapped with a token, it asks for
        // confirmation before logging out.
        logOut.setOnClickListener(v -> {
            if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
                ToastUtils.showToast(getContext(), "请登录");
                startActivity(new Intent(context, LoginKtActivity.class));
                return;
            }
            new AlertDialog.Builder(getActivity())
                    .setTitle("退出登陆")
                    .setMessage("是否退出当前登陆帐号?")
                    .setIcon(R.mipmap.ic_launcher)
                    .setPositiveButton("确定", new LogoutConfirmListener(this))
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel only closes the dialog and keeps the session.
                            dialog.dismiss();
                        }
                    }).create().show();
        });
        if (!TextUtils.isEmpty(App.sp.getString("token", ""))) {
            userName.setText(App.sp.getString("nickname", ""));
        } else {
            userName.setText("用户名");
        }
        // Four columns put the twelve shortcuts in three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        //设置布局管理器
        mineOtherRc.setLayoutManager(layoutManager);
        //设置adapter
        mineOtherRc.setAdapter(adapter);
        adapter.setNewData(list);
    }

    /**
     * ButterKnife routes all three ids here, but only detail_ll has a case, which opens
     * MyYejiActivity. Taps on my_kehu and my_jingli reach this method and do nothing.
     */
    @OnClick({R.id.detail_ll, R.id.my_kehu, R.id.my_jingli})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detail_ll:
                newActivity(MyYejiActivity.class);
                break;
        }
    }


    /**
     * Loads the list of positions from Config.ZHIWU, for type "1" only. With isclick true the
     * picker always opens. Otherwise the stored zhuwuname is kept if the server still lists it,
     * and the picker opens if it is empty or no longer listed.
     */
    private void selectGuanli(boolean isclick) {
        if (!"1".equals(type)) {
            return;
        }
        isselect = false;
        HashMap<String, String> map = new HashMap<>();
        postHttpMessage(Config.ZHIWU, map, ShenfeEntity.class, new RequestCallBack<ShenfeEntity>() {
            @Override
            public void requestSuccess(ShenfeEntity entity) {
                isselect = true;
                if (entity.getStatus() == 1) {
                    if (isclick) {
                        selectShenFen(entity.getResult());
                    } else {
                        String zhuwuname = App.sp.getString("zhuwuname", "");
                        if (TextUtils.isEmpty(zhuwuname)) {
                            selectShenFen(entity.getResult());
                            return;
                        }

                        // isOK ends false if any returned name equals the stored one. Example:
                        // stored "A" with names ["B", "A"] gives false, so the label shows "A" and
                        // no picker opens.
                        boolean isOK = true;
                        for (ShenfeEntity.ResultBean r : entity.getResult()) {
                            if (zhuwuname.equals(r.getName())) {
                                isOK = false;
                            }
                        }
                        // The stored name is no longer in the list, so the label and the stored
                        // value are both reset before the picker opens.
                        if (isOK) {
                            myJingli.setText("请选择");
                            App.sp.edit().putString("zhuwuname", "").apply();
                            selectShenFen(entity.getResult());
                        } else {
                            myJingli.setText(zhuwuname);
                        }
                    }
                }
                // Runs for any status, but not on requestError.
                dialog.dismiss();
            }

            @Override
            public void requestError(int code, String response) {

            }
        });
    }

    /**
     * 客户选择
     */
    private void selectCustomers(boolean isclick) {

        // Checks the stored customer against the server. Without a token it does nothing; without
        // a stored customer name it opens the picker at once.
        if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
            return;
        }
        //判断 客户名是否存在
        String customername = App.sp.getString("customername", "");
        if (TextUtils.isEmpty(customername)) {
            selectKeHu(null);
            return;
        }
        isselect = false;
        Map<String, String> map = new HashMap<>();
        String httpPath = "";
        // Type "1" searches at SELECTCUSTOMERS, limited to the stored position id. Type "2" uses
        // SELECTCUSTOMERSS without that id.
        if ("1".equals(type)) {
            map.put("shenfenid", App.sp.getString("zhuwuid", ""));
            httpPath = Config.SELECTCUSTOMERS;
        } else if ("2".equals(type)) {
            httpPath = Config.SELECTCUSTOMERSS;
        }
        map.put("keyword", customername);
        // Only the first page of matches is requested. The reply is used only to tell whether any
        // customer matches the stored name.
        map.put("page", "1");

        postHttpMessage(httpPath, map, KeHuEntity.class, new RequestCallBack<KeHuEntity>() {
            @Override
            public void requestSuccess(KeHuEntity entity) {
                isselect = true;
                if (entity.getStatus() == 1) {
                    List<KeHuEntity.ResultBean> result = entity.getResult();
                    // An empty reply means the stored customer was not found, so its id, user_id
                    // and name are cleared and the picker opens. When at least one match comes
                    // back, the stored values are kept.
                    if (result == null || result.size() <= 0) {
                        App.sp.edit().putString("customerid", "").apply();
                        App.sp.edit().putString("user_id", "").apply();
                        App.sp.edit().putString("customername", "").apply();


                        App.sp.edit().putString("classifyrefresh", "1").apply();
                        App.sp.edit().putString("allproductrefresh", "1").apply();
                        myKehu.setText("请选择客户");
                        selectKeHu(entity.getResult());
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void requestError(int code, String response) {

            }
        });
    }

    /**
     * Starts XhiWuListActivity for a result under request code 102.
     */
    public void selectShenFen(List<ShenfeEntity.ResultBean> newdatamore) {
        Intent intent = new Intent(context, XhiWuListActivity.class);

        startActivityForResult(intent, 102);
    }


    /**
     * 客户选择
     */
    public void selectKeHu(List<KeHuEntity.ResultBean> newdatamore) {
        // Starts KeHuActivity for a result under request code 99, distinct from the 102 used by
        // selectShenFen.
        Intent intent = new Intent(context, KeHuActivity.class);
        startActivityForResult(intent, 99);
    }

}
