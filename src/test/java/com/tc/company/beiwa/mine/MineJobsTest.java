/*
 * Drives the app's "mine" screens under Robolectric against the in-memory server state, checking
 * what each tap opens and what figures and lists show. openMine logs a user in, seeds shared
 * preferences, starts MainActivity and switches to the mine tab. tap idles the main looper before
 * each click. started and assertOpens consume the queue of started intents, so each check sees
 * only what the last tap launched. Tests that add orders to server.state remove those exact
 * objects in finally, so later tests see the fixture data unchanged.
 */
package com.tc.company.beiwa.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.AppTest;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.view.activity.ClientPaiHangActivity;
import com.tc.company.beiwa.view.activity.CompanyDataActivity;
import com.tc.company.beiwa.view.activity.DiZhiListActivity;
import com.tc.company.beiwa.view.activity.HuiKuanGuanliActivity;
import com.tc.company.beiwa.view.activity.KeHuActivity;
import com.tc.company.beiwa.view.activity.MainActivity;
import com.tc.company.beiwa.view.activity.MyCaiGouTongJiActivity;
import com.tc.company.beiwa.view.activity.MyFapiaoActivity;
import com.tc.company.beiwa.view.activity.MyOrderActivity;
import com.tc.company.beiwa.view.activity.MySettingActivity;
import com.tc.company.beiwa.view.activity.MyYejiActivity;
import com.tc.company.beiwa.view.activity.MyYejiDetailActivity;
import com.tc.company.beiwa.view.activity.My_KefuActivity;
import com.tc.company.beiwa.view.activity.ProductPaiHangActivity;
import com.tc.company.beiwa.view.activity.ShouXinGuanliActivity;
import com.tc.company.beiwa.view.activity.XiaShuYeActivity;
import com.tc.company.beiwa.view.activity.ZhuXiaoActivity;
import com.tc.company.beiwa.view.activity.ZiJinOutDateActivity;
import com.tc.company.beiwa.view.activity.kiahujava.KaiHuActivity;
import com.tc.company.beiwa.view.activity.login.LoginKtActivity;
import com.tc.company.beiwa.view.fragment.MineFragment;
import com.tc.company.beiwa.view.fragment.MineOtherFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import shopserver.Json;

/**
 * The mine area's jobs (M1-M7, M9, M10), driven from the screens that open them against stubs/server.
 */
public class MineJobsTest extends AppTest {

    /**
     * Set by openMine and null before it runs; the m3 tests use it to pause and resume that same
     * MainActivity and to reach its tab host.
     */
    private ActivityController<MainActivity> mainController;

    /** A user's tap: lets the previous tap's debounce expire first. */
    private static void tap(View v) {
        // Idling runs every task already posted to the main looper, including work queued by the
        // previous click, before this click is delivered.
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** Logs userId in, opens MainActivity and taps the 我的 tab; returns the mine fragment's view. */
    private View openMine(int userId) {
        loginAs(userId);
        // The mine page reads the shown name from these preferences (m1 checks user_name against
        // it). A non-empty customerid lets the salesman's grid entries open their screens; m3
        // blanks it to show that they then open nothing.
        App.sp.edit().putString("representative", "李静").putString("customerid", "201").commit();
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        settle();
        find(main.getWindow().getDecorView(), "我的").performClick();
        Fragment mine = null;
        // Which fragment class hosts the page depends on the logged-in user. The loop keeps the
        // last fragment of either class, and assertNotNull fails the test if the tab produced
        // neither.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment || f instanceof MineOtherFragment) mine = f;
        }
        assertNotNull(mine);
        // Discards intents started while the main screen was opening, so a test's first started()
        // returns what its own tap launched.
        drainStarted();
        return mine.getView();
    }

    /** The next activity the app started (consumed), or null. */
    private static Intent started() {
        // getNextStartedActivity removes the intent it returns, so each call moves along the
        // queue; once the queue is empty it returns null.
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void drainStarted() {
        while (started() != null) ;
    }

    private static void assertOpens(Class<?> screen) {
        // A null intent fails with a message naming the expected screen. Only the component's
        // class name is compared, so extras are not checked here.
        Intent next = started();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    private static String text(View root, int id) {
        // The cast throws ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first visible view showing exactly this text. */
    private static View find(View v, String text) {
        // A view that is not VISIBLE is pruned with its whole subtree, so hidden text never
        // matches. The search is depth-first in child order, and the first match wins.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup() creates, starts and resumes the activity and makes it visible; settle() then
        // runs before the activity is returned to the caller.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Picks a day in the date picker the tap opened and confirms it. */
    private static void pickDate(View field, int year, int month, int day) {
        // Callers pass a 1-based month, and updateDate takes a 0-based one; month 4 becomes 3.
        // getLatestDialog assumes that this tap opened the dialog, and the dialog's "确定" button
        // confirms the pick.
        tap(field);
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        ((DatePicker) findType(root, DatePicker.class)).updateDate(year, month - 1, day);
        find(root, "确定").performClick();
    }

    /**
     * Unlike find, this ignores visibility. It returns the first instance of the type found
     * depth-first.
     */
    private static View findType(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = findType(((ViewGroup) v).getChildAt(i), type);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Lays a list out (rows exist only after a layout pass) and returns it. */
    private static <T extends ViewGroup> T laidOut(T list) {
        // ListView and RecyclerView create row views only during layout, and only as many as fit.
        // An exact 1080 by 4000 size gives room for the rows these tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static View row(ListView list, int i) {
        // getChildAt(i) is the i-th laid-out child, which matches adapter position i only while
        // the list sits at its top.
        return laidOut(list).getChildAt(i);
    }

    /** Appends an order of today to the server's orders and returns it (remove it when done). */
    private JsonObject addOrder(int userId, int customerId, String status, String payType, String total) {
        // orders is the live array inside server.state, so the new order is visible to the server
        // immediately.
        JsonArray orders = Json.array("orders", server.state);
        JsonObject o = JsonParser.parseString("{\"goods\":[]}").getAsJsonObject();
        // Json.nextId chooses an order_id that is not already in the array.
        o.addProperty("order_id", Json.nextId(orders, "order_id"));
        o.addProperty("user_id", userId);
        o.addProperty("customer_id", customerId);
        o.addProperty("nickname", "测试客户");
        o.addProperty("order_status", status);
        // Today's date at 09:00 places the order inside both today's figure and this month's
        // figure.
        o.addProperty("addtime", LocalDate.now() + " 09:00:00");
        o.addProperty("total", total);
        o.addProperty("pay_type", payType);
        orders.add(o);
        // The same instance that was added is returned, so orders.remove(o) takes out exactly this
        // order.
        return o;
    }

    private static double figure(View root, int id) {
        // trim() strips spaces such as the leading one the screens put before amounts. An empty
        // text makes parseDouble throw NumberFormatException.
        return Double.parseDouble(text(root, id).trim());
    }

    // M1: user centre of a customer: name, order tabs by status, entries; login gate of settings.
    @Test
    public void m1_mineFragmentOpensItsEntries() {
        View mine = openMine(201);
        assertEquals("李静", text(mine, R.id.user_name));
        assertTrue(text(mine, R.id.mine_versionnum).startsWith("当前版本 V"));
        // The four status tabs start MyOrderActivity with the "mine" extra 1 to 4 in tab order:
        // mine1 gives 1 and mine4 gives 4.
        int[] tabs = {R.id.mine1, R.id.mine2, R.id.mine3, R.id.mine4};
        for (int i = 0; i < tabs.length; i++) {
            tap(mine.findViewById(tabs[i]));
            Intent orders = started();
            assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
            assertEquals(i + 1, orders.getIntExtra("mine", 0));
        }
        tap(mine.findViewById(R.id.all_order));
        // The all-orders entry starts the same screen without the extra.
        assertFalse(started().hasExtra("mine"));
        tap(mine.findViewById(R.id.mine_address));
        assertOpens(DiZhiListActivity.class);
        tap(mine.findViewById(R.id.mine_fapiao));
        assertOpens(MyFapiaoActivity.class);
        tap(mine.findViewById(R.id.mine_kefu));
        assertOpens(My_KefuActivity.class);
        tap(mine.findViewById(R.id.setting));
        assertOpens(MySettingActivity.class);

        // With a blank token, the settings entry shows the "请登录" toast and opens login instead of
        // settings.
        App.sp.edit().putString("token", "").commit();
        tap(mine.findViewById(R.id.setting));
        assertEquals("请登录", lastToast());
        assertOpens(LoginKtActivity.class);
    }

    // M2: logout from either mine page clears the session and restarts MainActivity as a new task.
    @Test
    public void m2_logoutFromBothMinePages() {
        // User 101 logs out through log_out and user 201 through personal_center; each pass opens
        // its own MainActivity.
        for (int user : new int[]{101, 201}) {
            View mine = openMine(user);
            tap(mine.findViewById(user == 101 ? R.id.log_out : R.id.personal_center));
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
            assertEquals("", App.sp.getString("token", ""));
            Intent restart = started();
            assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
            // The restart must carry FLAG_ACTIVITY_CLEAR_TASK, checked by masking the flags.
            assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        }
    }

    // M2: the salesman's mine page shown without a session: its 登陆 button opens login.
    @Test
    public void m2_loggedOutOtherMinePageLoginButtonOpensLogin() {
        // A bare FragmentActivity with no login step hosts the fragment, so the fragment shows its
        // logged-out state. commitNow attaches it synchronously, so getView() is non-null on the
        // next lines.
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        MineOtherFragment f = new MineOtherFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        drainStarted();
        assertEquals("登陆", text(f.getView(), R.id.log_out));
        tap(f.getView().findViewById(R.id.log_out));
        assertOpens(LoginKtActivity.class);
    }

    // M3: a salesman's figures are recomputed on resume from the orders (cancelled ones don't count);
    // the call button dials the hotline.
    @Test
    public void m3_figuresRefreshOnResumeAndCallDials() {
        View mine = openMine(101);
        // Waits until today's figure has loaded beyond "0", so both baselines come from real data.
        waitFor(() -> !text(mine, R.id.my_yeji3).trim().equals("0"));
        double today = figure(mine, R.id.my_yeji3);
        double month = figure(mine, R.id.my_yeji2);
        JsonArray orders = Json.array("orders", server.state);
        // A pending 88.00 sale counts toward the figures, while the 50.00 cancelled order must
        // not. If today read 100, it must become 188, not 238.
        JsonObject sale = addOrder(101, 202, "待审核", "2", "88.00");
        JsonObject cancelled = addOrder(101, 202, "已取消", "2", "50.00");
        try {
            // Pausing and resuming the activity triggers the recompute; the wait covers the
            // asynchronous reload.
            mainController.pause().resume();
            waitFor(() -> figure(mine, R.id.my_yeji3) != today);
            assertEquals(today + 88, figure(mine, R.id.my_yeji3), 0.001);
            assertEquals(month + 88, figure(mine, R.id.my_yeji2), 0.001);
        } finally {
            orders.remove(sale);
            orders.remove(cancelled);
        }
        tap(mine.findViewById(R.id.my_call));
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getData().toString());
    }

    // M3: the twelve shortcuts and what each opens.
    @Test
    public void m3_gridOpensEachTarget() {
        View mine = openMine(101);
        // Laying the grid out creates view holders for its positions, so
        // findViewHolderForAdapterPosition returns non-null.
        RecyclerView grid = laidOut(mine.findViewById(R.id.mine_other_rc));
        // Listed in grid order. Positions 6 and 7 both open ShouXinGuanliActivity, and only
        // position 7 adds type "1". The final null marks the entry that dials instead of opening a
        // screen.
        Class<?>[] targets = {XiaShuYeActivity.class, ProductPaiHangActivity.class, ClientPaiHangActivity.class,
                CompanyDataActivity.class, ZiJinOutDateActivity.class, HuiKuanGuanliActivity.class,
                ShouXinGuanliActivity.class, ShouXinGuanliActivity.class, MyOrderActivity.class,
                MyFapiaoActivity.class, KaiHuActivity.class, null};
        assertEquals(12, grid.getAdapter().getItemCount());
        for (int i = 0; i < targets.length; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent next = started();
            if (targets[i] == null) {
                assertEquals(Intent.ACTION_DIAL, next.getAction());
            } else {
                assertEquals(targets[i].getName(), next.getComponent().getClassName());
            }
            // Every other entry, including the dial intent, must carry no "type" extra.
            assertEquals(i == 7 ? "1" : null, next.getStringExtra("type"));
        }
        // A salesman with no customer chosen opens nothing; back on the home tab the customer picker opens.
        App.sp.edit().putString("customerid", "").commit();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(null, started());
        // Switching to the 首页 tab with no customer chosen is expected to start KeHuActivity from
        // MainActivity.
        tap(find(mainController.get().findViewById(R.id.hometabhost), "首页"));
        settle();
        assertTrue(started(mainController.get()).contains(KeHuActivity.class));
    }

    // M4: my performance by day for a date range, a row opens that day's sales by customer;
    // querying without a full range is refused.
    @Test
    public void m4_myPerformanceByRangeAndDay() {
        View mine = openMine(101);
        tap(mine.findViewById(R.id.detail_ll));
        // The intent that detail_ll started is launched as-is, so the screen receives the same
        // extras it would in the app.
        MyYejiActivity yeji = launch(MyYejiActivity.class, started());
        View root = yeji.getWindow().getDecorView();
        assertEquals("我的业绩", yeji.getMyTitleView().getTv_title().getText().toString());
        // Validation order is start date first, then end date: each query with a missing bound is
        // refused with its own toast.
        tap(root.findViewById(R.id.yeji_query));
        assertEquals("请输入起始时间", lastToast());
        pickDate(root.findViewById(R.id.yeji_time1), 2025, 4, 1);
        tap(root.findViewById(R.id.yeji_query));
        assertEquals("请输入结束时间", lastToast());
        pickDate(root.findViewById(R.id.yeji_time2), 2025, 4, 30);
        assertEquals("2025-04-30", text(root, R.id.yeji_time2));
        tap(root.findViewById(R.id.yeji_query));
        ListView list = root.findViewById(R.id.yeji_lv);
        // The four rows are the days inside the picked range that have sales.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        View first = row(list, 0);
        assertEquals("2025-04-28\n客户：1\n 62.40\n", texts(first));

        // The row passes its day as the "time" extra, and the day screen lists that day's sales
        // per customer.
        tap(first.findViewById(R.id.item_yeji_ll));
        Intent day = started();
        assertEquals("2025-04-28", day.getStringExtra("time"));
        MyYejiDetailActivity detail = launch(MyYejiDetailActivity.class, day);
        View droot = detail.getWindow().getDecorView();
        assertEquals("客户:1", text(droot, R.id.one_yeji_kehu));
        assertEquals(" 62.40", text(droot, R.id.item_yeji_price));
        ListView rows = droot.findViewById(R.id.yejidetail_lv);
        waitFor(() -> rows.getAdapter() != null);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("康宁大药房\n1单\n 62.40\n", texts(row(rows, 0)));
    }

    // M5: subordinates' figures; a subordinate's row opens their own performance.
    @Test
    public void m5_subordinatesPerformance() {
        JsonArray orders = Json.array("orders", server.state);
        // A 20.00 order by user 103 for customer 203 makes a subordinate's figures non-zero;
        // finally removes it.
        JsonObject sale = addOrder(103, 203, "已审核", "2", "20.00");
        try {
            loginAs(101);
            XiaShuYeActivity xs = launch(XiaShuYeActivity.class, new Intent());
            View root = xs.getWindow().getDecorView();
            ListView list = root.findViewById(R.id.yj_listview);
            waitFor(() -> list.getAdapter() != null);
            assertEquals(" 20.00", text(root, R.id.xsyj2));
            assertEquals("2", text(root, R.id.xsyj3));
            assertEquals("下单人数 1", text(root, R.id.xiadannum));
            View wang = row(list, 0);
            assertEquals("王停\n20.00\n20.00\n", texts(wang));
            // The subordinate's row passes userid "103", and MyYejiActivity then shows that
            // person's name as its title instead of 我的业绩.
            wang.performClick();
            Intent own = started();
            assertEquals("103", own.getStringExtra("userid"));
            MyYejiActivity yeji = launch(MyYejiActivity.class, own);
            assertEquals("王停", yeji.getMyTitleView().getTv_title().getText().toString());
            ListView days = yeji.findViewById(R.id.yeji_lv);
            waitFor(() -> days.getAdapter() != null);
            // The first day row shows today, since the added order's addtime is today.
            assertEquals(LocalDate.now().toString(), text(row(days, 0), R.id.item_yiji_time));
        } finally {
            orders.remove(sale);
        }
    }

    // M5: a salesman without subordinates sees the empty notice.
    @Test
    public void m5_noSubordinatesShowsEmpty() {
        loginAs(103);
        XiaShuYeActivity xs = launch(XiaShuYeActivity.class, new Intent());
        // The error layout becomes visible only after the empty answer arrives, so the test waits
        // for it.
        waitFor(() -> xs.findViewById(R.id.layout_error_view).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", text(xs.getWindow().getDecorView(), R.id.layout_error_text));
    }

    // M6: own credit lines, and customers' credit (type "1") whose used credit follows their credit
    // orders on pull to refresh.
    @Test
    public void m6_creditLists() {
        loginAs(101);
        ShouXinGuanliActivity own = launch(ShouXinGuanliActivity.class, new Intent());
        RecyclerView ownRows = own.findViewById(R.id.product_list_rc);
        waitFor(() -> ownRows.getAdapter() != null);
        assertEquals("授信管理", own.getMyTitleView().getTv_title().getText().toString());
        // Without an extra, the screen lists the user's own credit lines: one row here.
        assertEquals(1, ownRows.getAdapter().getItemCount());

        // Extra type "1" switches the same activity to the customers' credit list, with its own
        // title and two rows.
        ShouXinGuanliActivity customers = launch(ShouXinGuanliActivity.class, new Intent().putExtra("type", "1"));
        RecyclerView rows = customers.findViewById(R.id.product_list_rc);
        waitFor(() -> rows.getAdapter() != null);
        assertEquals("客户授信", customers.getMyTitleView().getTv_title().getText().toString());
        assertEquals(2, rows.getAdapter().getItemCount());
        View kangning = laidOut(rows).getChildAt(0);
        assertEquals("康宁大药房", text(kangning, R.id.dianming));
        assertEquals(View.VISIBLE, kangning.findViewById(R.id.shouxinleixing_ll).getVisibility());
        // A 100.00 credit order (pay_type "1") for customer 201 must raise used credit by 100 and
        // lower the balance from the 6000 limit accordingly. If used read 500, it becomes 600 and
        // the balance 5400.
        double used = Double.parseDouble(text(kangning, R.id.yiyong));
        JsonArray orders = Json.array("orders", server.state);
        JsonObject credit = addOrder(201, 201, "待审核", "1", "100.00");
        try {
            // The reload is detected by adapter identity, since the screen sets a new adapter when
            // the refresh answer arrives.
            Object before = rows.getAdapter();
            ((SmartRefreshLayout) customers.findViewById(R.id.refresh)).autoRefresh();
            waitFor(() -> rows.getAdapter() != before);
            View after = laidOut(rows).getChildAt(0);
            assertEquals(used + 100, Double.parseDouble(text(after, R.id.yiyong)), 0.001);
            assertEquals(6000 - used - 100, Double.parseDouble(text(after, R.id.shouxinyue)), 0.001);
        } finally {
            orders.remove(credit);
        }
    }

    // M4, M6: a figures request that fails is told (it was dropped): performance, credit.
    @Test
    public void m4_m6_failedFiguresAreTold() {
        // The Config URLs are static and outlive this test, so they are saved here and restored in
        // finally. Each is pointed at a path the server answers with 404.
        String yeji = Config.YEJIXIANGQING, credit = Config.SHOUXIN;
        try {
            loginAs(101);
            Config.YEJIXIANGQING = server.base() + "none";
            launch(MyYejiActivity.class, new Intent());
            waitFor(() -> lastToast() != null && lastToast().contains("HTTP 404"));
            // Clearing toasts stops the second wait from matching the first screen's 404 toast.
            org.robolectric.shadows.ShadowToast.reset();
            Config.SHOUXIN = server.base() + "none";
            launch(ShouXinGuanliActivity.class, new Intent());
            waitFor(() -> lastToast() != null && lastToast().contains("HTTP 404"));
        } finally {
            Config.YEJIXIANGQING = yeji;
            Config.SHOUXIN = credit;
        }
    }

    // M7: service contacts (the customer's salesman first), a tap dials.
    @Test
    public void m7_serviceContactsDial() {
        loginAs(201);
        My_KefuActivity kefu = launch(My_KefuActivity.class, new Intent());
        View root = kefu.getWindow().getDecorView();
        // The third contact row becomes visible only once the contacts have loaded.
        waitFor(() -> root.findViewById(R.id.kefu_l3).getVisibility() == View.VISIBLE);
        assertEquals("业务员 张伟", text(root, R.id.kefu_1name));
        tap(root.findViewById(R.id.kefu_l1));
        // The first row dials the customer's salesman and the second dials the hotline.
        assertEquals("tel:13800000001", started().getData().toString());
        tap(root.findViewById(R.id.kefu_l2));
        assertEquals("tel:4000000000", started().getData().toString());
    }

    // M9: settings opens account deregistration.
    @Test
    public void m9_settingsOpensDeregistration() {
        loginAs(101);
        MySettingActivity setting = launch(MySettingActivity.class, new Intent());
        tap(setting.findViewById(R.id.setting_zhuxiao));
        assertOpens(ZhuXiaoActivity.class);
    }

    // M10: goods and customer rankings for a range; a customer opens the goods of their orders;
    // the two screens without data are titled.
    @Test
    public void m10_rankingsAndPurchaseStatistics() {
        loginAs(101);
        ProductPaiHangActivity goods = launch(ProductPaiHangActivity.class, new Intent());
        View groot = goods.getWindow().getDecorView();
        // A query without dates is refused before any range is sent.
        tap(groot.findViewById(R.id.paihang_query));
        assertEquals("请输入起始时间", lastToast());
        pickDate(groot.findViewById(R.id.paihang_time1), 2025, 4, 1);
        pickDate(groot.findViewById(R.id.paihang_time2), 2025, 4, 30);
        ListView glist = groot.findViewById(R.id.paihang_lv);
        // The list first loads without a range; the adapter present then is kept, so the query's
        // reload can be detected by identity.
        waitFor(() -> glist.getAdapter() != null);
        Object allTime = glist.getAdapter();
        tap(groot.findViewById(R.id.paihang_query));
        waitFor(() -> glist.getAdapter() != allTime);
        assertEquals(5, glist.getAdapter().getCount());
        assertEquals("1. 医用外科口罩\n数量 30\n 297.00\n", texts(row(glist, 0)));

        ClientPaiHangActivity clients = launch(ClientPaiHangActivity.class, new Intent());
        View croot = clients.getWindow().getDecorView();
        pickDate(croot.findViewById(R.id.paihang_time1), 2025, 4, 1);
        pickDate(croot.findViewById(R.id.paihang_time2), 2025, 4, 30);
        ListView clist = croot.findViewById(R.id.paihang_lv);
        waitFor(() -> clist.getAdapter() != null);
        Object clientsAllTime = clist.getAdapter();
        tap(croot.findViewById(R.id.paihang_query));
        waitFor(() -> clist.getAdapter() != clientsAllTime);
        View first = row(clist, 0);
        // Rows show the customer's name and purchase total for the range.
        assertEquals("康宁大药房\n533.40\n", texts(first));
        tap(first.findViewById(R.id.item_ll));
        Intent stats = started();
        // The customer row passes the ids of that customer's orders in the range as one string in
        // list form.
        assertEquals("[3, 4, 14]", stats.getStringExtra("order_id"));
        MyCaiGouTongJiActivity tongji = launch(MyCaiGouTongJiActivity.class, stats);
        View troot = tongji.getWindow().getDecorView();
        // The statistics screen shows the range it was opened with.
        assertEquals("2025-04-01 至 2025-04-30", text(troot, R.id.tongji_time));
        ListView tlist = troot.findViewById(R.id.tongji_lv);
        waitFor(() -> tlist.getAdapter() != null);
        assertEquals(5, tlist.getAdapter().getCount());
        assertEquals("1. 医用外科口罩\n数量 30\n 297.00\n", texts(row(tlist, 0)));

        // These two screens show no data; only their titles are checked.
        assertEquals("公司数据", launch(CompanyDataActivity.class, new Intent()).getMyTitleView().getTv_title().getText().toString());
        assertEquals("回款管理", launch(HuiKuanGuanliActivity.class, new Intent()).getMyTitleView().getTv_title().getText().toString());
    }
}
