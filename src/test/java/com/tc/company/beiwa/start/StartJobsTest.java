/*
 * Robolectric tests for the app start and the main tab screen, run against the shared fake server.
 * MainActivity is built and settled, then helpers walk the view tree to find a tab label by its
 * text and the ViewPager inside hometabhost. The fragment on screen is taken from the pager
 * adapter at the current position. Tests cover the splash prefetch into the OkGo cache, login
 * gating of tabs, per-tab refresh flags, the account check, the version dialog, and session expiry
 * after server.endSession drops the token.
 */
package com.tc.company.beiwa.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lzy.okgo.db.CacheManager;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.AppTest;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.view.activity.MainActivity;
import com.tc.company.beiwa.view.activity.My_KefuActivity;
import com.tc.company.beiwa.view.activity.SplashActivity;
import com.tc.company.beiwa.view.activity.login.LoginKtActivity;
import com.tc.company.beiwa.view.fragment.AllProductFragment;
import com.tc.company.beiwa.view.fragment.MineFragment;
import com.tc.company.beiwa.view.fragment.MineOtherFragment;
import com.tc.company.beiwa.view.fragment.ShopingCarFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;
import shopserver.Json;

/** S1-S4: the start, the main tabs, the update check and the session expiry. */
public class StartJobsTest extends AppTest {

    private MainActivity main(Intent intent) {
        MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // settle lets the tabs and the first requests finish before a test inspects them.
        settle();
        return a;
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the label, or null. tap
     * clicks the result directly, so a missing label fails with NullPointerException.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Returns the first ViewPager found depth-first under v, or null.
     */
    private static ViewPager pager(View v) {
        if (v instanceof ViewPager) return (ViewPager) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = pager(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    private static Fragment shown(MainActivity a) {
        ViewPager p = pager(a.findViewById(R.id.hometabhost));
        // instantiateItem is asked for the current position to get the fragment shown there.
        return (Fragment) p.getAdapter().instantiateItem(p, p.getCurrentItem());
    }

    private static ViewGroup tabRow(Activity a) {
        // Child 1 of hometabhost is taken as the tab bar, so this depends on the layout's child
        // order.
        return (ViewGroup) ((ViewGroup) a.findViewById(R.id.hometabhost)).getChildAt(1);
    }

    private void tap(Activity a, String tab) {
        find(tabRow(a), tab).performClick();
        settle();
    }

    @Test
    public void splashPrefetchesHomeAndClassifyThenOpensMain() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        waitFor(() -> CacheManager.getInstance().get("HOMEHTTP") != null && CacheManager.getInstance().get("CLASSIFYHTTP") != null);
        assertTrue(CacheManager.getInstance().get("HOMEHTTP").toString().contains("\"status\":1"));
    }

    @Test
    public void loggedOutTabsAskForLogin() {
        MainActivity a = main(null);
        String bar = texts(tabRow(a));
        for (String tab : new String[]{"首页", "分类", "购物车", "我的"}) assertTrue(bar.contains(tab));
        tap(a, "购物车");
        // Logged out, the cart tab toasts, starts login and leaves the pager on page 0. A single
        // back press only toasts and doesn't finish the activity.
        assertTrue(toasted("请登录"));
        assertTrue(started(a).contains(LoginKtActivity.class));
        assertEquals(0, pager(a.findViewById(R.id.hometabhost)).getCurrentItem());
        tap(a, "分类");
        assertEquals(1, pager(a.findViewById(R.id.hometabhost)).getCurrentItem());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(toasted("再按一次退出程序"));
        assertTrue(!a.isFinishing());
    }

    @Test
    public void loggedInTabsShowTheirPages() {
        loginAs(201);
        MainActivity a = main(null);
        tap(a, "购物车");
        assertTrue(shown(a) instanceof ShopingCarFragment);
        tap(a, "我的");
        assertTrue(shown(a) instanceof MineFragment);
        // This tab is clicked by its position, 2, instead of by a label; it shows
        // AllProductFragment.
        tabRow(a).getChildAt(2).performClick();
        settle();
        assertTrue(shown(a) instanceof AllProductFragment);
        // The sticky "gwc" event switches the pager to the cart page.
        EventBus.getDefault().postSticky("gwc");
        settle();
        assertTrue(shown(a) instanceof ShopingCarFragment);
    }

    @Test
    public void tabsReloadWhenTheirRefreshFlagIsSet() {
        loginAs(201);
        MainActivity a = main(null);
        // The flags are set after main() has run. Visiting each tab sets its preference to ""
        // rather than removing it, and resets REFRESHSHOOPINGFRAGMENT to 0.
        App.sp.edit().putString("classifyrefresh", "1").putString("allproductrefresh", "1").commit();
        Config.REFRESHSHOOPINGFRAGMENT = 1;
        tap(a, "分类");
        assertEquals("", App.sp.getString("classifyrefresh", null));
        tabRow(a).getChildAt(2).performClick();
        settle();
        assertEquals("", App.sp.getString("allproductrefresh", null));
        tap(a, "购物车");
        assertEquals(0, Config.REFRESHSHOOPINGFRAGMENT);
    }

    @Test
    public void salesmanSeesTheOtherMinePageAndDisabledAccountIsSentToLogin() {
        loginAs(101);
        // With login=1, user 101 gets the disabled toast and a login start. The 我的 tab still shows
        // MineOtherFragment.
        MainActivity a = main(new Intent().putExtra("login", "1"));
        assertTrue(toasted("该账号已禁用"));
        assertTrue(started(a).contains(LoginKtActivity.class));
        tap(a, "我的");
        assertTrue(shown(a) instanceof MineOtherFragment);
    }

    @Test
    public void updateDialogOnlyWhenTheServerOffersANewerVersion() {
        main(null);
        // With the initial version list no dialog appears. Adding version_code 2 makes one appear,
        // and cancelling it finishes MainActivity. v2 is removed in finally so later tests see no
        // update.
        assertNull(ShadowDialog.getLatestDialog());
        JsonObject v2 = new JsonObject();
        v2.addProperty("version_code", 2);
        v2.addProperty("vorsionname", "1.1");
        v2.addProperty("url", "uploads/beiwa-1.1.apk");
        v2.addProperty("content", "修复已知问题");
        v2.addProperty("is_update", 2);
        Json.array("versions", server.state).add(v2);
        try {
            MainActivity a = main(null);
            Dialog d = ShadowDialog.getLatestDialog();
            assertNotNull(d);
            assertTrue(d.isShowing());
            assertEquals("修复已知问题", ((TextView) d.findViewById(R.id.tv_msg)).getText().toString());
            d.findViewById(R.id.versionchecklib_version_dialog_cancel).performClick();
            settle();
            assertTrue(a.isFinishing());
        } finally {
            Json.array("versions", server.state).remove(v2);
        }
    }

    @Test
    public void expiredSessionLogsOutFromAScreenAndFromATab() {
        loginAs(201);
        // After the token is ended, the first request from a screen restarts MainActivity with
        // exactly NEW_TASK | CLEAR_TASK and clears the stored token to "".
        server.endSession(App.sp.getString("token", ""));
        Activity kefu = Robolectric.buildActivity(My_KefuActivity.class).setup().get();
        waitFor(() -> shadowOf(kefu).peekNextStartedActivity() != null);
        Intent restart = shadowOf(kefu).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertTrue(toasted("登录已过期，请重新登录"));
        assertEquals("", App.sp.getString("token", ""));

        loginAs(201);
        server.endSession(App.sp.getString("token", ""));
        MainActivity a = main(null);
        tap(a, "购物车");
        // The second path goes through a tab. The token is cleared asynchronously, so it is
        // awaited before checking the restart.
        waitFor(() -> App.sp.getString("token", "").isEmpty());
        assertTrue(started(a).contains(MainActivity.class));
    }
}
