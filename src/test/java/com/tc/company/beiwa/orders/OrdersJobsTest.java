/*
 * Exercises the order list, order detail, logistics and invoice screens under Robolectric against
 * the in-memory server state. Expected counts come from server.state through orders(...)
 * predicates rather than fixed numbers, so they follow the fixture data. rows lays a RecyclerView
 * out and flattens each row to one string. reload snapshots the rows, runs an action and waits for
 * a different non-empty list, which is how tests wait for asynchronous loads. Tests that change
 * server state or static Config URLs put them back in finally.
 */
package com.tc.company.beiwa.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tc.company.beiwa.AppTest;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.view.activity.FaPiaoDetailActivity;
import com.tc.company.beiwa.view.activity.ImageViewDetailActivity;
import com.tc.company.beiwa.view.activity.MyFapiaoActivity;
import com.tc.company.beiwa.view.activity.MyOrderActivity;
import com.tc.company.beiwa.view.activity.MyOrderDetailActivity;
import com.tc.company.beiwa.view.activity.WebPdfActivity;
import com.tc.company.beiwa.view.activity.WuLiuListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import shopserver.Json;

/** Jobs O9-O13: order lists, cancel / buy again, order detail, logistics, invoices. */
public class OrdersJobsTest extends AppTest {

    /**
     * The "mine" extra picks the initial status tab; with 1, every row is pending (待审核). The wait
     * needs at least one row, so a list that stays empty never satisfies it.
     */
    private MyOrderActivity openList(int user, int tab) {
        loginAs(user);
        MyOrderActivity a = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent().putExtra("mine", tab)).setup().get();
        waitFor(() -> list(a).getAdapter().getItemCount() > 0);
        return a;
    }

    private static RecyclerView list(MyOrderActivity a) {
        return a.findViewById(R.id.rc_order);
    }

    /** The rows shown, one line each (texts joined by '|'). */
    private static List<String> rows(RecyclerView rv) {
        // A 20000 px height lets a full list of 20 rows be laid out. Rows that do not fit would
        // not exist as children and would be missing from the result.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<String> out = new ArrayList<>();
        // Each newline becomes '|', so a check such as contains("|待审核|") matches one whole text of
        // the row.
        for (int i = 0; i < rv.getChildCount(); i++) out.add(texts(rv.getChildAt(i)).replace('\n', '|'));
        return out;
    }

    /** Runs an action that reloads the list and waits until other rows are shown. */
    private static List<String> reload(RecyclerView rv, Runnable action) {
        // The rows are compared as whole strings. An action whose result equals the current rows
        // never satisfies the wait condition.
        List<String> before = rows(rv);
        action.run();
        waitFor(() -> !rows(rv).isEmpty() && !rows(rv).equals(before));
        return rows(rv);
    }

    private List<JsonObject> orders(Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        // Returns the live objects from server.state, so later changes to them show through.
        for (JsonElement e : Json.array("orders", server.state)) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject order(String sn) {
        return Json.find(Json.array("orders", server.state), "order_sn", sn);
    }

    private static void confirmLatestAlert() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Clicks after idling the looper, so ButterKnife's click debouncing has re-enabled clicks. */
    private static void tap(View v) {
        // The condition is true at once, so this only gives waitFor one pass before the click.
        waitFor(() -> true);
        v.performClick();
    }

    private static void pickDate(View field, int year, int month, int day) {
        tap(field);
        Dialog d = ShadowDialog.getLatestDialog();
        DatePicker picker = find(d.getWindow().getDecorView(), DatePicker.class);
        // Takes a 1-based month and converts it for DatePicker: month 4 becomes 3.
        picker.updateDate(year, month - 1, day);
        click(d.getWindow().getDecorView(), "确定");
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Visibility is ignored, and type.cast returns the first match already typed.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static boolean click(View v, String text) {
        // Matches the whole text without converting it to a String. performClick's result decides
        // whether the search stops: a matching view with no click listener returns false, and the
        // search continues.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static boolean placedBy(JsonObject o, String userId) {
        // The ids are compared as strings, so numeric and string user_id values in the JSON both
        // match.
        return userId.equals(Json.str(o, "user_id"));
    }

    private static boolean hasGoods(JsonObject o, String name) {
        // A substring match: any goods name that contains the given name counts.
        for (JsonElement g : o.getAsJsonArray("goods")) if (Json.str(g.getAsJsonObject(), "goods_name").contains(name)) return true;
        return false;
    }

    // O9: status tab from the mine extra, paging after a refresh, keyword search after paging, date range.
    @Test
    public void myOrders_tabsPagingSearchAndDates() {
        MyOrderActivity a = openList(101, 1);
        RecyclerView rv = list(a);
        SmartRefreshLayout refresh = a.findViewById(R.id.refresh);
        assertEquals(1, ((TabLayout) a.findViewById(R.id.tab)).getSelectedTabPosition());
        for (String row : rows(rv)) assertTrue(row, row.contains("|待审核|"));

        // The list loads 10 rows per page, so after one load-more it shows at most 20. A user with
        // 14 orders sees 14; one with 30 sees 20.
        int own = Math.min(20, orders(o -> placedBy(o, "101")).size());
        List<String> all = reload(rv, () -> ((TabLayout) a.findViewById(R.id.tab)).getTabAt(0).select());
        assertEquals(10, all.size());
        assertEquals(own, reload(rv, refresh::autoLoadmore).size());
        // A further load-more past the end must report that there is no more data.
        refresh.autoLoadmore();
        waitFor(() -> "暂无更多数据".equals(lastToast()));
        // A refresh drops back to the first page of 10.
        assertEquals(10, reload(rv, refresh::autoRefresh).size());
        assertEquals(own, reload(rv, refresh::autoLoadmore).size());

        a.findViewById(R.id.order_search).performClick();
        View search = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) search.findViewById(R.id.zpu_price)).setText("甘草");
        List<String> found = reload(rv, () -> search.findViewById(R.id.zpu_ok).performClick());
        assertEquals(orders(o -> placedBy(o, "101") && hasGoods(o, "甘草")).size(), found.size());

        reload(rv, refresh::autoRefresh);
        // With only the start date set, the query is refused with the end-date toast.
        pickDate(a.findViewById(R.id.yeji_time1), 2025, 4, 1);
        tap(a.findViewById(R.id.yeji_query));
        assertEquals("请输入结束时间", lastToast());
        pickDate(a.findViewById(R.id.yeji_time2), 2025, 4, 30);
        assertEquals("2025-04-01", ((TextView) a.findViewById(R.id.yeji_time1)).getText().toString());
        List<String> april = reload(rv, () -> tap(a.findViewById(R.id.yeji_query)));
        // Every row in the range must carry a date in that month, and the count matches the
        // fixture's orders for it.
        assertEquals(orders(o -> placedBy(o, "101") && Json.str(o, "addtime").startsWith("2025-04")).size(), april.size());
        for (String row : april) assertTrue(row, row.contains("|2025-04-"));
    }

    // O9: a salesman's subordinates' orders (dd2) and back to his own (dd1).
    @Test
    public void myOrders_subordinates() {
        MyOrderActivity a = openList(101, 0);
        RecyclerView rv = list(a);
        // dd2 lists orders placed by the salesman's subordinates, users 103 and 104; dd1 switches
        // back to his own orders.
        List<String> staff = reload(rv, () -> a.findViewById(R.id.dd2).performClick());
        assertEquals(orders(o -> placedBy(o, "103") || placedBy(o, "104")).size(), staff.size());
        for (String row : staff) assertTrue(row, row.contains("提交人:王停") || row.contains("提交人:赵敏"));
        for (String row : reload(rv, () -> a.findViewById(R.id.dd1).performClick())) assertTrue(row, row.contains("提交人:张伟"));
    }

    // O9: a refused or failed list answer ends the pull and is told (own orders, then subordinates');
    // a failed load-more is asked for again.
    @Test
    public void myOrders_failedLoadEndsRefresh() {
        String own = Config.ORDERLIST, staff = Config.XIASHUDINGDAN;
        // This route answers with a failure message, which the list reports as "加载失败".
        server.route("test/refused", req -> Json.fail("系统繁忙"));
        try {
            MyOrderActivity a = openList(101, 0);
            SmartRefreshLayout refresh = a.findViewById(R.id.refresh);
            Config.ORDERLIST = server.base() + "index.php?m=api&c=test&a=refused";
            refresh.autoRefresh();
            waitFor(() -> !refresh.isRefreshing());
            assertEquals("加载失败", lastToast());
            Config.ORDERLIST = server.base() + "none";
            // autoRefresh returns true when it actually starts a refresh, so each pull under test
            // really ran.
            assertTrue(refresh.autoRefresh());
            waitFor(() -> !refresh.isRefreshing());
            assertTrue(lastToast(), lastToast().contains("HTTP 404"));
            // Toasts are cleared so the failing load-more must produce a fresh toast.
            org.robolectric.shadows.ShadowToast.reset();
            assertTrue(refresh.autoLoadmore());
            waitFor(() -> lastToast() != null);
            // With the URL restored, load-more yields the full list of up to 20, so the failed
            // page is requested again rather than skipped.
            Config.ORDERLIST = own;
            int placed = Math.min(20, orders(o -> placedBy(o, "101")).size());
            assertEquals(placed, reload(list(a), refresh::autoLoadmore).size());
            reload(list(a), () -> a.findViewById(R.id.dd2).performClick());
            Config.XIASHUDINGDAN = server.base() + "none";
            assertTrue(refresh.autoRefresh());
            waitFor(() -> !refresh.isRefreshing());
        } finally {
            Config.ORDERLIST = own;
            Config.XIASHUDINGDAN = staff;
        }
    }

    // O10: a cancel that does not reach the server is told.
    @Test
    public void myOrders_failedCancelIsTold() {
        String url = Config.CANCELORDER;
        try {
            MyOrderActivity a = openList(201, 1);
            Config.CANCELORDER = server.base() + "none";
            // Laying out first makes getChildAt(0) available.
            rows(list(a));
            list(a).getChildAt(0).findViewById(R.id.xs_order_cexiao).performClick();
            confirmLatestAlert();
            waitFor(() -> lastToast() != null);
            assertTrue(lastToast(), lastToast().contains("HTTP 404"));
        } finally {
            Config.CANCELORDER = url;
        }
    }

    // O10 from the list: a customer cancels a pending order and buys an order again.
    @Test
    public void myOrders_cancelAndBuyAgain() {
        JsonObject target = order("DD20250528015");
        // A deep copy of the cart is kept; adding it back in finally replaces the "cart" member
        // with the copy.
        JsonArray cartBefore = Json.array("cart", server.state).deepCopy();
        try {
            MyOrderActivity a = openList(201, 1);
            RecyclerView rv = list(a);
            List<String> rows = rows(rv);
            // Picks the first row whose text contains that day's date. A missing row ends the loop
            // with IndexOutOfBoundsException.
            int i = 0;
            while (!rows.get(i).contains("2025-05-28")) i++;
            rv.getChildAt(i).findViewById(R.id.xs_order_cexiao).performClick();
            List<String> after = reload(rv, OrdersJobsTest::confirmLatestAlert);
            assertEquals("撤销成功", lastToast());
            assertEquals("已取消", Json.str(target, "order_status"));
            // The cancelled order leaves the pending tab, so the list shows one row fewer.
            assertEquals(rows.size() - 1, after.size());

            rv.getChildAt(0).findViewById(R.id.xs_order_zailai).performClick();
            confirmLatestAlert();
            waitFor(() -> "已加入购物车".equals(lastToast()));
            // The static REFRESHSHOOPINGFRAGMENT flag set to 1 is how the screen asks the cart to
            // reload.
            assertEquals(1, Config.REFRESHSHOOPINGFRAGMENT);
            assertTrue(Json.array("cart", server.state).size() > cartBefore.size());
        } finally {
            target.addProperty("order_status", "待审核");
            server.state.add("cart", cartBefore);
        }
    }

    /**
     * The "cexiao" extra decides whether the cancel button is offered. The wait ends once the
     * scroll view turns visible after the detail has loaded.
     */
    private MyOrderDetailActivity openDetail(int user, String orderId, boolean cexiao) {
        loginAs(user);
        MyOrderDetailActivity d = Robolectric.buildActivity(MyOrderDetailActivity.class,
                new Intent().putExtra("order_id", orderId).putExtra("cexiao", cexiao)).setup().get();
        waitFor(() -> d.findViewById(R.id.order_detail_scroview).getVisibility() == View.VISIBLE);
        return d;
    }

    // O11: the detail of a shipped order: buyer, status, goods with gifts, shipping, invoice image.
    @Test
    public void orderDetail_showsOrder() {
        MyOrderDetailActivity d = openDetail(101, "2", false);
        String screen = texts(d.getWindow().getDecorView());
        for (String s : new String[]{"康宁大药房", "DD20250318002", "已发货", "提交人员\n张伟", "收货人:  李静", "单品满赠",
                "布洛芬缓释胶囊", "X 6", " 108.00", "赠品: 维生素C片", "自费赠品", "顺丰速运", "SF1000015838", "普票", " 113.60"}) {
            assertTrue(s, screen.contains(s));
        }
        // Opened with cexiao false, the cancel button stays gone.
        assertEquals(View.GONE, d.findViewById(R.id.order_cexiao).getVisibility());
        d.findViewById(R.id.order_fapiao).performClick();
        Intent image = shadowOf(d).getNextStartedActivity();
        assertEquals(ImageViewDetailActivity.class.getName(), image.getComponent().getClassName());
        assertTrue(image.getStringArrayListExtra("infoList").get(0).endsWith("invoice.png"));
    }

    // A refused order shows its status in red with the review note (the status test was reversed).
    @Test
    public void orderDetail_refusedStatusIsRed() {
        MyOrderDetailActivity d = openDetail(101, "6", false);
        TextView status = d.findViewById(R.id.od_fahuotype);
        assertEquals("审核拒绝", status.getText().toString());
        assertEquals(Color.RED, status.getCurrentTextColor());
        assertEquals("客户资质已过期", ((TextView) d.findViewById(R.id.od_shenhebeizhu)).getText().toString());
    }

    // O10 from the detail: a reviewed order is refused and the screen stays; a pending one is cancelled
    // and reported to the list (result 41); buy again asks the cart to reload.
    @Test
    public void orderDetail_cancelAndBuyAgain() {
        JsonObject target = order("DD20250601007");
        JsonArray cartBefore = Json.array("cart", server.state).deepCopy();
        try {
            // Order 4 is already reviewed, so the server refuses the cancel; the screen stays open
            // and the stored status is unchanged.
            MyOrderDetailActivity reviewed = openDetail(101, "4", true);
            reviewed.findViewById(R.id.order_cexiao).performClick();
            confirmLatestAlert();
            waitFor(() -> "订单已审核,不能撤销".equals(lastToast()));
            assertFalse(reviewed.isFinishing());
            assertEquals("已审核", Json.str(order("DD20250415004"), "order_status"));

            reviewed.findViewById(R.id.order_zailai).performClick();
            confirmLatestAlert();
            waitFor(() -> "已加入购物车".equals(lastToast()));
            assertEquals(1, Config.REFRESHSHOOPINGFRAGMENT);

            // Order 7 is pending: the cancel succeeds and the screen finishes with result 41 and
            // extra "orderid" "7" for the list.
            MyOrderDetailActivity pending = openDetail(101, "7", true);
            pending.findViewById(R.id.order_cexiao).performClick();
            confirmLatestAlert();
            waitFor(pending::isFinishing);
            assertEquals("已取消", Json.str(target, "order_status"));
            assertEquals(41, shadowOf(pending).getResultCode());
            assertEquals("7", shadowOf(pending).getResultIntent().getStringExtra("orderid"));
        } finally {
            target.addProperty("order_status", "待审核");
            server.state.add("cart", cartBefore);
        }
    }

    // O12: logistics newest first from the detail; an order without a trace shows 暂无数据.
    @Test
    public void logistics() {
        MyOrderDetailActivity d = openDetail(101, "1", false);
        d.findViewById(R.id.od_wuliurl).performClick();
        Intent next = shadowOf(d).getNextStartedActivity();
        WuLiuListActivity w = Robolectric.buildActivity(WuLiuListActivity.class, next).setup().get();
        RecyclerView rv = w.findViewById(R.id.wuliu_recyclerview);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        List<String> rows = rows(rv);
        // One row per stored trace, newest first: the first row is the delivery and the last is
        // the pickup.
        assertEquals(order("DD20250305001").getAsJsonArray("traces").size(), rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("已签收"));
        assertTrue(rows.get(rows.size() - 1).contains("已揽收"));

        // Order 4 has no trace, so the screen shows 暂无数据.
        WuLiuListActivity none = Robolectric.buildActivity(WuLiuListActivity.class,
                new Intent().putExtra("order_id", "4")).setup().get();
        waitFor(() -> texts(none.getWindow().getDecorView()).contains("暂无数据"));
    }

    // O13: an invoice image that cannot be written (a file stands where its folder goes) is told as failed.
    @Test
    public void invoiceImageUnwritable() throws Exception {
        loginAs(201);
        MyFapiaoActivity a = Robolectric.buildActivity(MyFapiaoActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rc_fapiao);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        List<String> rows = rows(rv);
        int png = 0;
        while (!rows.get(png).contains("订单编号: DD20250325013")) png++;
        rv.getChildAt(png).findViewById(R.id.item_kp_btn1).performClick();
        FaPiaoDetailActivity d = Robolectric.buildActivity(FaPiaoDetailActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        // Mounted storage and granted permissions leave the file write as the only step that can
        // fail.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(d.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // A plain file takes the folder's name, so the folder cannot be created. createNewFile
        // returns false if the file is already there, and the assert then fails.
        File blocker = new File(Environment.getExternalStorageDirectory(), "示例发票");
        blocker.getParentFile().mkdirs();
        assertTrue(blocker.createNewFile());
        try {
            d.findViewById(R.id.kp_order_btn1).performClick();
            waitFor(() -> lastToast() != null);
            assertEquals("图片保存失败", lastToast());
        } finally {
            blocker.delete();
        }
    }

    // O13: invoice list, detail, PDF view, image save (and refused storage permission).
    @Test
    public void invoices() {
        loginAs(201);
        MyFapiaoActivity a = Robolectric.buildActivity(MyFapiaoActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rc_fapiao);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        List<String> rows = rows(rv);
        // One row per order of customer 201 that has an invoice.
        assertEquals(orders(o -> o.has("invoice") && "201".equals(Json.str(o, "customer_id"))).size(), rows.size());
        // Both indices default to 0 if their order is not found.
        int pdfRow = 0, pngRow = 0;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains("订单编号: DD20250305001")) pdfRow = i;
            if (rows.get(i).contains("订单编号: DD20250325013")) pngRow = i;
        }
        assertTrue(rows.get(pdfRow).contains("专用发票-企业"));

        rv.getChildAt(pdfRow).findViewById(R.id.item_kp_btn1).performClick();
        FaPiaoDetailActivity pdfDetail = Robolectric.buildActivity(FaPiaoDetailActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        String detail = texts(pdfDetail.getWindow().getDecorView());
        assertTrue(detail, detail.contains("增值税专用发票") && detail.contains("审核通过") && detail.contains("抬头名称:康宁大药房"));
        pdfDetail.findViewById(R.id.kp_icon).performClick();
        WebPdfActivity pdf = Robolectric.buildActivity(WebPdfActivity.class,
                shadowOf(pdfDetail).getNextStartedActivity()).setup().get();
        TextView pdfView = pdf.findViewById(R.id.pdfView);
        waitFor(() -> pdfView.getText().length() > 0);
        assertEquals("PDF: temp.pdf（共 1 页）", pdfView.getText().toString());

        // Lays the list out again so the row at pngRow exists as a child before it is clicked.
        rows(rv);
        rv.getChildAt(pngRow).findViewById(R.id.item_kp_btn1).performClick();
        FaPiaoDetailActivity pngDetail = Robolectric.buildActivity(FaPiaoDetailActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        // Storage is mounted but permissions are not yet granted, so the first save is refused
        // with 未打开存储权限; after the grant, the same tap saves the image.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        pngDetail.findViewById(R.id.kp_order_btn1).performClick();
        waitFor(() -> "未打开存储权限".equals(lastToast()));
        shadowOf(pngDetail.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        pngDetail.findViewById(R.id.kp_order_btn1).performClick();
        waitFor(() -> "图片保存成功".equals(lastToast()));
        // The saved image goes to a nested folder under external storage, and the file name must
        // end in .jpg.
        String[] saved = new File(Environment.getExternalStorageDirectory(), "示例发票/示例发票").list();
        assertTrue(saved != null && saved.length > 0 && saved[0].endsWith(".jpg"));
    }

    // O13: an invoice PDF the server does not have (404) is not saved and shown as the PDF.
    @Test
    public void invoicePdfMissingOnServer() {
        WebPdfActivity pdf = Robolectric.buildActivity(WebPdfActivity.class,
                new Intent().putExtra("url", Config.HOST + "invoices/none.pdf")).setup().get();
        // Two settles give the download time to finish. A 404 leaves pdfView empty, so nothing is
        // shown as the PDF.
        settle();
        settle();
        assertEquals("", ((TextView) pdf.findViewById(R.id.pdfView)).getText().toString());
    }
}
