/*
 * Drives the home, category, all-products, search and announcement screens under Robolectric
 * against a test server. It asserts on views, started intents, dialogs, toasts and shared
 * preferences. Helpers build MainActivity, find its fragments by class, and force a fixed
 * 1080x4000 layout so that RecyclerView rows get view holders. Other helpers read adapter data or
 * consume the next started intent. Many expectations are computed from server.state (stock,
 * favourites, orders) rather than written as literals, so edits to that JSON flow into the
 * asserts. Tests that need a user call loginAs and commit App.sp values before building any
 * activity.
 */
package com.tc.company.beiwa.productsA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.next.easynavigation.view.EasyNavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.AppTest;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.KeHuEntity;
import com.tc.company.beiwa.net.bean.ProductDateBean;
import com.tc.company.beiwa.net.bean.ShenfeEntity;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.utils.PublicStatics;
import com.tc.company.beiwa.view.activity.GongGaoDetailActivity;
import com.tc.company.beiwa.view.activity.GongGaoListActivity;
import com.tc.company.beiwa.view.activity.MainActivity;
import com.tc.company.beiwa.view.activity.SouSuoActivity;
import com.tc.company.beiwa.view.adapter.ShouCangAdapter;
import com.tc.company.beiwa.view.fragment.AllProductFragment;
import com.tc.company.beiwa.view.fragment.ClassifyFragment;
import com.tc.company.beiwa.view.fragment.HomeFragment;
import com.tc.company.beiwa.view.fragment.home.HomeKtFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import shopserver.Json;

/** Home, classify, all products, search and announcements, driven through MainActivity and stubs/server. */
public class ProductsAJobsTest extends AppTest {

    /**
     * Holds the activity from the latest openHome or direct build; fragment() searches this
     * activity's fragment manager, so main must be assigned first.
     */
    private MainActivity main;
    /**
     * Set only by openHome; tests that build HomeFragment themselves do not touch it.
     */
    private HomeKtFragment home;

    /**
     * Logs in as 201 and stores that user as the chosen customer, so customer-only taps go
     * through. commit() writes synchronously, so the values are in place before the next activity
     * is built.
     */
    private void loginCustomer() {
        loginAs(201);
        App.sp.edit().putString("customerid", "201").putString("customername", "康宁大药房").putString("isgq", "1").commit();
    }

    private View openHome() {
        // setup() takes the activity through create, start and resume, so its fragments are
        // attached once this returns.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = fragment(HomeKtFragment.class);
        // The home adapter exists only after the first home load has been handled; waiting on it
        // and then settling keeps the later reads from racing that load.
        waitFor(() -> home.getXlAdapter() != null);
        settle();
        View v = home.getView();
        // Lays out the view before returning so that row() and texts() see real child views.
        layout(v);
        return v;
    }

    private <T extends Fragment> T fragment(Class<T> c) {
        // Returns the first fragment that is an instance of c, so subclasses match too; it returns
        // null when none is attached, and callers then fail on getView().
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        return null;
    }

    private static void layout(View v) {
        // Both specs are EXACTLY, so the view is always 1080 px wide and 4000 px tall. Without a
        // measure and layout pass the RecyclerViews have no children, and
        // findViewHolderForAdapterPosition returns null.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    private static View row(View root, int listId, int pos) {
        layout(root);
        // Lays out again on every call because a click may have changed the data. A position that
        // lies beyond the 4000 px height has no holder, and the .itemView access then throws a
        // NullPointerException.
        return ((RecyclerView) root.findViewById(listId)).findViewHolderForAdapterPosition(pos).itemView;
    }

    private static List<?> data(View root, int listId) {
        // Assumes a BaseQuickAdapter; a list with another adapter type throws ClassCastException.
        // The list returned is the one getData() gives back, read at call time.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(listId)).getAdapter()).getData();
    }

    /** The next screen the activity started ("Class id=..") and drops it. */
    private static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        if (i == null) return null;
        // The regex strips everything up to the last dot, so
        // ".view.activity.ShoppingDetailActivity" becomes "ShoppingDetailActivity". With a string
        // extra "id" of "1", the method returns "ShoppingDetailActivity id=1".
        String s = i.getComponent().getShortClassName().replaceAll(".*\\.", "");
        return i.hasExtra("id") ? s + " id=" + i.getStringExtra("id") : s;
    }

    /** Lets the next guarded tap through: PublicStatics' 2 s click guard is static while the fake clock restarts per test. */
    private static void pastDebounce() {
        try {
            java.lang.reflect.Field f = PublicStatics.class.getDeclaredField("lastClick");
            f.setAccessible(true);
            // Half of Long.MIN_VALUE keeps "now minus lastClick" from wrapping around, which a
            // plain Long.MIN_VALUE would do for any positive now. The result is a huge positive
            // gap.
            f.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            // Turns a renamed or missing field into a test failure instead of a silently blocked
            // tap.
            throw new AssertionError(e);
        }
    }

    private static <T extends View> T find(View root, Class<T> c) {
        // Depth-first, pre-order search: the root itself is checked first, then the children in
        // index order, and the first match wins.
        if (c.isInstance(root)) return c.cast(root);
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            T t = find(((ViewGroup) root).getChildAt(i), c);
            if (t != null) return t;
        }
        return null;
    }

    private static String text(View root, int id) {
        // Throws ClassCastException when the id belongs to a view that is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private JsonObject product(int goodsId) {
        // Looks up the product's JSON in the server state by goods_id, so expectations follow
        // whatever stock and names that state holds.
        return Json.find(Json.array("products", server.state), "goods_id", goodsId);
    }

    // P1: home for a guest (user_id 27241): banner, announcements, flash sale, brands, grid; pull to refresh.
    @Test
    public void p1_homeLoadsAndRefreshes() {
        // No login here, so home loads as a guest.
        View v = openHome();
        assertEquals("游客", text(v, R.id.tv_nick));
        assertEquals(View.VISIBLE, v.findViewById(R.id.denglu_ll).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.home_top_ll).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.banner).getVisibility());
        assertEquals(4, home.getPurpleAdapter2().getData().size());
        assertEquals(5, home.getPurpleAdapter().getData().size());
        String shown = texts(v);
        assertTrue(shown, shown.contains("关于春节期间发货安排的通知") && shown.contains("连花清瘟胶囊") && shown.contains("阿莫西林胶囊"));
        // The flash-sale and brand lists omit products whose stock is zero, so this name must not
        // appear anywhere on the home view.
        assertFalse("out of stock is hidden", shown.contains("复合维生素B片"));
        assertEquals(9, home.getXlAdapter().getData().size());

        JsonObject article = new JsonObject();
        article.addProperty("title", "新公告");
        article.addProperty("content", "<p>x</p>");
        // Edits the live server state, so the next home fetch returns one more article.
        server.state.getAsJsonObject("home").getAsJsonArray("articles").add(article);
        // The finally block removes the article again, so later tests see the server's own article
        // list.
        try {
            ((SmartRefreshLayout) v.findViewById(R.id.refresh_home)).autoRefresh();
            // Passes only once the pull-to-refresh has fetched home again and the announcement
            // adapter holds 4 items, including the added one.
            waitFor(() -> home.getGongGaoAdapter().getItemCount() == 4);
        } finally {
            server.state.getAsJsonObject("home").getAsJsonArray("articles").remove(article);
        }
    }

    // P2: the home's taps open detail, the out-of-range dialog, announcements, search, packages, the cart popup.
    @Test
    public void p2_homeTapsOpenTheirScreens() {
        // Needs a logged-in customer, since a guest tap on a product goes to login instead (see
        // guardsAndSessionEnds).
        loginCustomer();
        View v = openHome();
        row(v, R.id.xl_rc, 0).performClick();
        assertEquals("ShoppingDetailActivity id=1", next(main));
        row(v, R.id.rc_purple_2, 0).performClick();
        assertEquals("ShoppingDetailActivity id=4", next(main));
        row(v, R.id.rc_purple_1, 1).performClick();
        assertEquals("ShoppingDetailActivity id=17", next(main));
        // The banner's first child holds the page views; page 0 opens product 1, while page 1
        // opens no screen and shows the out-of-range dialog instead.
        ViewGroup pages = (ViewGroup) ((ViewGroup) v.findViewById(R.id.banner)).getChildAt(0);
        pages.getChildAt(0).performClick();
        assertEquals("ShoppingDetailActivity id=1", next(main));
        pages.getChildAt(1).performClick();
        assertNull(next(main));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(texts(d.getWindow().getDecorView()).contains("该药品不在您的售卖范围"));
        // The dialog's OK button must dismiss it, which the next assert checks.
        d.getWindow().getDecorView().findViewById(R.id.tanchuang_ok).performClick();
        assertFalse(d.isShowing());
        row(v, R.id.gonggao_rc, 0).performClick();
        // Reads the raw intent rather than using next(), because the announcement detail carries
        // its text in the "desc" extra.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GongGaoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("desc").contains("春节期间"));
        v.findViewById(R.id.tv_detail_rt).performClick();
        assertEquals("GongGaoListActivity", next(main));
        v.findViewById(R.id.search).performClick();
        assertEquals("SouSuoActivity", next(main));
        v.findViewById(R.id.home_taocao_mote).performClick();
        assertEquals("TaoCanListActivity", next(main));
        // Earlier taps in this test set the click guard, so without a reset the cart tap would be
        // swallowed and no popup would show.
        pastDebounce();
        row(v, R.id.xl_rc, 3).findViewById(R.id.gowuche).performClick();
        assertTrue(home.getPopWin().isShowing());
        assertTrue(texts(home.getPopWin().getContentView()).contains("布洛芬缓释胶囊"));
    }

    // P3: a salesman without an identity gets the picker at once; identity and customer picks are saved,
    // a customer with lapsed papers shows the is_gq dialog; searching without a customer opens the picker.
    @Test
    public void p3_headerPickersSaveIdentityAndCustomer() {
        // User 101 is a salesman. With a customer stored but no identity name, home must start the
        // identity picker as soon as it opens.
        loginAs(101);
        App.sp.edit().putString("user_id", "201").putString("customerid", "201").putString("customername", "康宁大药房")
                .putString("zhuwuid", "1").putString("isgq", "1").commit();
        View v = openHome();
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals("XhiWuListActivity", picker.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // Result code 102 with a "zhiwubean" extra is how the picker's choice is handed back to
        // home.
        shadowOf(main).receiveResult(picker, 102, new Intent().putExtra("zhiwubean",
                new Gson().fromJson("{\"id\":1,\"name\":\"华东区销售经理\",\"city\":\"杭州市\"}", ShenfeEntity.ResultBean.class)));
        assertEquals("华东区销售经理", App.sp.getString("zhuwuname", ""));
        assertEquals("1", App.sp.getString("zhuwuid", ""));
        // The default "x" proves the key is present and empty, not absent: picking an identity
        // clears the chosen customer.
        assertEquals("", App.sp.getString("customerid", "x"));
        assertEquals("华东区销售经理", text(v, R.id.tv_nick));

        // The identity pick counted as a guarded click, so the guard is reset before the customer
        // tap.
        pastDebounce();
        v.findViewById(R.id.customer_rl).performClick();
        picker = shadowOf(main).getNextStartedActivity();
        assertEquals("KeHuActivity", picker.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // Result code 100 with a "kehubean" extra picks a customer. Its is_gq of "0" makes home
        // show the lapsed-papers dialog with the customer's name and content text.
        shadowOf(main).receiveResult(picker, 100, new Intent().putExtra("kehubean", new Gson().fromJson(
                "{\"user_id\":202,\"nickname\":\"仁和诊所\",\"address\":\"湖墅南路8号\",\"is_gq\":\"0\",\"content\":\"营业执照已过期-请尽快补充资质\"}",
                KeHuEntity.ResultBean.class)));
        assertEquals("202", App.sp.getString("user_id", ""));
        assertEquals("202", App.sp.getString("customerid", ""));
        assertEquals("仁和诊所", text(v, R.id.tv_nick_address));
        View gq = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog's decor view is laid out like the other views before its text is read.
        layout(gq);
        String dialog = texts(gq);
        assertTrue(dialog, dialog.contains("仁和诊所") && dialog.contains("营业执照已过期") && dialog.contains("请尽快补充资质"));
        // Picking a customer starts a home reload; the stored customer must survive that reload,
        // which the next assert checks.
        waitFor(() -> !((SmartRefreshLayout) v.findViewById(R.id.refresh_home)).isRefreshing());
        settle();
        assertEquals("still chosen after the reload", "202", App.sp.getString("customerid", ""));

        App.sp.edit().putString("customerid", "").commit();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        v.findViewById(R.id.search).performClick();
        picker = shadowOf(main).getNextStartedActivity();
        assertEquals("KeHuActivity", picker.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // A cancelled pick with no data must be handled without a crash.
        shadowOf(main).receiveResult(picker, Activity.RESULT_CANCELED, null);

        // With the camera already granted, the scan button starts the scanner at once instead of
        // asking for permission.
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        v.findViewById(R.id.homet3).performClick();
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals("CommonScanActivity", scan.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The scanned code comes back under "result" with code 100 and is shown as a toast.
        shadowOf(main).receiveResult(scan, 100, new Intent().putExtra("result", "6901234567892"));
        assertEquals("6901234567892", lastToast());
    }

    // P4: category tree, sub-category grid, a category's products, the local favourites entry.
    @Test
    public void p4_classifyTreeListsAndFavourites() {
        loginCustomer();
        openHome();
        // ClassifyFragment is attached by MainActivity alongside home, so openHome is enough to
        // reach it.
        View v = fragment(ClassifyFragment.class).getView();
        String shown = texts(v);
        assertTrue(shown, shown.contains("我的收藏") && shown.contains("中西成药") && shown.contains("抗感染药") && shown.contains("消化系统"));
        row(v, R.id.right_recycler_view, 2).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        // Row 2 of the right list carries category "13" as a string extra.
        assertEquals("13", list.getStringExtra("category"));

        row(v, R.id.py_type, 3).performClick();
        // Lays out again after the type tap, because the grid is rebuilt with that type's
        // products.
        layout(v);
        shown = texts(v.findViewById(R.id.right_recycler_view2));
        assertTrue(shown, shown.contains("医用外科口罩") && shown.contains("电子体温计"));
        assertFalse("out of stock is hidden", shown.contains("医用纱布块"));
        row(v, R.id.right_recycler_view2, 1).performClick();
        assertEquals("ShoppingDetailActivity id=23", next(main));
        row(v, R.id.py_type, 4).performClick();
        // Type row 4 shows its first product at the flash-sale price.
        assertEquals("flash price", "52.2", text(row(v, R.id.right_recycler_view2, 0), R.id.jiage));

        // Row 0 is the local favourites entry, which swaps the grid to a ShouCangAdapter.
        row(v, R.id.py_type, 0).performClick();
        waitFor(() -> ((RecyclerView) v.findViewById(R.id.right_recycler_view2)).getAdapter() instanceof ShouCangAdapter);
        settle();
        Set<String> expected = new HashSet<>();
        for (JsonElement e : Json.array("favourites", server.state)) {
            JsonObject p = product(e.getAsJsonObject().get("goods_id").getAsInt());
            // The expected set holds favourites of user 201 whose product is in stock, matching
            // the grid's rule of hiding zero-stock items.
            if (Json.str(e.getAsJsonObject(), "user_id").equals("201") && p.get("kucun").getAsInt() > 0) expected.add(Json.str(p, "goods_name"));
        }
        Set<String> names = new HashSet<>();
        for (Object o : data(v, R.id.right_recycler_view2)) names.add(((ProductDateBean) o).getGoods_name());
        // Guards against two empty sets passing the equality below.
        assertFalse(expected.isEmpty());
        // A set comparison, so the grid's order and duplicates are not checked.
        assertEquals(expected, names);
    }

    // P5: all products, 10 a page until an empty page, then the 常购 tab (goods of the customer's orders).
    @Test
    public void p5_allProductsPagesAndTabs() {
        loginCustomer();
        openHome();
        // Tab index 4 of the bottom bar is the all-products screen.
        find(main.getWindow().getDecorView(), EasyNavigationBar.class).selectTab(4);
        View v = fragment(AllProductFragment.class).getView();
        SmartRefreshLayout refresh = v.findViewById(R.id.refresh);
        // The server pages products 10 at a time in state order, and the list drops zero-stock
        // rows. With 2 of the first 10 out of stock, the list must hold 8 rows.
        waitFor(() -> data(v, R.id.product_list_rc).size() == inStock(all(), 0, 10));
        refresh.autoLoadmore();
        waitFor(() -> data(v, R.id.product_list_rc).size() == inStock(all(), 0, 20));
        refresh.autoLoadmore();
        waitFor(() -> data(v, R.id.product_list_rc).size() == inStock(all(), 0, 30));
        refresh.autoLoadmore();
        // Keeps asking for more until the empty page is answered with the "no more data" toast.
        waitFor(() -> refresh.autoLoadmore() && "没有更多数据了".equals(lastToast()));
        settle();
        row(v, R.id.product_list_rc, 0).performClick();
        assertEquals("ShoppingDetailActivity id=1", next(main));

        // Switches to the 常购 tab, whose expected content is built below from user 201's orders.
        v.findViewById(R.id.product_tv1).performClick();
        Set<String> bought = new HashSet<>();
        for (JsonElement o : Json.array("orders", server.state)) {
            if (!Json.str(o.getAsJsonObject(), "customer_id").equals("201")) continue;
            for (JsonElement g : o.getAsJsonObject().getAsJsonArray("goods")) bought.add(Json.str(g.getAsJsonObject(), "goods_id"));
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject p : all()) if (bought.contains(Json.str(p, "goods_id"))) mine.add(p);
        List<Integer> want = new ArrayList<>();
        // Takes the first 10 bought products in state order before dropping zero-stock ones, as
        // the server page and then the list filter do. The comparison below is ordered.
        for (JsonObject p : mine.subList(0, Math.min(10, mine.size()))) if (p.get("kucun").getAsInt() > 0) want.add(p.get("goods_id").getAsInt());
        assertFalse(want.isEmpty());
        waitFor(() -> ids(data(v, R.id.product_list_rc)).equals(want));
    }

    /**
     * Casts each row to ProductDateBean and keeps its goods_id, preserving the list order.
     */
    private static List<Integer> ids(List<?> rows) {
        List<Integer> l = new ArrayList<>();
        for (Object o : rows) l.add(((ProductDateBean) o).getGoods_id());
        return l;
    }

    /**
     * Builds a fresh list on each call, in the server state's product order.
     */
    private List<JsonObject> all() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : Json.array("products", server.state)) l.add(e.getAsJsonObject());
        return l;
    }

    /**
     * Counts in-stock items in [from, min(to, size)). With 25 products, inStock(all(), 0, 30)
     * looks at all 25.
     */
    private static int inStock(List<JsonObject> items, int from, int to) {
        int n = 0;
        for (int i = from; i < Math.min(to, items.size()); i++) if (items.get(i).get("kucun").getAsInt() > 0) n++;
        return n;
    }

    // P6: keyword search, SQLite history (newest first, cleared), hot tags, paging, nothing found.
    @Test
    public void p6_searchHistoryAndHotTags() {
        loginCustomer();
        SouSuoActivity s = Robolectric.buildActivity(SouSuoActivity.class).setup().get();
        View v = s.getWindow().getDecorView();
        // Clears the saved search history first, so the history checked later holds only this
        // test's searches.
        v.findViewById(R.id.seek_close).performClick();
        // Runs the queued main-thread work so the clear is done before searching.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) v.findViewById(R.id.et_search)).setText("胶囊");
        v.findViewById(R.id.base_top_seek).performClick();
        // "胶囊" matches 6 products, all within the first page.
        waitFor(() -> data(v, R.id.my_list_view).size() == 6);
        assertEquals(View.VISIBLE, v.findViewById(R.id.seek_sv_history).getVisibility());
        ((SmartRefreshLayout) v.findViewById(R.id.refresh)).autoLoadmore();
        // The next page is empty, which shows the not-found toast.
        waitFor(() -> "未找到数据".equals(lastToast()));
        ViewGroup hot = v.findViewById(R.id.seek_sv_customlv2);
        // Tapping hot tag 0 searches its text and finds one product.
        hot.getChildAt(0).performClick();
        waitFor(() -> data(v, R.id.my_list_view).size() == 1);
        assertEquals("小儿清解冲剂", ((ProductDateBean) data(v, R.id.my_list_view).get(0)).getGoods_name());
        // Hot tag 3 finds nothing, so the list empties and the toast repeats.
        hot.getChildAt(3).performClick();
        waitFor(() -> data(v, R.id.my_list_view).isEmpty());
        assertEquals("未找到数据", lastToast());

        SouSuoActivity again = Robolectric.buildActivity(SouSuoActivity.class).setup().get();
        View history = again.findViewById(R.id.seek_sv_customlv1);
        // The new activity reads the history back newest first. It shows both the typed keyword
        // and the two tapped hot tags.
        assertEquals("片刻松\n小儿清解冲剂\n胶囊\n", texts(history));
        ((ViewGroup) history).getChildAt(2).performClick();
        waitFor(() -> data(again.getWindow().getDecorView(), R.id.my_list_view).size() == 6);
        again.findViewById(R.id.seek_close).performClick();
        // Closing clears the history, leaving no entries shown.
        assertEquals("", texts(again.findViewById(R.id.seek_sv_customlv1)));
    }

    @Test
    public void p6_keyboardSearchKeySearches() {
        loginCustomer();
        SouSuoActivity s = Robolectric.buildActivity(SouSuoActivity.class).setup().get();
        EditText et = s.findViewById(R.id.et_search);
        // The activity is given this focused field before the search key is sent.
        shadowOf(s).setCurrentFocus(et);
        et.setText("胶囊");
        // The keyboard's search action must run the same search as the button.
        et.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> data(s.getWindow().getDecorView(), R.id.my_list_view).size() == 6);
    }

    @Test
    public void p6_refreshAfterNoHitsOrAFailureLoadsMoreAgain() {
        loginCustomer();
        SouSuoActivity s = Robolectric.buildActivity(SouSuoActivity.class).setup().get();
        EditText et = s.findViewById(R.id.et_search);
        SmartRefreshLayout r = s.findViewById(R.id.refresh);
        String url = Config.PROJECTLIST;
        // Config.PROJECTLIST is static and shared by every test, so a bad URL makes this search
        // fail, and the finally block puts it back.
        Config.PROJECTLIST = server.base() + "nowhere";
        try {
            et.setText("胶囊");
            r.autoRefresh();
            waitFor(() -> !r.isRefreshing());
        } finally {
            Config.PROJECTLIST = url;
        }
        et.setText("没有这种药");
        r.autoRefresh();
        // A keyword with no hits ends in the not-found toast, with the refresh finished.
        waitFor(() -> "未找到数据".equals(lastToast()) && !r.isRefreshing());
        et.setText("胶囊");
        r.autoRefresh();
        waitFor(() -> data(s.getWindow().getDecorView(), R.id.my_list_view).size() == 6);
        r.autoLoadmore();
        // Runs the load-more callbacks. The earlier failure and empty result must not leave the
        // list marked as having no more pages.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("没有更多数据了".equals(lastToast()));
    }

    // P11: announcements from the home load: list, then the detail page with the HTML.
    @Test
    public void p11_announcementListAndDetail() {
        View v = openHome();
        v.findViewById(R.id.tv_detail_rt).performClick();
        // Builds the list activity from the intent home started, so it gets the same extras.
        Activity list = Robolectric.buildActivity(GongGaoListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        View lv = list.getWindow().getDecorView();
        layout(lv);
        String shown = texts(lv);
        assertTrue(shown, shown.contains("公告详情") && shown.contains("新品上市：连花清瘟胶囊") && shown.contains("资质到期提醒"));
        row(lv, R.id.layout_rv, 1).performClick();
        // Tapping row 1 opens the detail page with the intent the list started.
        Activity detail = Robolectric.buildActivity(GongGaoDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        WebView web = detail.findViewById(R.id.desc);
        // The detail page hands its HTML to the WebView through loadDataWithBaseURL, which the
        // shadow records.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("连花清瘟胶囊现已上架"));
    }

    // A load-more that fails is asked again for the same page, so no page of products is skipped.
    @Test
    public void p5_failedLoadMoreAsksForTheSamePageAgain() {
        loginCustomer();
        openHome();
        find(main.getWindow().getDecorView(), EasyNavigationBar.class).selectTab(4);
        View v = fragment(AllProductFragment.class).getView();
        SmartRefreshLayout refresh = v.findViewById(R.id.refresh);
        waitFor(() -> data(v, R.id.product_list_rc).size() == inStock(all(), 0, 10));
        String url = Config.PROJECTLIST;
        // Only the load-more request fails; the first page is already shown.
        Config.PROJECTLIST = server.base() + "nowhere";
        try {
            refresh.autoLoadmore();
            // The failed page is reported as a toast containing the 404 status.
            waitFor(() -> String.valueOf(lastToast()).contains("404"));
        } finally {
            Config.PROJECTLIST = url;
        }
        refresh.autoLoadmore();
        List<Integer> want = new ArrayList<>();
        // The first 20 products in order: a retry that skipped page 2 would yield rows 21 to 30
        // instead. subList throws if the state holds fewer than 20 products.
        for (JsonObject p : all().subList(0, 20)) if (p.get("kucun").getAsInt() > 0) want.add(p.get("goods_id").getAsInt());
        waitFor(() -> ids(data(v, R.id.product_list_rc)).equals(want));
    }

    // A salesman who has not chosen a customer yet gets no empty papers dialog when home opens.
    @Test
    public void salesmanWithoutCustomerGetsNoEmptyPapersDialog() {
        loginAs(101);
        // A salesman with an identity but no stored customer.
        App.sp.edit().putString("zhuwuid", "1").putString("zhuwuname", "华东区销售经理").commit();
        openHome();
        // A dialog holding the listviewgq list is the papers dialog; none of the shown dialogs may
        // contain it.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertNull(d.findViewById(R.id.listviewgq));
    }

    private HomeFragment otherHome(androidx.fragment.app.FragmentActivity host) {
        HomeFragment hf = new HomeFragment();
        // commitNow attaches the fragment synchronously into the host's content view, before the
        // settle.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hf).commitNow();
        settle();
        return hf;
    }

    // The other home version: with the camera allowed the scan button opens the scanner, and its code comes back.
    @Test
    public void otherVersionHomeScansWithTheCameraAllowed() {
        loginCustomer();
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        shadowOf(host.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        HomeFragment hf = otherHome(host);
        while (shadowOf(host).getNextStartedActivity() != null) ;
        hf.getView().findViewById(R.id.homet3).performClick();
        Intent scan = shadowOf(host).getNextStartedActivity();
        assertEquals("CommonScanActivity", scan.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        shadowOf(host).receiveResult(scan, 100, new Intent().putExtra("result", "6901234567892"));
        assertEquals("6901234567892", lastToast());
    }

    // The other home version: a salesman without a stored identity gets the picker, and the choice is kept.
    @Test
    public void otherVersionHomeKeepsTheIdentityPickedAtStart() {
        loginAs(101);
        App.sp.edit().putString("zhuwuid", "1").putString("customerid", "201").putString("customername", "康宁大药房").putString("isgq", "1").commit();
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        HomeFragment hf = otherHome(host);
        Intent picker = null;
        // Keeps the last identity-picker intent among all started ones; if none was started,
        // picker stays null and receiveResult fails.
        for (Intent i; (i = shadowOf(host).getNextStartedActivity()) != null; ) if (i.getComponent().getClassName().endsWith("XhiWuListActivity")) picker = i;
        shadowOf(host).receiveResult(picker, 102, new Intent().putExtra("zhiwubean",
                new Gson().fromJson("{\"id\":2,\"name\":\"浙江省业务代表\",\"city\":\"宁波市\"}", ShenfeEntity.ResultBean.class)));
        assertEquals("浙江省业务代表", App.sp.getString("zhuwuname", ""));
        assertEquals("浙江省业务代表", text(hf.getView(), R.id.tv_nick));
    }

    // The other home version (HomeFragment, nothing routes to it) opens when started directly.
    @Test
    public void otherVersionHomeFragmentOpens() {
        loginCustomer();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment hf = new HomeFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hf).commitNow();
        // Waits until the list has an adapter, which is set once the fragment's data has been
        // handled.
        waitFor(() -> ((RecyclerView) hf.getView().findViewById(R.id.xl_rc)).getAdapter() != null);
        layout(hf.getView());
        String shown = texts(hf.getView());
        assertTrue(shown, shown.contains("康宁大药房") && shown.contains("阿莫西林胶囊") && shown.contains("小儿清解冲剂"));
    }

    // Faults: guest and customer-less taps are refused; a disabled account and an expired session log out.
    @Test
    public void guardsAndSessionEnds() {
        View v = openHome();
        // A guest tap on a product shows "请登录" and routes to login.
        row(v, R.id.xl_rc, 0).performClick();
        assertEquals("请登录", lastToast());
        assertEquals("LoginKtActivity", next(main));
        // The favourites entry on the category screen also sends a guest to login.
        row(fragment(ClassifyFragment.class).getView(), R.id.py_type, 0).performClick();
        assertEquals("LoginKtActivity", next(main));

        loginAs(101);
        // A salesman with an empty user_id has no customer chosen, so a product tap asks for one
        // and opens the customer picker.
        App.sp.edit().putString("user_id", "").putString("customername", "康宁大药房").putString("zhuwuid", "1")
                .putString("zhuwuname", "华东区销售经理").putString("isgq", "1").commit();
        v = openHome();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        row(v, R.id.xl_rc, 0).performClick();
        assertEquals("请选择客户", lastToast());
        assertEquals("KeHuActivity", next(main));

        App.sp.edit().clear().commit();
        // User 103's session is treated as a disabled account. Home clears the token and starts a
        // screen with the "login" extra set to "1".
        loginAs(103);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> App.sp.getString("token", "").isEmpty());
        String login = null;
        // Scans every started intent, because other screens may start before the login one.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) if (i.hasExtra("login")) login = i.getStringExtra("login");
        assertEquals("disabled account", "1", login);

        loginCustomer();
        // A token the server does not accept ends the session with the expiry toast, an emptied
        // token and a newly started screen.
        App.sp.edit().putString("token", "stale").commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> "登录已过期，请重新登录".equals(lastToast()));
        assertEquals("", App.sp.getString("token", ""));
        assertNotNull(shadowOf(main).getNextStartedActivity());
    }
}
