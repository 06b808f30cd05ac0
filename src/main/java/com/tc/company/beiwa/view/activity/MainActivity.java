/*
 * Hosts the app's five-tab bottom navigation, each tab backed by a fragment, and checks the server
 * for a newer app version at start. onCreate binds views, registers for sticky EventBus events,
 * resets the "update" flag, builds the tabs and then sends the version request. A "login" extra of
 * "1" shows a disabled-account toast and opens login. Tab clicks are screened: tabs 2–4 need a
 * stored token, and some clicks post sticky EventBean events for the fragments. Version data runs
 * from postVersion through initVersion into the update-dialog library.
 */
package com.tc.company.beiwa.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.next.easynavigation.view.EasyNavigationBar;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseDialog;
import com.tc.company.beiwa.net.bean.EventBean;
import com.tc.company.beiwa.net.bean.VersionBean;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.utils.ExampleUtil;
import com.tc.company.beiwa.utils.HttpUtils;
import com.tc.company.beiwa.utils.ToastUtils;
import com.tc.company.beiwa.view.activity.login.LoginKtActivity;
import com.tc.company.beiwa.view.fragment.AllProductFragment;
import com.tc.company.beiwa.view.fragment.ClassifyFragment;
import com.tc.company.beiwa.view.fragment.MineFragment;
import com.tc.company.beiwa.view.fragment.MineOtherFragment;
import com.tc.company.beiwa.view.fragment.ShopingCarFragment;
import com.tc.company.beiwa.view.fragment.home.HomeKtFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends FragmentActivity {

    @BindView(R.id.hometabhost)
    EasyNavigationBar naviMain;
    /**
     * Filled in initTabItemList with five fragments, the same count as tabText and each icon
     * array.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * The middle entry has no title and uses the same drawable in both icon arrays, so its look
     * does not change when it is selected.
     */
    private String[] tabText = {"首页", "分类", "", "购物车", "我的"};

    //未选中icon
    private int[] unSelectIcon = {R.mipmap.home_normal, R.mipmap.active_normal, R.drawable.quanbushangpin,
            R.mipmap.shopping_car_normal, R.mipmap.mine_normal};
    //选中时icon
    private int[] selectIcon = {R.mipmap.home_select, R.mipmap.active_select, R.drawable.quanbushangpin, R.mipmap.shopping_car_select,
            R.mipmap.mine_select};

    /**
     * Time of the last back press that showed the exit toast; onKeyDown compares it against a 2000
     * ms window.
     */
    private long exitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Sticky registration can deliver an already-posted String event at once. The 200 ms delay
        // in onEvent means a "gwc" event's selectTab runs after initTabItemList below has built
        // the bar.
        EventBus.getDefault().registerSticky(this);
        //初始化存(是否从后台更新的是否是最新版本)
        App.sp.edit().putBoolean("update", false).apply();
        initTabItemList();
        postVersion();
        String loginOther = getIntent().getStringExtra("login");
        if ("1".equals(loginOther)) {
            ToastUtils.showToast(this,"该账号已禁用");
            startActivity(new Intent(this, LoginKtActivity.class));
        }
    }

    /**
     * Receives String events by method name. "vp" is only removed. "gwc" selects tab 2 after 200
     * ms, and both are removed so that later sticky registrations do not deliver them again.
     */
    public void onEvent(String string) {
        if ("vp".equals(string)) {
            EventBus.getDefault().removeStickyEvent(string);
        }
        if ("gwc".equals(string)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    naviMain.selectTab(2);
                }
            }, 200);
            EventBus.getDefault().removeStickyEvent(string);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Forces fontScale back to 1.0 on each call, so the system large-font setting does not resize
     * this screen. Example: at 1.15 the config is updated to 1.0; at 1.0 nothing is updated.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null) {
            Configuration config = res.getConfiguration();
            if (config != null && config.fontScale != 1.0f) {//1.0f为默认字体大小，1.1f为放大后字体大小
                config.fontScale = 1.0f;
                res.updateConfiguration(config, res.getDisplayMetrics());
            }
        }
        return res;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerSticky call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    private void postVersion() {
        Map<String, String> map = new HashMap<>();
        // The parameter name "vorsion" is kept as written. Its value is the integer versionCode as
        // a string, or "" if the package lookup failed.
        map.put("vorsion", getVersionCode() + "");
        HttpUtils.postHttpMessage(Config.APPLIST, map, VersionBean.class, new RequestCallBack<VersionBean>() {
            @Override
            public void requestSuccess(VersionBean bean) {
                // All three checks must pass: status 1, a non-null result and a non-empty URL.
                // Otherwise no dialog is shown and "update" stays false.
                if (1 == bean.getStatus() && bean.getResult() != null && !TextUtils.isEmpty(bean.getResult().getUrl())) {
                    App.sp.edit().putBoolean("update", true).apply();
                    initVersion(bean.getResult());
                }
            }

            @Override
            public void requestError(int errorcode, String msg) {

            }
        });
    }

    //更新shuju
    private UIData crateUIData(VersionBean.ResultBean upDataBean) {
        // Copies the server's title, URL and content into the library's UIData; is_update is
        // passed on as a string.
        UIData uiData = UIData.create();
        uiData.setTitle(upDataBean.getVorsionname());//更新的title
        uiData.setDownloadUrl(upDataBean.getUrl());//更新的Url
        uiData.setContent(upDataBean.getContent());
        uiData.setStatls(upDataBean.getIs_update() + "");
        return uiData;
    }

    private DownloadBuilder builder;

    private void initVersion(final VersionBean.ResultBean upDataBean) {
        // The response fetched from the request URL is ignored, because onRequestVersionSuccess
        // returns UIData built from upDataBean, which already arrived through postVersion.
        builder = AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestUrl("https://www.baidu.com")
                .setStatus(upDataBean.getIs_update() + "")
                .request(new RequestVersionListener() {
                    @Override
                    public UIData onRequestVersionSuccess(String result) {
                        return crateUIData(upDataBean);
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {
                    }
                });
        // An is_update of "2" makes both the force-update path and a cancel close this activity.
        // Example: with "2" a cancel finishes the activity; with "1" a cancel only closes the
        // dialog.
        if ("2".equals(upDataBean.getIs_update() + "")) {
            builder.setForceUpdateListener(new ForceUpdateListener() {
                @Override
                public void onShouldForceUpdate() {
                    finish();
                }
            });
        }
        builder.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {
                if ("2".equals(upDataBean.getIs_update() + ""))
                    MainActivity.this.finish();
            }
        });
        // Replaces the library's default dialog with the layout built in createCustomDialogOne.
        builder.setCustomVersionDialogListener(createCustomDialogOne());
        // Starts the check-and-dialog flow with this activity as its context.
        builder.executeMission(this);

    }

    private CustomVersionDialogListener createCustomDialogOne() {
        return new CustomVersionDialogListener() {
            @Override
            public BaseDialog getCustomVersionDialog(Context context, UIData versionBundle) {
                // Only tv_msg is filled, with the update content. The dialog's other views are
                // left as the layout defines them.
                BaseDialog dialog = new BaseDialog(context, R.style.BaseDialog,
                        R.layout.custom_dialog_one_layout);
                TextView textView = dialog.findViewById(R.id.tv_msg);
                textView.setText(versionBundle.getContent());
                return dialog;
            }
        };
    }

    /**
     * Intent extra keys read by MessageReceiver.
     */
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_TITLE = "title";

    /**
     * Static so that code outside the activity can read it; it is true between onResume and
     * onPause.
     */
    public static boolean isForeground = false;
    public static int index;

    private MessageReceiver mMessageReceiver;

    /**
     * The only action MessageReceiver acts on; intents with any other action are ignored.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "cn.jiguang.demo.jpush.MESSAGE_RECEIVED_ACTION";

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    /**
     * Only logs the message and any non-empty extras. Any exception thrown while reading the
     * intent is caught and dropped.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String message = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + message + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append("extras : " + extras + "\n");
                    }
                    Log.e("极光进来的", "" + showMsg.toString());
                }
            } catch (Exception e) {
            }
        }
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // The receiver is registered through LocalBroadcastManager, so only broadcasts sent inside
        // this app's process reach it.
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }


    /**
     * The fourth fragment depends on the stored type: "1" adds MineOtherFragment, and anything
     * else adds MineFragment.
     */
    private void initTabItemList() {
        fragments.add(new HomeKtFragment());
        fragments.add(new ClassifyFragment());
        fragments.add(new ShopingCarFragment());
        if ("1".equals(App.sp.getString("type", ""))) {
            fragments.add(new MineOtherFragment());
        } else {
            fragments.add(new MineFragment());
        }
        fragments.add(new AllProductFragment());

        naviMain
                .titleItems(tabText)
                .navigationBackground(Color.parseColor("#ffffff"))
                .normalTextColor(Color.parseColor("#888888"))
                .selectTextColor(Color.parseColor("#f33737"))
                .normalIconItems(unSelectIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .anim(null)
                .fragmentManager(getSupportFragmentManager())
                .onTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabClickEvent(View view, int position) {
                        //此处能拿到被点击的view、position对象，如果返回true,则代表拦截此次点击事件，不继续处理
                        if (TextUtils.isEmpty(App.sp.getString("token", "")) && (position == 3 || position == 4 || position == 2)) {
                            ToastUtils.showToast(getApplicationContext(), "请登录");
                            startActivity(new Intent(MainActivity.this, LoginKtActivity.class));
                            return true;
                        }
                        // The middle button (2) switches to tab 4 itself and consumes the click.
                        // Classify (1) and all products (2) reload when their refresh flag is set.
                        if (position == 1 || position == 2) {
                            EventBus.getDefault().postSticky(new EventBean("homevp", "", position));
                        }
                        if (position == 2) {
                            naviMain.selectTab(4);
                            return true;
                        }
                        if (position == 3) {
                            // The shopping-cart tab posts its refresh event only while
                            // Config.REFRESHSHOOPINGFRAGMENT is positive; the tab switches either
                            // way.
                            if (Config.REFRESHSHOOPINGFRAGMENT > 0) {
                                EventBus.getDefault().postSticky(new EventBean("homevp", "", 3));
                                return false;
                            }
                        }
                        return false;
                    }
                })
                .canScroll(false)
                .mode(1)
                .addNormalTextColor(Color.parseColor("#888888"))
                .addSelectTextColor(Color.parseColor("#333333"))
                .addLayoutRule(0)
                .addIconSize(36)
                .iconSize(14)
                .smoothScroll(false)
                .build();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果点击的是返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 0 ms shows the toast and records the time. A second press at
            // 1500 ms finishes and ends the process, while a press at 2500 ms shows the toast
            // again.
            if (System.currentTimeMillis() - exitTime > 2000) {

                ToastUtils.showToast(this, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // Consuming the back press stops the default handling from closing the activity on the
            // first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns the installed versionCode as a decimal string, or "" if the package lookup throws.
     */
    private String getVersionCode() {
        String versionfin = "";
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionfin = packageInfo.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionfin;
    }
}
