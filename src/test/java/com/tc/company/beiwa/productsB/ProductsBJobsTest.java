/*
 * Robolectric tests that drive the product screens against the shared fake server state from
 * AppTest. Each test builds an activity, waits for its request to land, presses views, then checks
 * both the shown text and the server's cart and favourites arrays. Those two arrays are
 * snapshotted before each test and put back after, so adds made in one test don't shift the counts
 * that later tests compare against. Helpers reach the add-to-cart popup through the activity's
 * popWin field after the cart icon is clicked, and force a RecyclerView layout so rows exist to
 * click. Tests that point a static Config URL at an unknown path restore it in finally.
 */
package com.tc.company.beiwa.productsB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.AppTest;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.utils.PublicStatics;
import com.tc.company.beiwa.view.activity.CommonScanActivity;
import com.tc.company.beiwa.view.activity.ImageViewDetailActivity;
import com.tc.company.beiwa.view.activity.ProductDetailActivity;
import com.tc.company.beiwa.view.activity.ProductListActivity;
import com.tc.company.beiwa.view.activity.TaoCanListActivity;
import com.tc.company.beiwa.view.activity.ZhengceDetailActivity;
import com.tc.company.beiwa.view.activity.shopping.ShoppingDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

import indi.liyi.viewer.ImageViewer;
import shopserver.Json;

/** P7-P10, P12, P13, A12: product detail, add-to-cart popup, packages, product list, images, scan, policies. */
public class ProductsBJobsTest extends AppTest {

    /**
     * Snapshots of the server's cart and favourites, taken before each test and written back after
     * it.
     */
    private JsonArray cart;
    private JsonArray favourites;

    @Before
    public void keepState() {
        // deepCopy matters because tests mutate the live arrays; a plain reference would change
        // along with them and restore nothing.
        cart = Json.array("cart", server.state).deepCopy();
        favourites = Json.array("favourites", server.state).deepCopy();
    }

    @After
    public void restoreState() {
        // add replaces the whole property with the snapshot, which drops any line a test added or
        // changed.
        server.state.add("cart", cart);
        server.state.add("favourites", favourites);
    }

    /** Salesman 101 acting for customer 201, as the home screen's customer picker leaves it. */
    private void salesman() {
        // Preferences are rewritten after login; commit writes synchronously, so the next activity
        // built reads customer 201. cartLine depends on exactly this user 101 / customer 201 pair.
        loginAs(101);
        App.sp.edit().putString("customerid", "201").putString("user_id", "201").commit();
    }

    private ShoppingDetailActivity detail(String id) {
        ShoppingDetailActivity a = Robolectric.buildActivity(ShoppingDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        // setup() only starts the detail request. The loading view turning GONE marks the response
        // as applied, so callers can read fields and open the popup straight away.
        waitFor(() -> a.findViewById(R.id.loadingview).getVisibility() == View.GONE);
        return a;
    }

    /** Taps the cart icon and returns the popup's content. */
    private static View popup(ShoppingDetailActivity a) throws Exception {
        // The popup window is created by this click, so the field is read only afterwards.
        // setAccessible lets the test read the field whatever its access.
        a.findViewById(R.id.gouwu).performClick();
        java.lang.reflect.Field f = ShoppingDetailActivity.class.getDeclaredField("popWin");
        f.setAccessible(true);
        return ((PopupWindow) f.get(a)).getContentView();
    }

    private static void set(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView laidOut(Activity a, int id) {
        return laidOut((RecyclerView) a.findViewById(id));
    }

    /**
     * Without a measure and layout pass the RecyclerView binds no rows and
     * findViewHolderForAdapterPosition returns null. The 4000-pixel height lets several rows bind
     * at once.
     */
    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /**
     * Returns the first cart line for user 101 acting for customer 201 with this goods id and
     * prom_type, or null. The same goods with prom_type "" and with "2" are separate lines.
     */
    private JsonObject cartLine(String goodsId, String promType) {
        for (JsonElement e : Json.array("cart", server.state)) {
            JsonObject l = e.getAsJsonObject();
            if ("101".equals(Json.str(l, "user_id")) && "201".equals(Json.str(l, "customer_id"))
                    && goodsId.equals(Json.str(l, "goods_id")) && promType.equals(Json.str(l, "prom_type"))) return l;
        }
        return null;
    }

    private int num(String goodsId, String promType) {
        JsonObject l = cartLine(goodsId, promType);
        // A missing line counts as 0, so the first add to a goods can still be compared as before
        // + n.
        return l == null ? 0 : l.get("goods_num").getAsInt();
    }

    /**
     * Only user_id 201 is matched; both loginAs(201) and salesman() leave 201 as the acting user.
     */
    private boolean isFavourite(int goodsId) {
        for (JsonElement e : Json.array("favourites", server.state)) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("user_id").getAsInt() == 201 && f.get("goods_id").getAsInt() == goodsId) return true;
        }
        return false;
    }

    private static int icon(ImageView v) {
        // Tells which mipmap is showing by the resource id Robolectric recorded when the drawable
        // was created.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void p7_detailShowsGoodsTogglesFavouriteAndZoomsImages() {
        loginAs(201);
        ShoppingDetailActivity a = detail("4");
        assertEquals("布洛芬缓释胶囊", text(a, R.id.product_name));
        assertEquals("秒杀价", text(a, R.id.tv));
        assertEquals("16.2", text(a, R.id.product_price));
        assertEquals("库存:300", text(a, R.id.kucun));
        assertEquals("730天", text(a, R.id.youxiaoqi));
        assertEquals("国药准字H20000004", text(a, R.id.pizhunwenzi));
        View name = a.findViewById(R.id.product_name);
        int[] at = new int[2];
        name.getLocationInWindow(at);
        // The name must have a nonzero height and its bottom must lie inside the decor view, so it
        // is visible without scrolling.
        assertTrue(name.getHeight() > 0 && at[1] + name.getHeight() <= a.getWindow().getDecorView().getHeight());

        ImageView fav = a.findViewById(R.id.tv_right_image);
        fav.performClick();
        // Each click toggles the favourite. The icon change is awaited because the request is
        // asynchronous; the server array is checked only after it.
        waitFor(() -> icon(fav) == R.mipmap.shouccctianc);
        assertEquals("操作成功", lastToast());
        assertTrue(isFavourite(4));
        fav.performClick();
        waitFor(() -> icon(fav) == R.mipmap.sc);
        assertFalse(isFavourite(4));

        // Position 1 is the second detail image. The started intent must carry the whole list and
        // that index, so element 1 is goods4_2.png and the index extra is 1.
        laidOut(a, R.id.product_detail).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent zoom = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageViewDetailActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals(Config.HOST + "img/goods4_2.png", zoom.getStringArrayListExtra("infoList").get(1));
        assertEquals(1, zoom.getIntExtra("positon", -1));
    }

    @Test
    public void p8_popupAddsToCartAndRemembersThePrice() throws Exception {
        salesman();
        ShoppingDetailActivity a = detail("1");
        View p = popup(a);
        assertEquals("阿莫西林胶囊", text(p, R.id.title));
        assertEquals("价格(11.25-16.25)", text(p, R.id.product_price_qujian));
        assertEquals("12.5", text(p, R.id.customer_price));
        int before = num("1", "2");

        set(p, R.id.customer_price, "99");
        p.findViewById(R.id.add).performClick();
        assertEquals("请填写范围内的价格", lastToast());

        set(p, R.id.customer_price, "12.34");
        set(p, R.id.et_total, "10");
        p.findViewById(R.id.add).performClick();
        // Waiting on the refresh flag makes sure the add has completed before the server's cart is
        // read.
        waitFor(() -> Config.REFRESHSHOOPINGFRAGMENT == 1);
        assertEquals(before + 10, num("1", "2"));
        assertEquals("12.34", Json.str(cartLine("1", "2"), "goods_price"));

        // Reopening the popup shows the last entered price, 12.34, rather than the default 12.5.
        assertEquals("12.34", text(popup(a), R.id.customer_price));
    }

    @Test
    public void popupChecksCustomerGiftQuantityAndMinimumOrder() throws Exception {
        // Without salesman() no customer is chosen, so the add is refused before any request.
        loginAs(101);
        View p = popup(detail("1"));
        p.findViewById(R.id.add).performClick();
        assertEquals("请选择客户", lastToast());

        salesman();
        ShoppingDetailActivity a = detail("1");
        p = popup(a);
        set(p, R.id.et_total, "3");
        p.findViewById(R.id.add).performClick();
        assertEquals("未达到单品满赠政策数量请调整后提交", lastToast());
        laidOut((RecyclerView) p.findViewById(R.id.zhengce_rc)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.choosell).performClick();
        int before = num("1", "");
        p.findViewById(R.id.add).performClick();
        waitFor(() -> num("1", "") == before + 3);

        // Goods 6 opens with its minimum order, 10, filled in; 5 falls below it and is refused.
        p = popup(detail("6"));
        assertEquals("10", text(p, R.id.et_total));
        set(p, R.id.et_total, "5");
        p.findViewById(R.id.add).performClick();
        assertEquals("起订量不能小于10", lastToast());
    }

    @Test
    public void a12_policyDetailListsTheRules() throws Exception {
        salesman();
        ShoppingDetailActivity a = detail("4");
        popup(a).findViewById(R.id.detail).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // Robolectric only records started intents, so the recorded intent is used to build the
        // policy activity by hand.
        ZhengceDetailActivity z = Robolectric.buildActivity(ZhengceDetailActivity.class, next).setup().get();
        String shown = texts(laidOut(z, R.id.zc_recycler));
        // The expected span is built with the app's own formatter from the two timestamps, so the
        // format and time zone match what the screen shows.
        String time = PublicStatics.stampToDate2("1704067200") + "-" + PublicStatics.stampToDate2("1893456000");
        assertTrue(shown, shown.contains("限时秒杀\n限时秒杀\n" + time + "\n秒杀价16.20元"));
    }

    @Test
    public void p9_packagesExpandLimitAndAddToCart() {
        salesman();
        TaoCanListActivity a = Robolectric.buildActivity(TaoCanListActivity.class).setup().get();
        // The fake server offers three packages; rows are read only after all three are bound.
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.product_list_rc)).getAdapter().getItemCount() == 3);
        View row = laidOut(a, R.id.product_list_rc).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("感冒常备套餐", text(row, R.id.item_tc_title));
        assertEquals("共3件商品...展开", text(row, R.id.item_tc_zhankia));
        row.findViewById(R.id.item_tc_zhankia).performClick();
        assertEquals("收起", text(row, R.id.item_tc_zhankia));
        assertEquals(3, ((RecyclerView) row.findViewById(R.id.item_tc_rv)).getAdapter().getItemCount());

        set(row, R.id.et_total, "9");
        assertEquals("不可超出限购数量", lastToast());
        assertEquals("5", text(row, R.id.et_total));
        set(row, R.id.et_total, "2");
        int before = num("1", "6");
        row.findViewById(R.id.item_tc_add).performClick();
        waitFor(() -> num("1", "6") == before + 2);
        // Package lines use prom_type 6, and the price is stored with two decimals.
        assertEquals("58.00", Json.str(cartLine("1", "6"), "goods_price"));
    }

    @Test
    public void p10_productListByCategoryFlashSaleAndPages() {
        salesman();
        ProductListActivity a = Robolectric.buildActivity(ProductListActivity.class,
                new Intent().putExtra("category", "11")).setup().get();
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.product_list_rc)).getAdapter().getItemCount() > 0);
        RecyclerView rv = laidOut(a, R.id.product_list_rc);
        assertTrue(texts(rv).contains("阿莫西林胶囊\n规格:0.25g*24粒"));
        assertFalse(texts(rv).contains("布洛芬"));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("id"));

        ProductListActivity sale = Robolectric.buildActivity(ProductListActivity.class,
                new Intent().putExtra("miaoshatype", 1)).setup().get();
        // miaoshatype 1 lists the four flash-sale goods instead of a category.
        waitFor(() -> ((RecyclerView) sale.findViewById(R.id.product_list_rc)).getAdapter().getItemCount() == 4);
        assertTrue(texts(laidOut(sale, R.id.product_list_rc)).contains("布洛芬缓释胶囊"));

        ProductListActivity all = Robolectric.buildActivity(ProductListActivity.class).setup().get();
        RecyclerView allRv = all.findViewById(R.id.product_list_rc);
        // The unfiltered list loads 10 per page, so one autoLoadmore appends a second page for 20
        // rows.
        waitFor(() -> allRv.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) all.findViewById(R.id.refresh)).autoLoadmore();
        waitFor(() -> allRv.getAdapter().getItemCount() == 20);

        ProductListActivity none = Robolectric.buildActivity(ProductListActivity.class,
                new Intent().putExtra("category", "999")).setup().get();
        // An unknown category shows the empty-list text inside the RecyclerView itself.
        waitFor(() -> texts(laidOut(none, R.id.product_list_rc)).contains("暂无商品"));
    }

    // P10: closing the list stops the countdown of a flash-sale row that follows other rows.
    @Test
    public void p10_closingTheListStopsFlashSaleCountdown() {
        salesman();
        org.robolectric.android.controller.ActivityController<ProductListActivity> c = Robolectric.buildActivity(
                ProductListActivity.class, new Intent().putExtra("category", "12")).setup();
        waitFor(() -> ((RecyclerView) c.get().findViewById(R.id.product_list_rc)).getAdapter().getItemCount() == 3);
        // Row 1 is the flash-sale row that follows another row. Its seconds view is held past
        // destroy so it can be read afterwards.
        TextView sec = laidOut(c.get(), R.id.product_list_rc).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.miao);
        c.pause().stop().destroy();
        String shown = sec.getText().toString();
        // Advancing the main looper 3 seconds would let any countdown tick run; the unchanged text
        // shows none did after destroy.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(shown, sec.getText().toString());
    }

    @Test
    public void p12_imageViewerOpensOnTheChosenImage() {
        ArrayList<String> images = new ArrayList<>(Arrays.asList(Config.HOST + "a.png", Config.HOST + "b.png", Config.HOST + "c.png"));
        ImageViewDetailActivity a = Robolectric.buildActivity(ImageViewDetailActivity.class,
                new Intent().putStringArrayListExtra("infoList", images).putExtra("positon", 2)).setup().get();
        ImageViewer viewer = a.findViewById(R.id.zoomimageview);
        // With a valid index into the three images, the viewer reports status 3 and opens on
        // position 2, which is c.png.
        assertEquals(3, viewer.getViewStatus());
        assertEquals(2, viewer.getCurrentPosition());
        assertFalse(a.isFinishing());

        ImageViewDetailActivity none = Robolectric.buildActivity(ImageViewDetailActivity.class,
                new Intent().putStringArrayListExtra("infoList", new ArrayList<>())).setup().get();
        assertEquals("图片异常", lastToast());
        assertTrue(none.isFinishing());
    }

    @Test
    public void p12_imageViewerRefusesAPositionPastTheList() {
        // Index 3 is out of range for a one-image list, so it is refused the same way as an empty
        // list.
        ImageViewDetailActivity a = Robolectric.buildActivity(ImageViewDetailActivity.class, new Intent()
                .putStringArrayListExtra("infoList", new ArrayList<>(Arrays.asList(Config.HOST + "a.png"))).putExtra("positon", 3)).setup().get();
        assertEquals("图片异常", lastToast());
        assertTrue(a.isFinishing());
        ImageViewDetailActivity none = Robolectric.buildActivity(ImageViewDetailActivity.class,
                new Intent().putStringArrayListExtra("infoList", new ArrayList<>())).setup().get();
        // When the list is empty the viewer is left at status 0.
        assertEquals(0, ((ImageViewer) none.findViewById(R.id.zoomimageview)).getViewStatus());
    }

    @Test
    public void p7_cartButtonBeforeTheDetailLoadedDoesNothing() {
        salesman();
        String url = Config.GOODSINFO;
        // An unknown path makes the detail request fail. Config fields are static, so the URL is
        // restored in finally for the other tests.
        Config.GOODSINFO = server.base() + "nowhere";
        try {
            ShoppingDetailActivity a = Robolectric.buildActivity(ShoppingDetailActivity.class,
                    new Intent().putExtra("id", "1")).setup().get();
            // settle lets the failed request finish first. Pressing the cart icon with no detail
            // loaded must leave the activity open.
            settle();
            a.findViewById(R.id.gouwu).performClick();
            assertFalse(a.isFinishing());
        } finally {
            Config.GOODSINFO = url;
        }
    }

    @Test
    public void p9_reboundPackageRowsClampToTheirOwnLimit() {
        salesman();
        TaoCanListActivity a = Robolectric.buildActivity(TaoCanListActivity.class).setup().get();
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.product_list_rc)).getAdapter().getItemCount() == 3);
        laidOut(a, R.id.product_list_rc);
        SmartRefreshLayout r = a.findViewById(R.id.refresh);
        // The refresh rebinds the rows. Each rebound row must then clamp to its own limit from {5,
        // 3, 10}: entering limit + 1 shows limit and adds exactly one toast.
        r.autoRefresh();
        waitFor(() -> !r.isRefreshing());
        int[] limits = {5, 3, 10};
        for (int i = 0; i < 3; i++) {
            View row = laidOut(a, R.id.product_list_rc).findViewHolderForAdapterPosition(i).itemView;
            int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
            set(row, R.id.et_total, "" + (limits[i] + 1));
            assertEquals(limits[i] + "", text(row, R.id.et_total));
            assertEquals(toasts + 1, org.robolectric.shadows.ShadowToast.shownToastCount());
        }
    }

    @Test
    public void oldProductDetailEndsItsHudLoggedOutAndShowsAFailedAdd() throws Exception {
        // Clearing preferences logs out. The favourite click must toast, and the progress dialog
        // must not be left showing.
        App.sp.edit().clear().commit();
        ProductDetailActivity a = Robolectric.buildActivity(ProductDetailActivity.class, new Intent().putExtra("id", "1")).setup().get();
        a.findViewById(R.id.tv_right_image).performClick();
        assertEquals("请登录后在收藏", lastToast());
        assertFalse(a.dialog.isShowing());

        salesman();
        ProductDetailActivity b = Robolectric.buildActivity(ProductDetailActivity.class, new Intent().putExtra("id", "1")).setup().get();
        // A filled-in name marks the detail as loaded, so the popup has data.
        waitFor(() -> text(b, R.id.product_name).length() > 0);
        b.findViewById(R.id.gouwu).performClick();
        java.lang.reflect.Field f = ProductDetailActivity.class.getDeclaredField("popWin");
        f.setAccessible(true);
        View p = ((PopupWindow) f.get(b)).getContentView();
        set(p, R.id.et_total, "10");
        String url = Config.ADDSHOPPING;
        // The add request goes to an unknown path so it fails; the failure text is then expected
        // anywhere in the window.
        Config.ADDSHOPPING = server.base() + "nowhere";
        try {
            p.findViewById(R.id.add).performClick();
            waitFor(() -> texts(b.getWindow().getDecorView()).contains("操作失败"));
        } finally {
            Config.ADDSHOPPING = url;
        }
    }

    @Test
    public void p13_scanReturnsTheCodeToTheCaller() {
        CommonScanActivity a = Robolectric.buildActivity(CommonScanActivity.class).setup().get();
        a.findViewById(R.id.scan_ok).performClick();
        assertEquals("请输入条码", lastToast());
        assertFalse(a.isFinishing());
        set(a.getWindow().getDecorView(), R.id.scan_result, "6901234567892");
        a.findViewById(R.id.scan_ok).performClick();
        // An empty code is refused with a toast and the screen stays open. A typed code is
        // returned with result code 100 under the "result" extra, and the screen finishes.
        assertEquals(100, shadowOf(a).getResultCode());
        assertEquals("6901234567892", shadowOf(a).getResultIntent().getStringExtra("result"));
        assertTrue(a.isFinishing());
    }

    /**
     * Activity overload of text: searches from the window's decor view, so popup views are not
     * reached this way.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }
}
