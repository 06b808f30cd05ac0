/*
 * Shows the user's account page and routes its menu taps to order, setting, invoice, address and
 * other screens, or to logout from the personal-center row. Login state is read from the shared
 * preferences in App.sp: a non-empty "token" means signed in, "representative" gives the shown
 * name, and a "type" of "1" reveals the address row. Tapping the version row posts the installed
 * version code to the server. When the reply carries a download URL, that reply drives an update
 * dialog from the AllenVersionChecker library, and an is_update of 2 makes the update mandatory,
 * closing every activity if the user cancels.
 */
package com.tc.company.beiwa.view.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.CacheManager;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseDialog;
import com.tc.company.beiwa.base.BaseFragment;
import com.tc.company.beiwa.net.bean.MineFragmentEntity;
import com.tc.company.beiwa.net.bean.VersionBean;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.utils.ToastUtils;
import com.tc.company.beiwa.view.activity.DiZhiListActivity;
import com.tc.company.beiwa.view.activity.KeHuZiZhiListActivity;
import com.tc.company.beiwa.view.activity.MainActivity;
import com.tc.company.beiwa.view.activity.MyFapiaoActivity;
import com.tc.company.beiwa.view.activity.MyOrderActivity;
import com.tc.company.beiwa.view.activity.MySettingActivity;
import com.tc.company.beiwa.view.activity.MyUpdatePwdActivity;
import com.tc.company.beiwa.view.activity.My_KefuActivity;
import com.tc.company.beiwa.view.activity.login.LoginKtActivity;

import java.util.HashMap;
import java.util.Map;

public class MineFragment extends BaseFragment {

    @BindView(R.id.personal_center)
    TextView personalCenter;
    @BindView(R.id.setting)
    ImageView setting;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.all_order)
    LinearLayout allOrder;
    @BindView(R.id.wait_pay_num)
    TextView waitPayNum;
    @BindView(R.id.wait_receive_num)
    TextView waitReceiveNum;
    @BindView(R.id.mine1)
    LinearLayout mine1;
    @BindView(R.id.mine2)
    LinearLayout mine2;
    @BindView(R.id.mine3)
    LinearLayout mine3;
    @BindView(R.id.mine4)
    LinearLayout mine4;
    @BindView(R.id.mine_address)
    LinearLayout mineAddress;
    @BindView(R.id.mine_fapiao)
    LinearLayout mineFapiao;
    @BindView(R.id.mine_pwdpassword)
    LinearLayout minePwdpassword;
    @BindView(R.id.mine_zizhi)
    LinearLayout mine_Zizhi;
    @BindView(R.id.mine_updateversion)
    LinearLayout mineUpdateversion;
    @BindView(R.id.mine_kefu)
    LinearLayout mine_Kefu;
    @BindView(R.id.mine_versionnum)
    TextView mine_Versionnum;
    @BindView(R.id.mine_address_view)
    View mineAddressView;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are only valid
     * between those two calls.
     */
    Unbinder unbinder;
    /**
     * Update-check builder created by initVersion; it stays null until a version check finds an
     * update.
     */
    private DownloadBuilder builder;
    MineFragmentEntity datas;
    @Override
    public int getContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void initData() {
        super.initData();
        // Only ever turns the address row and its divider on; for any other type value they keep
        // the visibility the layout gives them.
        if ("1".equals(App.sp.getString("type", ""))) {
            mineAddress.setVisibility(View.VISIBLE);
            mineAddressView.setVisibility(View.VISIBLE);
        }
        // A signed-out user sees a fixed placeholder name instead of the stored representative.
        if (!TextUtils.isEmpty(App.sp.getString("token", ""))) {
            userName.setText(App.sp.getString("representative", ""));
        } else {
            userName.setText("用户名");
        }
        // If the package lookup fails, the version name is empty and the label ends right after
        // the V.
        mine_Versionnum.setText("当前版本 V" + getVersionName());
    }


    /**
     * One handler serves every listed row. Rows that need an account check the token first; if it
     * is missing, they send the user to login and return without opening the target screen.
     */
    @OnClick({R.id.all_order, R.id.mine1, R.id.mine2, R.id.mine3, R.id.mine4, R.id.setting, R.id.mine_address, R.id.mine_fapiao, R.id.mine_pwdpassword, R.id.mine_updateversion, R.id.mine_zizhi, R.id.mine_kefu, R.id.personal_center})
    public void onViewClicked(View view) {
        // Shared intent for the four order-status rows, each adding a "mine" extra of 1 to 4. For
        // example, tapping mine3 starts MyOrderActivity with mine=3, while all_order opens the
        // same screen without that extra.
        Intent intent = new Intent(getActivity(), MyOrderActivity.class);
        switch (view.getId()) {
            case R.id.personal_center:
                if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
                    ToastUtils.showToast(getContext(), "请登录");
                    startActivity(new Intent(context, LoginKtActivity.class));
                    return;
                }
                // When signed in, this row offers logout instead of opening a screen.
                new AlertDialog.Builder(getActivity())
                        .setTitle("退出登陆")
                        .setMessage("是否退出当前登陆帐号?")
                        .setIcon(R.mipmap.ic_launcher)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // commit() writes synchronously, so the token and all other stored
                                // preferences are gone before MainActivity restarts. The request
                                // cache is emptied and pending requests are cancelled so no
                                // earlier response lands in the new session.
                                SharedPreferences.Editor editor = App.sp.edit();
                                editor.clear();
                                editor.commit();
                                CacheManager.getInstance().clear();
                                OkGo.getInstance().cancelAll();
                                Intent intent = new Intent(context, MainActivity.class);
                                // NEW_TASK with CLEAR_TASK drops the whole back stack, so the user
                                // cannot navigate back into screens built for the old account.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        }).create().show();
                break;
            case R.id.all_order:
                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                break;
            case R.id.mine1:
                intent.putExtra("mine", 1);
                startActivity(intent);
                break;
            case R.id.mine2:
                intent.putExtra("mine", 2);
                startActivity(intent);
                break;
            case R.id.mine3:
                intent.putExtra("mine", 3);
                startActivity(intent);
                break;
            case R.id.mine4:
                intent.putExtra("mine", 4);
                startActivity(intent);
                break;
            case R.id.setting:
                if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
                    ToastUtils.showToast(getContext(), "请登录");
                    startActivity(new Intent(context, LoginKtActivity.class));
                    return;
                }
                startActivity(new Intent(context, MySettingActivity.class));
                break;
            // The address, service, password and qualification rows go through newActivity without
            // the token check used above.
            case R.id.mine_address://地址
                newActivity(DiZhiListActivity.class);
                break;
            case R.id.mine_fapiao:
                if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
                    ToastUtils.showToast(getContext(), "请登录");
                    startActivity(new Intent(context, LoginKtActivity.class));
                    return;
                }
                startActivity(new Intent(context, MyFapiaoActivity.class));
                break;
            case R.id.mine_kefu:// 客服
                newActivity(My_KefuActivity.class);
                break;
            case R.id.mine_pwdpassword://密码
                newActivity(MyUpdatePwdActivity.class);
                break;
            case R.id.mine_updateversion://版本升级
                postVersion();
                break;
            case R.id.mine_zizhi://资质
                newActivity(KeHuZiZhiListActivity.class);
                break;
        }
    }

    /**
     * Shows the progress dialog and sends the installed versionCode under the key "vorsion". On
     * status 1 with a non-null result and a non-empty URL, it hands the result to initVersion; any
     * other reply shows an up-to-date toast. A request error is ignored here.
     */
    private void postVersion() {
        dialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("vorsion", "" + getVersionCode());
        postHttpMessage(Config.APPLIST, map, VersionBean.class, new RequestCallBack<VersionBean>() {
            @Override
            public void requestSuccess(VersionBean datas) {
                if (1 == datas.getStatus() && datas.getResult()!=null && !TextUtils.isEmpty(datas.getResult().getUrl())) {
                    initVersion( datas.getResult());
                } else {
                    showToast("当前已是最新版本");
                }
            }

            @Override
            public void requestError(int code, String msg) {
            }
        });
    }

    /**
     * Returns the installed versionName as text, or an empty string if the package cannot be
     * looked up.
     */
    private String getVersionName() {
        String localVersion = "";
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            localVersion = ""+packageInfo.versionName;
        }catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        return localVersion;
    }

    /**
     * Same lookup as getVersionName but for versionCode, so a code of 12 gives "12"; this is the
     * value postVersion sends.
     */
    private String getVersionCode() {
        String localVersion = "";
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            localVersion = ""+packageInfo.versionCode;
        }catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        return localVersion;
    }
    /**
     * Copies the server's update info into the library's dialog data: the version name as title,
     * the URL for download, the content as body, and is_update converted to text as the status.
     */
    private UIData crateUIData(VersionBean.ResultBean appVersionDialog) {
        UIData uiData = UIData.create();

        uiData.setTitle(appVersionDialog.getVorsionname());
        uiData.setDownloadUrl(appVersionDialog.getUrl());
        uiData.setContent(appVersionDialog.getContent());
        uiData.setStatls(""+appVersionDialog.getIs_update());
        return uiData;
    }

    /**
     * The library's own request goes to a fixed URL and its response text is ignored. The success
     * callback returns dialog data built from the result that postVersion already received, so the
     * update shown comes from that result. A failure of that request does nothing.
     */
    private void initVersion(VersionBean.ResultBean appVersionDialog) {
        builder = AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestUrl("https://www.baidu.com")
                .setStatus(""+appVersionDialog.getIs_update())
                .request(new RequestVersionListener() {
                    @Override
                    public UIData onRequestVersionSuccess(String result) {

                        return crateUIData(appVersionDialog);
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {

                    }
                });
        // 强制更新
        if("2".equals(""+appVersionDialog.getIs_update())){
            // An is_update of 2 marks a forced update; the listener registered for it does nothing
            // itself.
            builder.setForceUpdateListener(() -> {/*强制更新时的监听器*/ });
        }
        builder.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {
                // Cancelling a forced update closes every activity, so the app cannot be used on
                // the old version.
                if("2".equals(""+appVersionDialog.getIs_update())){
                    App.finishAllActivity();
                }
            }
        });
        // Registered before executeMission starts the check, so this run uses the custom dialog.
        builder.setCustomVersionDialogListener(createCustomDialogOne());

        builder.executeMission(context);
    }

    /**
     * Builds the update dialog from the custom layout and puts into tv_msg the content text that
     * crateUIData set from the server result.
     */
    private CustomVersionDialogListener createCustomDialogOne() {
        return (context, versionBundle) -> {
            BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_dialog_one_layout);
            TextView textView = baseDialog.findViewById(R.id.tv_msg);
            textView.setText(versionBundle.getContent());
            return baseDialog;
        };
    }

}
