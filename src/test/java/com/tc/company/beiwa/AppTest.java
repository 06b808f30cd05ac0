package com.tc.company.beiwa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.CacheManager;
import com.tc.company.beiwa.utils.Config;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;
import shopserver.Json;
import shopserver.ShopServer;

/**
 * Base of the app's tests: a clean session, and helpers to wait for the HTTP answers and read the
 * screen.
 */
@RunWith(BeiwaTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {

    protected ShopServer server;

    @Before
    public void resetApp() throws Exception {
        server = ShopServer.start(0);
        EventBus.getDefault().removeAllStickyEvents();
        CacheManager.getInstance().clear();
        Config.REFRESHSHOOPINGFRAGMENT = 0;
        // ButterKnife's click debounce is static and re-enabled by a main-looper post that the
        // previous test's looper reset may have dropped.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * Lets the answers still on their way land in this test: one landing in the next test acts there
     * (a late status -2 clears that test's login).
     */
    @After
    public void finishRequests() throws InterruptedException {
        do {
            waitFor(AppTest::noRequestRunning);
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!noRequestRunning());
    }

    private static boolean noRequestRunning() {
        return OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                && OkHttpUtils.getClient().dispatcher().runningCallsCount() == 0;
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending requests and short delays finish: runs the looper for a while, its clock too. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The classes of every activity this one started so far, oldest first (drains the record). */
    protected static List<Class<?>> started(Activity activity) {
        List<Class<?>> out = new ArrayList<>();
        Intent i;
        while ((i = shadowOf(activity).getNextStartedActivity()) != null) {
            try {
                out.add(0, Class.forName(i.getComponent().getClassName()));
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        return out;
    }

    /** Whether a toast with this text was shown (other screens' toasts may come after it). */
    protected static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    /** Logs a seeded user in on the server and stores the session the way the login screen does. */
    protected void loginAs(int userId) {
        JsonObject user = Json.find(Json.array("users", server.state), "user_id", userId);
        App.sp.edit()
                .putString("token", server.newSession(user))
                .putString("user_id", Json.str(user, "user_id"))
                .putString("type", Json.str(user, "type"))
                .putString("admin_id", Json.str(user, "admin_id"))
                .putString("login_id", Json.str(user, "loginid"))
                .putString("nickname", Json.str(user, "nickname"))
                .commit();
    }

    /** Every text shown under the view, joined by new lines. */
    protected static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }
}
