/*
 * Robolectric tests that drive the cart tab, the order confirmation screen, the payment return
 * path and the address book screens against a shared test server whose JSON state the tests seed
 * and inspect. keepState snapshots four server arrays before each test, and restoreState puts them
 * back afterwards. Each cart test seeds lines with line() or testPackage() and opens
 * MainActivity's cart tab through openCart. It then acts on views through the small click/type/row
 * helpers. It asserts on toasts, on the texts shown, on the intents started and on server.state
 * itself. The owner and customer fields decide which server lines clearCart removes and line()
 * writes.
 */
package com.tc.company.beiwa.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.AppTest;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.view.activity.AddShouHuoActivity;
import com.tc.company.beiwa.view.activity.CommitOrderActivity;
import com.tc.company.beiwa.view.activity.DiZhiListActivity;
import com.tc.company.beiwa.view.activity.MainActivity;
import com.tc.company.beiwa.view.activity.ProductListActivity;
import com.tc.company.beiwa.view.activity.shopping.ShoppingDetailActivity;
import com.tc.company.beiwa.view.fragment.ShopingCarFragment;
import com.tc.company.beiwa.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import shopserver.Json;

/** Cart, checkout, confirm / submit / pay, and the address book, driven through the screens. */
public class CartJobsTest extends AppTest {

    /**
     * MainActivity built by openCart; checkout and several tests read the activities it started
     * from its shadow.
     */
    private Activity main;
    /**
     * Root view of the ShopingCarFragment found by openCart; it stays null if no such fragment is
     * attached.
     */
    private View cart;

    // ---- server-side cart of the session user (salesman 101 for customer 201, or customer 201) ----

    private String owner = "101";
    private String customer = "201";
    /**
     * Deep copies of the server arrays, keyed by array name, taken before each test.
     */
    private final JsonObject saved = new JsonObject();

    @Before
    public void keepState() {
        // deepCopy keeps the snapshot apart from the live arrays, so later edits to server.state
        // during the test do not reach it.
        for (String key : new String[]{"cart", "orders", "addresses", "packages"}) saved.add(key, Json.array(key, server.state).deepCopy());
    }

    /** Other areas' tests share the server: put back what these tests changed. */
    @After
    public void restoreState() {
        // Gson's JsonObject.add replaces an existing member, so each of the four arrays is swapped
        // back whole; other top-level keys are left as the test left them.
        for (String key : saved.keySet()) server.state.add(key, saved.get(key));
    }

    private void clearCart() {
        JsonArray lines = Json.array("cart", server.state);
        // Walks backwards so that removing index i does not shift the lines not yet visited.
        for (int i = lines.size() - 1; i >= 0; i--) {
            JsonObject l = lines.get(i).getAsJsonObject();
            // Both ids are compared as strings, so a customer login (owner "201", customer "")
            // removes only lines whose customer_id is the empty string.
            if (Json.str(l, "user_id").equals(owner) && Json.str(l, "customer_id").equals(customer)) lines.remove(i);
        }
    }

    /**
     * Appends one cart line for the current owner/customer and returns the id from Json.nextId,
     * which the tests later pass to lineById. In these tests promType "" means no promotion, "1" a
     * flash sale, "2" a full gift, "3" a self-paid gift, and "6" a package whose promId is the
     * package's lb_id.
     */
    private int line(int goodsId, int num, String price, String promType, String promId) {
        JsonArray lines = Json.array("cart", server.state);
        JsonObject l = new JsonObject();
        int id = Json.nextId(lines, "id");
        l.addProperty("id", id);
        // user_id is stored as a number and customer_id as a string, matching how clearCart reads
        // them back through Json.str.
        l.addProperty("user_id", Integer.parseInt(owner));
        l.addProperty("customer_id", customer);
        l.addProperty("goods_id", goodsId);
        l.addProperty("goods_num", num);
        l.addProperty("goods_price", price);
        l.addProperty("prom_type", promType);
        l.addProperty("prom_id", promId);
        lines.add(l);
        return id;
    }

    /** A package of this test's own (lb_id 901): 2 x 维生素C片 (5.60) + 1 x 健胃消食片 (6.50). */
    private void testPackage() {
        JsonObject p = new JsonObject();
        p.addProperty("lb_id", 901);
        p.addProperty("title", "测试套餐");
        p.addProperty("rec_price", "30.00");
        p.addProperty("buy_num", 5);
        JsonArray goods = new JsonArray();
        for (int[] g : new int[][]{{3, 2}, {13, 1}}) {
            JsonObject item = new JsonObject();
            item.addProperty("goods_id", g[0]);
            item.addProperty("goods_num", g[1]);
            goods.add(item);
        }
        p.add("goods_list", goods);
        Json.array("packages", server.state).add(p);
    }

    private JsonObject lineById(int id) {
        // Returns null once the line is gone, which the deletion and order tests assert.
        return Json.find(Json.array("cart", server.state), "id", id);
    }

    // ---- screens ----

    /** Logs in (salesman 101 choosing customer 201, or customer 201), opens the cart tab, waits for it to load. */
    private void openCart(boolean salesman) {
        // The salesman path writes the chosen customer into App.sp after login; commit() writes
        // synchronously, so the values are in place before MainActivity reads them.
        if (salesman) {
            loginAs(101);
            App.sp.edit().putString("customerid", "201").putString("user_id", "201").putString("zhuwuid", "1").commit();
        } else {
            // owner and customer change before login so that the later clearCart and line calls
            // hit the customer's own lines.
            owner = "201";
            customer = "";
            loginAs(201);
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicks the second tab of the tab host by its label, which switches MainActivity to the
        // cart fragment.
        clickText(((ViewGroup) main.findViewById(R.id.hometabhost)).getChildAt(1), "购物车");
        for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopingCarFragment) cart = f.getView();
        }
        // Loading is done once the login prompt is hidden; a toast also ends the wait, so an error
        // does not hang the test.
        waitFor(() -> cart.findViewById(R.id.layout_login).getVisibility() == View.GONE || lastToast() != null);
    }

    private RecyclerView list() {
        return cart.findViewById(R.id.shoppingCarRec);
    }

    private List<?> rows() {
        // The adapter's data list, so its size is the number of cart lines the fragment received.
        return ((BaseQuickAdapter<?, ?>) list().getAdapter()).getData();
    }

    private static View row(RecyclerView rv, int i) {
        // Measures and lays out a 1080 x 6000 area so the RecyclerView binds its holders. Without
        // a layout pass findViewHolderForAdapterPosition returns null, and a row lying beyond 6000
        // px would too.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private void reload() {
        ((SmartRefreshLayout) cart.findViewById(R.id.refresh)).autoRefresh();
        // autoRefresh fires the refresh listener, so the cart is fetched again from the server
        // state as it is now.
        settle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(View root, int id, String s) {
        ((EditText) root.findViewById(id)).setText(s);
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    /**
     * Depth-first search for the first shown TextView whose text equals the given one. It then
     * climbs to the nearest clickable ancestor and clicks that. It returns false when no match is
     * found or a match has no clickable ancestor.
     */
    static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            View c = v;
            while (c != null && !c.isClickable()) c = (View) c.getParent();
            if (c != null) return c.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static View dialogView() {
        // Decor view of the most recently shown dialog; the tests reach popup forms and message
        // dialogs through it.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void confirmAlert() {
        // Presses the positive button of the latest AlertDialog, the confirm step for deletions.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Selects the given rows and presses 去结算; the order screen's intent. */
    private Intent checkout(int... rowIndexes) {
        // Each click toggles a row's selection, so passing an index that is already selected
        // deselects it.
        for (int i : rowIndexes) click(row(list(), i), R.id.btn_item_select);
        click(cart, R.id.fragment_car_commit);
        Intent[] order = new Intent[1]; // the home tab may have opened its pickers before
        // Drains started intents until the CommitOrderActivity one appears, discarding others that
        // were started earlier.
        waitFor(() -> {
            Intent i = shadowOf(main).getNextStartedActivity();
            if (i != null && i.getComponent().getClassName().equals(CommitOrderActivity.class.getName())) order[0] = i;
            return order[0] != null;
        });
        return order[0];
    }

    private static View content(Activity a) {
        // Content view of an activity, used so texts() and lookups skip the window decor.
        return a.findViewById(R.id.contentView);
    }

    // ---- jobs ----

    @Test
    public void o1_cartListsTheLines_emptyCartOpensProductList() {
        // One line of 5 at 5.60 is shown as "5.6 X 5盒" with a line total of 5 x 5.60 = 28.00.
        clearCart();
        line(3, 5, "5.60", "", "");
        openCart(true);
        waitFor(() -> rows().size() == 1);
        String shown = texts(cart);
        assertTrue(shown, shown.contains("康宁大药房") && shown.contains("维生素C片") && shown.contains("5.6 X 5盒") && shown.contains("28.00"));

        clearCart();
        // The cart was emptied on the server after loading, so only a reload shows the empty
        // layout with its product-list link.
        reload();
        waitFor(() -> cart.findViewById(R.id.layout_empty_shopcart).getVisibility() == View.VISIBLE);
        click(cart, R.id.newlist);
        assertEquals(ProductListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // A reload stops the countdown of a flash-sale line that follows another line.
    @Test
    public void o1_reloadStopsTheOldFlashSaleCountdown() {
        clearCart();
        line(3, 5, "5.60", "", "");
        // The second line is the flash sale (prom type "1"), so its countdown view is in row 1.
        line(4, 2, "16.20", "1", "104");
        openCart(true);
        waitFor(() -> rows().size() == 2);
        // The view is captured before the reload; text(sec, R.id.miao) works because findViewById
        // on a view matches the view itself. An unchanged text after 3 idle seconds shows that
        // nothing still ticks it.
        TextView sec = row(list(), 1).findViewById(R.id.miao);
        reload();
        String shown = text(sec, R.id.miao);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(shown, text(sec, R.id.miao));
    }

    // Closing the order screen stops the countdown of its flash-sale line.
    @Test
    public void o7_closingTheOrderStopsFlashSaleCountdown() {
        clearCart();
        line(4, 2, "16.20", "1", "104");
        openCart(true);
        waitFor(() -> rows().size() == 1);
        org.robolectric.android.controller.ActivityController<CommitOrderActivity> c =
                Robolectric.buildActivity(CommitOrderActivity.class, checkout(0)).setup();
        settle();
        TextView sec = row(c.get().findViewById(R.id.goodrc), 0).findViewById(R.id.miao);
        // The whole lifecycle is driven down to destroy before the 3 seconds are idled, so any
        // countdown still changing the captured view would change its text.
        c.pause().stop().destroy();
        String shown = text(sec, R.id.miao);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(shown, text(sec, R.id.miao));
    }

    /**
     * No customer is written to App.sp here, so the cart tab has no customer and must ask for one.
     */
    @Test
    public void o1_salesmanWithoutCustomerIsAskedToChooseOne() {
        loginAs(101);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickText(((ViewGroup) main.findViewById(R.id.hometabhost)).getChildAt(1), "购物车");
        settle();
        assertEquals("请选择客户", lastToast());
        assertTrue(texts(main.getWindow().getDecorView()).contains("请选择客户"));
    }

    @Test
    public void o2_selectionTotalsLeaveOutSelfPaidGiftsAndShowGiftValue() {
        clearCart();
        line(3, 5, "5.60", "", "");
        line(17, 1, "5.90", "3", "317");
        line(1, 12, "12.50", "2", "201");
        openCart(true);
        waitFor(() -> rows().size() == 3);
        // Row 0 alone gives 5 x 5.60 = 28.00.
        click(row(list(), 0), R.id.btn_item_select);
        assertEquals("28.00", text(cart, R.id.fragment_car_total_price));
        click(cart, R.id.btn_item_select_all);
        // 28.00 + 12 x 12.50; the self-paid gift line (prom 3) is not payable
        assertEquals("178.00", text(cart, R.id.fragment_car_total_price));
        // gross: goods 28.00 + 5.90 + 150.00 and the full-gift's 1 x 12.50; deduction 5.90 + 12.50
        assertEquals("196.40", text(cart, R.id.fs_tv2));
        // Gross 196.40 minus the 18.40 deduction gives the 178.00 payable total asserted above.
        assertEquals("- 18.40", text(cart, R.id.fs_tv4));
    }

    @Test
    public void o3_editModeDeletesSelectedLines_longPressDeletesOne() {
        clearCart();
        int a = line(3, 5, "5.60", "", "");
        int b = line(13, 2, "6.50", "", "");
        int c = line(7, 1, "22.00", "", "");
        openCart(true);
        waitFor(() -> rows().size() == 3);
        // Edit mode turns the commit button into a delete button, which refuses to act while
        // nothing is selected.
        click(cart, R.id.right_onclick);
        assertEquals("删除", text(cart, R.id.fragment_car_commit));
        click(cart, R.id.fragment_car_commit);
        assertEquals("请选择商品", lastToast());

        click(row(list(), 0), R.id.btn_item_select);
        click(row(list(), 1), R.id.btn_item_select);
        click(cart, R.id.fragment_car_commit);
        // Rows 0 and 1 hold lines a and b, so after confirming only line c is left.
        confirmAlert();
        waitFor(() -> rows().size() == 1);
        assertNull(lineById(a));
        assertNull(lineById(b));

        // A long press on the last row asks for confirmation and deletes that line alone, which
        // leaves the cart empty.
        row(list(), 0).performLongClick();
        confirmAlert();
        waitFor(() -> cart.findViewById(R.id.layout_empty_shopcart).getVisibility() == View.VISIBLE);
        assertNull(lineById(c));
    }

    @Test
    public void o4_editLineChecksRuleAndPriceThenSaves() {
        clearCart();
        int id = line(1, 12, "12.50", "2", "201");
        openCart(true);
        waitFor(() -> rows().size() == 1);
        click(row(list(), 0), R.id.edit_product);
        View pop = dialogView();
        // 8 is below the promotion's 10-unit step ("买10盒送1盒" in the info test), so the rule check
        // rejects it.
        type(pop, R.id.et_total, "8");
        click(pop, R.id.add);
        assertEquals("未达到单品满赠政策数量请调整后提交", lastToast());
        type(pop, R.id.et_total, "20");
        // An empty price is refused even though the quantity is valid now.
        type(pop, R.id.customer_price, "");
        click(pop, R.id.add);
        assertEquals("请填写范围内的价格", lastToast());
        type(pop, R.id.customer_price, "13");
        click(pop, R.id.add);
        // The saved price comes back from the server as "13.0". The gift count shown is 20 / 10 =
        // 2, hence the "X 2" text.
        waitFor(() -> lineById(id).get("goods_num").getAsInt() == 20);
        assertEquals("13.0", Json.str(lineById(id), "goods_price"));
        waitFor(() -> texts(cart).contains("13.0 X 20盒"));
        assertTrue(texts(cart).contains("\nX 2\n"));
    }

    @Test
    public void o5_giftPriceEdit_promotionInfo_packageItemOpensDetail() {
        clearCart();
        testPackage();
        int id = line(1, 12, "12.50", "2", "201");
        line(901, 1, "30.00", "6", "901");
        openCart(true);
        waitFor(() -> rows().size() == 2);
        // Row 0 is the full-gift line; its nested zhengpin_rc lists the gift, which carries its
        // own price button.
        View gift = row(row(list(), 0).findViewById(R.id.zhengpin_rc), 0);
        assertTrue(texts(gift).contains("赠品: 阿莫西林胶囊"));
        click(gift, R.id.zp_price);
        View edit = dialogView();
        assertEquals("商品价格(11.25~16.25)", text(edit, R.id.zpu_pricesize));
        // 1 lies outside the range shown in the label, so it is refused; 12 lies inside it.
        type(edit, R.id.zpu_price, "1");
        click(edit, R.id.zpu_ok);
        assertEquals("请输入区间内的价格", lastToast());
        type(edit, R.id.zpu_price, "12");
        click(edit, R.id.zpu_ok);
        waitFor(() -> lineById(id).has("gift_prices"));
        // The gift price is kept on the cart line under gift_prices, keyed "1", formatted with two
        // decimals.
        assertEquals("12.00", Json.str(lineById(id).getAsJsonObject("gift_prices"), "1"));
        waitFor(() -> texts(cart).contains("￥12.00 改价"));

        // title_next opens the dialog that describes the line's promotion.
        click(row(list(), 0), R.id.title_next);
        String info = texts(dialogView());
        assertTrue(info, info.contains("单品满赠") && info.contains("买10盒送1盒"));

        RecyclerView items = row(list(), 1).findViewById(R.id.zhengpin_rc);
        assertTrue(texts(row(items, 0)).contains("维生素C片"));
        // Item 1 of the package is goods 13 from testPackage, so the detail screen gets id "13".
        row(items, 1).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ShoppingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("13", detail.getStringExtra("id"));
    }

    @Test
    public void o6_checkoutChecksSelectionAndStockThenGetsOrderNumber() {
        clearCart();
        int a = line(3, 5, "5.60", "", "");
        line(15, 1, "4.80", "", "");
        openCart(true);
        waitFor(() -> rows().size() == 2);
        // Pressing commit with nothing selected only toasts; no order screen is started.
        click(cart, R.id.fragment_car_commit);
        assertEquals("您没有选择任何商品", lastToast());
        // Goods 15 is reported as out of stock in a dialog; the second click on row 1 deselects it
        // again, so checkout(0) selects row 0 alone.
        click(row(list(), 1), R.id.btn_item_select);
        click(cart, R.id.fragment_car_commit);
        assertEquals("您选择的商品 : 复合维生素B片 库存不足,不能下单", text(dialogView(), R.id.tanchuang_content));
        click(row(list(), 1), R.id.btn_item_select);

        Intent order = checkout(0);
        assertTrue(order.getStringExtra("order_sn").startsWith("BW"));
        // The cart ids are joined with a trailing comma, so one line gives "a,". The total is
        // passed as "28.0", unformatted.
        assertEquals(a + ",", order.getStringExtra("cartid"));
        assertEquals("28.0", order.getStringExtra("totalPrice"));
        assertEquals("13800000002", order.getStringExtra("phone"));
        assertTrue(order.getStringExtra("data").contains("维生素C片"));
    }

    @Test
    public void o7_confirmOrder_receiverFromAddressBook_voucherUpload() throws Exception {
        clearCart();
        line(3, 5, "5.60", "", "");
        openCart(true);
        waitFor(() -> rows().size() == 1);
        Activity order = Robolectric.buildActivity(CommitOrderActivity.class, checkout(0)).setup().get();
        String shown = texts(content(order));
        assertTrue(shown, shown.contains("康宁大药房") && shown.contains("李静") && shown.contains("浙江省杭州市西湖区文三路100号")
                && shown.contains("专票") && shown.contains("部门授信") && shown.contains("￥28.00"));

        // The address arrives asynchronously, so the click is repeated inside waitFor until the
        // default address shows.
        waitFor(() -> { // 到货站: the buyer's default address (KEHUCAIHOU)
            click(order.getWindow().getDecorView(), R.id.order_type2);
            return text(order.getWindow().getDecorView(), R.id.address).equals("山东省济南市历下区泉城路18号");
        });
        click(order.getWindow().getDecorView(), R.id.kehu_ll);
        // The address book is started for a result with type "order", which puts it in pick mode.
        Intent pick = shadowOf(order).getNextStartedActivityForResult().intent;
        assertEquals("order", pick.getStringExtra("type"));
        Activity book = Robolectric.buildActivity(DiZhiListActivity.class, pick).setup().get();
        RecyclerView rv = book.findViewById(R.id.dizhi_rc);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        row(rv, 1).performClick();
        assertEquals(12, shadowOf(book).getResultCode());
        // The book's result (code 12) is handed back to the order screen by hand, as Robolectric
        // does not route it between activities.
        shadowOf(order).receiveResult(pick, 12, shadowOf(book).getResultIntent());
        assertEquals("江苏省苏州市姑苏区人民路200号物流站", text(order.getWindow().getDecorView(), R.id.address));
        assertEquals("王强", text(order.getWindow().getDecorView(), R.id.username));

        // This payment option needs a voucher, so submitting without one shows the dialog instead
        // of placing the order.
        click(order.getWindow().getDecorView(), R.id.fkfskhsk);
        click(order.getWindow().getDecorView(), R.id.fragment_car_commit);
        assertEquals("预付款发货请上传凭证", text(dialogView(), R.id.tanchuang_content));

        View message = order.findViewById(R.id.message_info); // the voucher grid sits right above it; ids "pic" of goods rows come first
        ViewGroup form = (ViewGroup) message.getParent();
        RecyclerView pics = (RecyclerView) form.getChildAt(form.indexOfChild(message) - 1);
        // The grid starts with a single cell whose add button opens the content picker.
        row(pics, 0).findViewById(R.id.add).performClick();
        settle();
        Intent gallery = shadowOf(order).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // A small temp file with a .jpg name stands for the picked image.
        File jpg = File.createTempFile("voucher", ".jpg");
        Files.write(jpg.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(order).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        // The count goes from 1 to 2 once the upload succeeds and the picture is added next to the
        // add cell.
        waitFor(() -> pics.getAdapter().getItemCount() == 2);
    }

    // O7: a voucher whose upload fails is not put in the grid (its delete would miss the upload list).
    @Test
    public void o7_failedVoucherUploadIsNotListed() throws Exception {
        clearCart();
        line(3, 5, "5.60", "", "");
        openCart(true);
        waitFor(() -> rows().size() == 1);
        Activity order = Robolectric.buildActivity(CommitOrderActivity.class, checkout(0)).setup().get();
        View message = order.findViewById(R.id.message_info);
        ViewGroup form = (ViewGroup) message.getParent();
        RecyclerView pics = (RecyclerView) form.getChildAt(form.indexOfChild(message) - 1);
        row(pics, 0).findViewById(R.id.add).performClick();
        settle();
        Intent gallery = shadowOf(order).getNextStartedActivityForResult().intent;
        File jpg = File.createTempFile("voucher", ".jpg");
        Files.write(jpg.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // Uploads are pointed at a path under the test server's base, so this upload fails. The
        // finally block puts the URL back so that later tests upload normally even if the
        // assertion fails.
        String url = Config.APPUPLOAD;
        Config.APPUPLOAD = server.base() + "none";
        try {
            shadowOf(order).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
            settle();
            // The grid keeps only the add cell, so the failed picture was not listed.
            assertEquals(1, pics.getAdapter().getItemCount());
        } finally {
            Config.APPUPLOAD = url;
        }
    }

    @Test
    public void o8_offlinePaymentPlacesTheOrder() {
        clearCart();
        int a = line(3, 5, "5.60", "", "");
        openCart(true);
        waitFor(() -> rows().size() == 1);
        Intent intent = checkout(0);
        // The intent from checkout carries order_sn, which is later used to find the placed order
        // on the server.
        Activity order = Robolectric.buildActivity(CommitOrderActivity.class, intent).setup().get();
        settle();
        // Submitting with no payment method chosen only toasts; the screen stays open.
        click(order.getWindow().getDecorView(), R.id.fragment_car_commit);
        assertEquals("请选择支付方式", lastToast());
        click(order.getWindow().getDecorView(), R.id.fkfswlds);
        type(order.getWindow().getDecorView(), R.id.message_info, "周五前送达");
        click(order.getWindow().getDecorView(), R.id.fragment_car_commit);
        // Success finishes the screen with result 1010. The server then holds the order, still
        // awaiting review, with total 28.00, the message and pay_type "2", and the cart line is
        // gone.
        waitFor(order::isFinishing);
        assertEquals(1010, shadowOf(order).getResultCode());
        assertEquals("订单提交成功", lastToast());
        JsonObject placed = Json.find(Json.array("orders", server.state), "order_sn", intent.getStringExtra("order_sn"));
        assertEquals("待审核", Json.str(placed, "order_status"));
        assertEquals("28.00", Json.str(placed, "total"));
        assertEquals("周五前送达", Json.str(placed, "message"));
        assertEquals("2", Json.str(placed, "pay_type"));
        assertNull(lineById(a));
    }

    @Test
    public void o8_alipayAndWechatPayComeBackUnpaid() {
        // The cart must be opened first because openCart(false) switches owner and customer. The
        // seeded line therefore shows only after reload().
        openCart(false);
        clearCart();
        line(13, 3, "6.50", "", "");
        reload();
        waitFor(() -> rows().size() == 1);
        Intent intent = checkout(0);
        Activity order = Robolectric.buildActivity(CommitOrderActivity.class, intent).setup().get();
        settle();
        click(order.getWindow().getDecorView(), R.id.fkfszfb);
        click(order.getWindow().getDecorView(), R.id.fragment_car_commit);
        // The Alipay attempt ends with a failure toast rather than a placed order.
        waitFor(() -> "支付失败".equals(lastToast()));

        click(order.getWindow().getDecorView(), R.id.wxzf);
        click(order.getWindow().getDecorView(), R.id.fragment_car_commit);
        settle();
        // Starting the WeChat callback activity with errCode -2 is what a cancelled payment looks
        // like to the app.
        Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(-2)).setup();
        waitFor(() -> "取消支付".equals(lastToast()));
        // After both attempts the order screen is still open and no order with this order_sn
        // exists on the server.
        assertFalse(order.isFinishing());
        assertNull(Json.find(Json.array("orders", server.state), "order_sn", intent.getStringExtra("order_sn")));
    }

    /** The intent WeChat starts WXPayEntryActivity with after a payment (errCode -2: cancelled). */
    private static Intent fromWeChat(int errCode) {
        // The response is packed into a Bundle the way the SDK does it, then the message extras
        // the callback reads are added.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp", pkg = "com.tencent.mm";
        // The same content, version and package values are passed to the SDK call whose result
        // fills the checksum extra, so they must stay in step with the extras above.
        return new Intent().putExtras(b).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 0x27000d00)
                .putExtra("_mmessage_appPackage", pkg).putExtra("_wxapi_command_type", 5)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000d00, pkg));
    }

    @Test
    public void m8_addressBook_defaultDeleteAndPick() {
        loginAs(201);
        JsonArray all = Json.array("addresses", server.state);
        JsonObject extra = new JsonObject();
        // A third, non-default address for user 201; restoreState drops it afterwards along with
        // any edits.
        int reId = Json.nextId(all, "re_id");
        extra.addProperty("re_id", reId);
        extra.addProperty("user_id", 201);
        extra.addProperty("re_name", "孙八");
        extra.addProperty("re_phone", "13600000008");
        extra.addProperty("pccaddress", "河北省石家庄市长安区");
        extra.addProperty("address", "中山路8号");
        extra.addProperty("province", 130000);
        extra.addProperty("city", 130100);
        extra.addProperty("county", 130102);
        extra.addProperty("is_default", 0);
        all.add(extra);
        Activity book = Robolectric.buildActivity(DiZhiListActivity.class).setup().get();
        RecyclerView rv = book.findViewById(R.id.dizhi_rc);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        // The row shows the region text and the street joined with no separator.
        assertTrue(texts(row(rv, 2)).contains("河北省石家庄市长安区中山路8号"));

        // Making the new address the default sets is_default on the server and moves the address
        // to the top row.
        click(row(rv, 2), R.id.dz_moren);
        waitFor(() -> Json.find(all, "re_id", reId).get("is_default").getAsInt() == 1);
        waitFor(() -> texts(row(rv, 0)).contains("孙八"));
        click(row(rv, 0), R.id.dz_bianji);
        // The edit button starts the edit screen with this address's re_id as a string.
        assertEquals(String.valueOf(reId), shadowOf(book).getNextStartedActivity().getStringExtra("re_id"));

        click(row(rv, 0), R.id.dz_del);
        confirmAlert();
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertNull(Json.find(all, "re_id", reId));
        // Once the default address is deleted, address 1 is the default again, so two rows remain.
        assertEquals(1, Json.find(all, "re_id", 1).get("is_default").getAsInt());

        // With type "order" the list picks instead of editing: clicking a row sets result code 12
        // with name, street and area id extras.
        Activity picker = Robolectric.buildActivity(DiZhiListActivity.class, new Intent().putExtra("type", "order")).setup().get();
        RecyclerView prv = picker.findViewById(R.id.dizhi_rc);
        waitFor(() -> prv.getAdapter().getItemCount() == 2);
        row(prv, 0).performClick();
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals(12, shadowOf(picker).getResultCode());
        assertEquals("李静", picked.getStringExtra("name"));
        assertEquals("泉城路18号", picked.getStringExtra("xiangxidizhi"));
        assertEquals(370102, picked.getIntExtra("areaId", 0));
    }

    @Test
    public void m8_addAndEditAnAddressWithTheRegionPicker() {
        loginAs(201);
        AddShouHuoActivity add = Robolectric.buildActivity(AddShouHuoActivity.class).setup().get();
        // Waits until add.isSelect() is true before the region picker is opened.
        waitFor(add::isSelect);
        View form = content(add);
        type(form, R.id.shouhuoren, "赵六");
        type(form, R.id.dianhua, "123");
        click(form, R.id.shouhuodizhi);
        // Confirming the picker unchanged keeps its first selection, the region shown below, whose
        // county id 370102 is later stored.
        assertTrue(clickText(dialogView(), "确定"));
        assertEquals("山东省济南市历下区", text(form, R.id.shouhuodizhi));
        type(form, R.id.menpai, "幸福路1号");
        click(form, R.id.baocun);
        // "123" is refused as a phone number, so the first save only toasts and the screen stays
        // open.
        waitFor(() -> "请输入正确的手机号".equals(lastToast()));
        type(form, R.id.dianhua, "13711112222");
        click(form, R.id.baocun);
        waitFor(add::isFinishing);
        assertEquals("添加成功", lastToast());
        JsonObject added = Json.find(Json.array("addresses", server.state), "re_name", "赵六");
        assertNotNull(added);
        assertEquals(370102, added.get("county").getAsInt());

        String reId = Json.str(added, "re_id");
        // With a re_id extra the same screen loads that address and relabels its save button,
        // which the wait below relies on.
        AddShouHuoActivity edit = Robolectric.buildActivity(AddShouHuoActivity.class, new Intent().putExtra("re_id", reId)).setup().get();
        View editForm = content(edit);
        waitFor(() -> text(editForm, R.id.baocun).equals("保存修改"));
        assertEquals("13711112222", text(editForm, R.id.dianhua));
        type(editForm, R.id.menpai, "幸福路2号");
        click(editForm, R.id.baocun);
        waitFor(edit::isFinishing);
        assertEquals("修改成功", lastToast());
        // added is the same object as before, so this assertion relies on the server updating the
        // entry in place.
        assertEquals("幸福路2号", Json.str(added, "address"));
    }

    // ---- rules and error paths the jobs rest on ----

    @Test
    public void packageSettlementSumsAllItems_andFullGiftScalesWithQuantity() {
        // rec_price 30.00 plays no part in the expected settlement, which is built from the item
        // prices.
        testPackage();
        clearCart();
        line(901, 2, "30.00", "6", "901");
        line(1, 25, "12.50", "2", "201");
        openCart(true);
        waitFor(() -> rows().size() == 2);
        // 2 packages of (2 x 5.60 + 1 x 6.50) + 25 x 12.50
        Intent order = checkout(0, 1);
        // 2 x (2 x 5.60 + 6.50) = 2 x 17.70 = 35.40, plus 25 x 12.50 = 312.50, gives 347.90.
        assertEquals(347.9, Double.parseDouble(order.getStringExtra("jiesuanjia")), 0.001);
        // 25 units of "buy 10 get 1": 2 gifts of 12.50 -> 25.00 gift value
        assertEquals(25.0, Double.parseDouble(order.getStringExtra("zengpinjia")), 0.001);
    }

    @Test
    public void submitRefusedWhenTheCartChangedAfterCheckout() {
        clearCart();
        int a = line(3, 5, "5.60", "", "");
        openCart(true);
        waitFor(() -> rows().size() == 1);
        Activity order = Robolectric.buildActivity(CommitOrderActivity.class, checkout(0)).setup().get();
        settle();
        // The quantity changes on the server after checkout, so the total the order screen carries
        // no longer matches the cart.
        lineById(a).addProperty("goods_num", 6);
        click(order.getWindow().getDecorView(), R.id.fkfssx);
        click(order.getWindow().getDecorView(), R.id.fragment_car_commit);
        waitFor(() -> "订单金额有误,请刷新购物车".equals(lastToast()));
        // Submitting is refused: the screen stays open and the cart line is not consumed.
        assertFalse(order.isFinishing());
        assertNotNull(lineById(a));
    }
}
