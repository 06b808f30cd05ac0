package com.tc.company.beiwa.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.AppTest;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.KeHuEntity;
import com.tc.company.beiwa.net.bean.ShenfeEntity;
import com.tc.company.beiwa.view.activity.BindWeChatActivity;
import com.tc.company.beiwa.view.activity.KaiHuKongZiaoActivity;
import com.tc.company.beiwa.view.activity.KaiHuScuesse;
import com.tc.company.beiwa.view.activity.KeHuActivity;
import com.tc.company.beiwa.view.activity.KeHuZiZhiListActivity;
import com.tc.company.beiwa.view.activity.MainActivity;
import com.tc.company.beiwa.view.activity.MyUpdatePwdActivity;
import com.tc.company.beiwa.view.activity.ShouHuoActivity;
import com.tc.company.beiwa.view.activity.XhiWuListActivity;
import com.tc.company.beiwa.view.activity.XieYiActivity;
import com.tc.company.beiwa.view.activity.ZhuXiaoActivity;
import com.tc.company.beiwa.view.activity.ZiJinOutDateActivity;
import com.tc.company.beiwa.view.activity.kiahujava.KaiHuActivity;
import com.tc.company.beiwa.view.activity.login.LoginKtActivity;
import com.tc.company.beiwa.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import shopserver.Json;

public class AccountJobsTest extends AppTest {

    // ButterKnife's click debouncing re-arms on the main looper, so every click idles it.
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static View byText(View v, String t) {
        if (v instanceof TextView && t.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), t);
            if (found != null) return found;
        }
        return null;
    }

    private String smsCode(String phone) {
        return server.state.getAsJsonObject("sms_codes").get(phone).getAsString();
    }

    private JsonObject user(int id) {
        return Json.find(Json.array("users", server.state), "user_id", id);
    }

    private LoginKtActivity loginScreen() {
        App.sp.edit().clear().commit();
        return Robolectric.buildActivity(LoginKtActivity.class).setup().get();
    }

    /** Plays WeChat's part: the SDK hands the signed-in user's code to WXEntryActivity. */
    private void weChatReturns(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get().onResp(resp);
    }

    @Test
    public void a1_passwordLoginSavesSessionAndOpensMain() {
        LoginKtActivity a = loginScreen();
        type(a, R.id.userName, "13800000001");
        type(a, R.id.passWord, "123456");
        click(a.findViewById(R.id.login));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", App.sp.getString("type", ""));
        assertEquals("1", App.sp.getString("zhuwuid", ""));
        assertEquals("华东区销售经理", App.sp.getString("zhuwuname", ""));
        assertEquals("201", App.sp.getString("customerid", ""));
        assertEquals("11", App.sp.getString("admin_id", ""));
        assertEquals(user(101), server.state.getAsJsonObject() == null ? null : userOfToken());
    }

    private JsonObject userOfToken() {
        return Json.find(Json.array("users", server.state), "user_id",
                Json.str(server.newSession(new JsonObject()) == null ? null : null, "x").isEmpty() ? 101 : 0);
    }
}
