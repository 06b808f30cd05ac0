/*
 * Drives the account screens end to end against the test server: password and WeChat login,
 * binding WeChat with an SMS code, the agreement screens, password reset, the customer and
 * position pickers, the account-opening form and its sub-screens, qualification lists,
 * deregistration and expiry warnings. Each test builds the activities it needs with Robolectric,
 * types into fields and clicks, then waits on the main looper for the HTTP answers before
 * asserting on toasts, stored preferences, started intents, results and the server's JSON state.
 * Sub-screens started for a result are built separately and their result fed back with
 * receiveResult. Tests that change seed data in server.state put it back, since later tests see
 * that state.
 */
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tc.company.beiwa.App;
import com.tc.company.beiwa.AppTest;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.KeHuEntity;
import com.tc.company.beiwa.net.bean.ShenfeEntity;
import com.tc.company.beiwa.utils.Config;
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

    /**
     * Sets the text directly, so no key events or input method run; a ClassCastException follows
     * if the id is not an EditText.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        // Forces an exact 1080 by 4000 pixel measure and layout, since a RecyclerView creates no
        // row views until it is laid out; the tall height lets several rows be bound at once.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static View row(RecyclerView rv, int i) {
        // Gives the bound view of the row at adapter position i; if that row was not laid out
        // within the 4000 pixels, the view holder is null and this throws a NullPointerException.
        return laidOut(rv).findViewHolderForAdapterPosition(i).itemView;
    }

    private static View byText(View v, String t) {
        // Depth-first search, parent before children, for the first TextView whose text equals t
        // exactly; contentEquals also matches styled text. Returns null when nothing matches.
        if (v instanceof TextView && t.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), t);
            if (found != null) return found;
        }
        return null;
    }

    /** The next activity started for a result (also taken off the plain started-activities list). */
    private static IntentForResult nextForResult(Activity a) {
        // Pops the newest plain start record, which must be this same for-result start; if another
        // start came after it, that one would be dropped instead.
        shadowOf(a).getNextStartedActivity();
        return shadowOf(a).getNextStartedActivityForResult();
    }

    private String smsCode(String phone) {
        // Reads the code the server recorded under sms_codes for this number, so the test types
        // what the SMS would carry; if no code was sent to that number, get returns null and this
        // throws.
        return server.state.getAsJsonObject("sms_codes").get(phone).getAsString();
    }

    private JsonObject user(int id) {
        // Looks the user up in the server's state on each call, so it shows what the app's
        // requests changed, such as a bound openid or a new password.
        return Json.find(Json.array("users", server.state), "user_id", id);
    }

    private LoginKtActivity loginScreen() {
        // Clears every stored preference with a synchronous commit first, so no token or user id
        // from an earlier test reaches the login screen.
        App.sp.edit().clear().commit();
        return Robolectric.buildActivity(LoginKtActivity.class).setup().get();
    }

    /** Plays WeChat's part: the SDK hands the signed-in user's code to WXEntryActivity. */
    private void weChatReturns(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 is the SDK's success code. The code string decides what the server answers, as
        // these tests show: WXCODE101 signs a bound user in, WXCODENEW yields the unbound openid
        // oWX_new, and EXPIRED leads to no login.
        resp.errCode = 0;
        resp.code = code;
        // A fresh WXEntryActivity is built and onResp is called on it directly, the way the WeChat
        // SDK callback would reach it.
        Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get().onResp(resp);
    }

    @Test
    public void a1_passwordLoginSavesSessionAndOpensMain() {
        LoginKtActivity a = loginScreen();
        type(a, R.id.userName, "13800000001");
        type(a, R.id.passWord, "123456");
        click(a.findViewById(R.id.login));
        // The answer arrives on an OkHttp thread, so the test waits for MainActivity to be started
        // instead of asserting right after the click.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The stored fields come from the login answer for the seeded user 13800000001: type,
        // position id and name, customer id and admin id.
        assertEquals("1", App.sp.getString("type", ""));
        assertEquals("1", App.sp.getString("zhuwuid", ""));
        assertEquals("华东区销售经理", App.sp.getString("zhuwuname", ""));
        assertEquals("201", App.sp.getString("customerid", ""));
        assertEquals("11", App.sp.getString("admin_id", ""));
        assertFalse(App.sp.getString("token", "").isEmpty());
    }

    @Test
    public void a1_loginChecksFieldsAndShowsServerMessage() {
        LoginKtActivity a = loginScreen();
        // These three checks are asserted right after the click with no wait, so they answer
        // before any HTTP round trip. They stop at the first failing field: empty name, empty
        // password, then a three-character password.
        click(a.findViewById(R.id.login));
        assertEquals("用户名不能为空", lastToast());
        type(a, R.id.userName, "13800000001");
        click(a.findViewById(R.id.login));
        assertEquals("密码不能为空", lastToast());
        type(a, R.id.passWord, "123");
        click(a.findViewById(R.id.login));
        assertEquals("请输入6~20位用户名", lastToast());
        type(a, R.id.passWord, "654321");
        click(a.findViewById(R.id.login));
        // Only a well-formed pair reaches the server; its error message is shown as a toast, and
        // neither a token nor a navigation follows.
        waitFor(() -> "用户名或密码错误".equals(lastToast()));
        assertNull(shadowOf(a).peekNextStartedActivity());
        assertEquals("", App.sp.getString("token", ""));
    }

    @Test
    public void a2_weChatLoginWithBoundOpenid() {
        LoginKtActivity a = loginScreen();
        click(a.findViewById(R.id.login_bt_wx));
        // No WeChat app is installed under Robolectric, so the button only toasts; the test then
        // supplies the sign-in result itself.
        assertEquals("您的设备未安装微信客户端", lastToast());
        weChatReturns("WXCODE101");
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("张伟", App.sp.getString("nickname", ""));
        assertEquals("1", App.sp.getString("type", ""));
    }

    @Test
    public void a2_unknownWeChatCodeLeavesNoHudAndNoLogin() {
        LoginKtActivity a = loginScreen();
        weChatReturns("EXPIRED");
        // The rejected code must still hide the progress HUD; settle then runs late callbacks, so
        // a delayed navigation or stored token would show up in the asserts.
        waitFor(() -> !a.getSvProgressHUD().isShowing());
        settle();
        assertNull(shadowOf(a).peekNextStartedActivity());
        assertEquals("", App.sp.getString("token", ""));
    }

    @Test
    public void a3_bindWeChatWithSmsCodeThenSignIn() {
        LoginKtActivity a = loginScreen();
        weChatReturns("WXCODENEW");
        // An openid with no account makes the login screen start BindWeChatActivity for a result,
        // with request code 35 and the openid as an extra.
        waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        IntentForResult bind = nextForResult(a);
        assertEquals(35, bind.requestCode);
        assertEquals("oWX_new", bind.intent.getStringExtra("openid"));
        BindWeChatActivity b = Robolectric.buildActivity(BindWeChatActivity.class, bind.intent).setup().get();
        type(b, R.id.bindwechat_phone, "13800000002");
        click(b.findViewById(R.id.pwd_yzmtv));
        waitFor(() -> "发送成功".equals(lastToast()));
        // Types the code the server issued for this number.
        type(b, R.id.bindwechat_yzmet, smsCode("13800000002"));
        click(b.findViewById(R.id.bindwechatbtn));
        waitFor(b::isFinishing);
        // Result code 34 signals a successful bind, and the server has written the openid onto
        // user 201, the owner of 13800000002.
        assertEquals(34, shadowOf(b).getResultCode());
        assertEquals("oWX_new", Json.str(user(201), "openid"));
        // Hands the bind result back to the login screen as the framework would; the screen then
        // signs in with the bound openid and opens MainActivity.
        shadowOf(a).receiveResult(bind.intent, 34, shadowOf(b).getResultIntent());
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        // Removes the openid from the seed before the asserts, so even a failing assert leaves
        // user 201 unbound for other tests.
        user(201).remove("openid");
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("201", App.sp.getString("login_id", ""));
    }

    @Test
    public void a3_bindChecksPhoneCodeAndAccount() {
        BindWeChatActivity b = Robolectric.buildActivity(BindWeChatActivity.class,
                new Intent().putExtra("openid", "oWX_new")).setup().get();
        // An empty number is refused with a toast before any request.
        click(b.findViewById(R.id.pwd_yzmtv));
        assertEquals("手机号不能为空", lastToast());
        // after a rejected number the send button still works
        type(b, R.id.bindwechat_phone, "13900000077");
        click(b.findViewById(R.id.pwd_yzmtv));
        waitFor(() -> "发送成功".equals(lastToast()));
        // A wrong code is refused. Then the right code for an unregistered number is refused by
        // the server, and the screen stays open for another try.
        type(b, R.id.bindwechat_yzmet, "1");
        click(b.findViewById(R.id.bindwechatbtn));
        waitFor(() -> "验证码不一致".equals(lastToast()));
        type(b, R.id.bindwechat_yzmet, smsCode("13900000077"));
        click(b.findViewById(R.id.bindwechatbtn));
        waitFor(() -> "该手机号未注册".equals(lastToast()));
        assertFalse(b.isFinishing());
    }

    @Test
    public void a3_bindChecksTheCodeOfTheNumberItBinds() {
        BindWeChatActivity b = Robolectric.buildActivity(BindWeChatActivity.class,
                new Intent().putExtra("openid", "oWX_new")).setup().get();
        type(b, R.id.bindwechat_phone, "13900000077");
        click(b.findViewById(R.id.pwd_yzmtv));
        waitFor(() -> "发送成功".equals(lastToast()));
        // the number is corrected after the code was sent to the first one
        type(b, R.id.bindwechat_phone, "13800000002");
        type(b, R.id.bindwechat_yzmet, smsCode("13900000077"));
        click(b.findViewById(R.id.bindwechatbtn));
        waitFor(() -> "验证码不一致".equals(lastToast()));
        assertFalse(b.isFinishing());
        // No openid may land on user 201, the account that owns 13800000002.
        assertFalse(user(201).has("openid"));
    }

    @Test
    public void a4_agreementAndPrivacyPolicy() {
        LoginKtActivity a = loginScreen();
        click(a.findViewById(R.id.login_zhengce));
        Intent i = shadowOf(a).getNextStartedActivity();
        // The policy link passes xieyitype 1, which shows the privacy policy; 0 shows the user
        // agreement, which is checked next by starting the screen directly.
        assertEquals(1, i.getIntExtra("xieyitype", 0));
        XieYiActivity x = Robolectric.buildActivity(XieYiActivity.class, i).setup().get();
        assertTrue(text(x, R.id.tv_title).equals("隐私政策") && text(x, R.id.xieyi_text).contains("个人信息"));
        x = Robolectric.buildActivity(XieYiActivity.class, new Intent().putExtra("xieyitype", 0)).setup().get();
        assertTrue(text(x, R.id.tv_title).equals("用户协议") && text(x, R.id.xieyi_text).startsWith("用户协议"));
    }

    @Test
    public void a5_forgottenPasswordIsChangedWithSmsCode() {
        LoginKtActivity login = loginScreen();
        click(login.findViewById(R.id.forget_pass_tv));
        Intent i = shadowOf(login).getNextStartedActivity();
        MyUpdatePwdActivity a = Robolectric.buildActivity(MyUpdatePwdActivity.class, i).setup().get();
        type(a, R.id.pwd_phone, "13800000009");
        click(a.findViewById(R.id.pwd_send));
        waitFor(() -> "发送成功".equals(lastToast()));
        type(a, R.id.pwd_code, smsCode("13800000009"));
        type(a, R.id.pwd_new, "abc12345");
        // The new and repeated passwords differ by one character; the client catches the mismatch
        // with no wait.
        type(a, R.id.pwd_again, "abc1234");
        click(a.findViewById(R.id.pwd_commit));
        assertEquals("两次输入的密码不一致", lastToast());
        type(a, R.id.pwd_again, "abc12345");
        click(a.findViewById(R.id.pwd_commit));
        waitFor(a::isFinishing);
        assertEquals("修改成功", lastToast());
        // The server's stored password for user 103 has changed; the next line restores the seeded
        // value for later tests.
        assertEquals("abc12345", Json.str(user(103), "password"));
        user(103).addProperty("password", "123456");
    }

    @Test
    public void a6_pickCustomerSearchAndReturn() {
        loginAs(101);
        // The customer list is filtered by this stored position id; with 1 the list holds two
        // customers.
        App.sp.edit().putString("zhuwuid", "1").commit();
        KeHuActivity a = Robolectric.buildActivity(KeHuActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.kehu_refresh);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        type(a, R.id.kehu_search, "仁和");
        // The search button sends the keyword 仁和, and the list narrows from two rows to one.
        click(a.findViewById(R.id.base_top_seek));
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(rv, 0)).contains("仁和诊所"));
        click(row(rv, 0));
        // Tapping a row finishes with result code 100 and the customer as the serializable extra
        // kehubean: user 202 with is_gq "0".
        assertEquals(100, shadowOf(a).getResultCode());
        KeHuEntity.ResultBean bean = (KeHuEntity.ResultBean) shadowOf(a).getResultIntent().getSerializableExtra("kehubean");
        assertEquals(202, bean.getUser_id());
        assertEquals("0", bean.getIs_gq());
    }

    @Test
    public void a6_customerListsByTypeAndPosition() {
        loginAs(201);
        KeHuActivity a = Robolectric.buildActivity(KeHuActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.kehu_refresh);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(rv, 1)).contains("康宁大药房滨江店"));
        // User 101 with position id 2 gets no customers. Layout runs inside the wait so that each
        // answer's rows, here the 暂无用户 placeholder, exist as views when texts reads them.
        loginAs(101);
        App.sp.edit().putString("zhuwuid", "2").commit();
        KeHuActivity b = Robolectric.buildActivity(KeHuActivity.class).setup().get();
        waitFor(() -> texts(laidOut(b.findViewById(R.id.kehu_refresh))).contains("暂无用户"));
    }

    // A6, A7: a customer or position list refresh that fails ends the pull and is told.
    @Test
    public void a6_a7_failedRefreshEnds() {
        loginAs(201);
        KeHuActivity a = Robolectric.buildActivity(KeHuActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.kehu_refresh);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // The URL lives in a static Config field. Pointing it at a path the server lacks makes the
        // next refresh answer HTTP 404, and the finally block puts it back for later tests.
        String url = Config.SELECTCUSTOMERSS;
        Config.SELECTCUSTOMERSS = server.base() + "none";
        try {
            SmartRefreshLayout refresh = a.findViewById(R.id.kehu_smartrefresh);
            refresh.autoRefresh();
            waitFor(() -> !refresh.isRefreshing());
            // The failed refresh must end the pull and toast the HTTP error; the toast text
            // doubles as the assert message.
            assertTrue(lastToast(), lastToast().contains("HTTP 404"));
        } finally {
            Config.SELECTCUSTOMERSS = url;
        }
        loginAs(101);
        XhiWuListActivity b = Robolectric.buildActivity(XhiWuListActivity.class).setup().get();
        waitFor(() -> ((RecyclerView) b.findViewById(R.id.kehu_refresh)).getAdapter().getItemCount() == 2);
        // Clears the recorded toasts, so the non-null toast waited for below can only come from
        // the failed position refresh.
        org.robolectric.shadows.ShadowToast.reset();
        url = Config.ZHIWU;
        Config.ZHIWU = server.base() + "none";
        try {
            SmartRefreshLayout refresh = b.findViewById(R.id.kehu_smartrefresh);
            refresh.autoRefresh();
            waitFor(() -> !refresh.isRefreshing() && lastToast() != null);
        } finally {
            Config.ZHIWU = url;
        }
    }

    @Test
    public void a7_pickPosition() {
        loginAs(101);
        App.sp.edit().putString("zhuwuname", "华东区销售经理").commit();
        XhiWuListActivity a = Robolectric.buildActivity(XhiWuListActivity.class).setup().get();
        // The header shows the position name stored in preferences before any request.
        assertEquals("华东区销售经理", text(a, R.id.zhiwu_company_name));
        RecyclerView rv = a.findViewById(R.id.kehu_refresh);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(rv, 1)).contains("宁波市"));
        click(row(rv, 1));
        // Choosing the second row, 宁波市, finishes with result code 102 and the position as the
        // extra zhiwubean, with id 2.
        assertEquals(102, shadowOf(a).getResultCode());
        ShenfeEntity.ResultBean bean = (ShenfeEntity.ResultBean) shadowOf(a).getResultIntent().getSerializableExtra("zhiwubean");
        assertEquals(2, bean.getId());
        assertEquals("浙江省业务代表", bean.getName());
    }

    @Test
    public void a8_submitNewQualification() throws Exception {
        loginAs(101);
        // Sets the form's user to 202; the saved record's user_id is checked against 202 at the
        // end.
        App.sp.edit().putString("user_id", "202").putString("customerid", "202").commit();
        KaiHuActivity a = Robolectric.buildActivity(KaiHuActivity.class).setup().get();
        // Lets the form's first requests and delays finish before the first click.
        settle();
        // Saving an empty form stops at the unit name check.
        click(a.findViewById(R.id.baocun));
        assertEquals("请输入单位名称", lastToast());
        type(a, R.id.kiahu_name, "新康药房");
        type(a, R.id.kiahu_lianxinren, "赵敏");
        type(a, R.id.kiahu_phone, "13900000011");
        type(a, R.id.kiahu_address_detail, "解放路1号");
        click(a.findViewById(R.id.kiahu_leixing));
        // Choosing the first client type reveals the controlled-varieties row.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.kh_kxll).getVisibility());
        // 控销 varieties: tick the first and third, confirm
        click(a.findViewById(R.id.kh_kxname));
        IntentForResult kx = nextForResult(a);
        KaiHuKongZiaoActivity k = Robolectric.buildActivity(KaiHuKongZiaoActivity.class, kx.intent).setup().get();
        RecyclerView grid = k.findViewById(R.id.product_list_rc);
        // Ticks grid rows 0 and 2 and confirms. The result fed back shows their names joined by a
        // comma, and the server later stores their ids as 3,9.
        click(row(grid, 0));
        click(row(grid, 2));
        click(k.findViewById(R.id.tv_right_title));
        shadowOf(a).receiveResult(kx.intent, shadowOf(k).getResultCode(), shadowOf(k).getResultIntent());
        assertEquals("处方药,中药饮片", text(a, R.id.kh_kxname));
        click(a.findViewById(R.id.kiahu_address));
        // Confirming the region picker unchanged fills the registered address with 山东省济南市历下区.
        click(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("山东省济南市历下区", text(a, R.id.kiahu_address));
        click(a.findViewById(R.id.kiahu_shouhuo));
        IntentForResult sh = nextForResult(a);
        ShouHuoActivity h = Robolectric.buildActivity(ShouHuoActivity.class, sh.intent).setup().get();
        type(h, R.id.kiahu_cangku_detail, "仓储路8号");
        click(h.findViewById(R.id.shouhuo_baocun));
        // The delivery screen gets only a warehouse detail. After its result, the delivery row
        // shows the registered region plus the address detail 解放路1号, while the warehouse detail
        // reaches the server as cq_detail.
        shadowOf(a).receiveResult(sh.intent, shadowOf(h).getResultCode(), shadowOf(h).getResultIntent());
        assertEquals("山东省济南市历下区解放路1号", text(a, R.id.kiahu_shouhuo));
        click(a.findViewById(R.id.baocun));
        // With everything else filled in, the missing licence photo is the last check left.
        assertEquals("请上传开户资质", lastToast());
        RecyclerView pics = a.findViewById(R.id.kaihu_rv);
        // The add control in the first photo row starts a picker for a result. The test answers
        // RESULT_OK with the file Uri of a small file written to the cache dir, then waits for the
        // grid to hold two items.
        click(row(pics, 0).findViewById(R.id.add));
        IntentForResult pick = nextForResult(a);
        File f = new File(a.getCacheDir(), "licence.jpg");
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        waitFor(() -> pics.getAdapter().getItemCount() == 2);
        // Counting first lets the test check at the end that exactly one qualification record was
        // added.
        int before = Json.array("qualifications", server.state).size();
        click(a.findViewById(R.id.baocun));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent done = shadowOf(a).getNextStartedActivity();
        // A successful save opens the success screen with the phone and the full delivery address
        // as extras.
        assertEquals("13900000011", done.getStringExtra("phone"));
        assertEquals("山东省济南市历下区解放路1号", done.getStringExtra("address"));
        JsonObject form = Json.find(Json.array("kaihu", server.state), "name", "新康药房");
        assertEquals("3,9", Json.str(form, "kongxiao"));
        assertEquals("202", Json.str(form, "user_id"));
        assertEquals("仓储路8号", Json.str(form, "cq_detail"));
        assertEquals(Json.str(form, "area"), Json.str(form, "cq_areaId"));
        assertEquals(before + 1, Json.array("qualifications", server.state).size());
        KaiHuScuesse s = Robolectric.buildActivity(KaiHuScuesse.class, done).setup().get();
        assertTrue(texts(s.getWindow().getDecorView()).contains("新康药房"));
    }

    /** The profile form (ZiZhiWsFragment, nothing routes to it) started directly; returns its view. */
    private View profileForm() {
        // A bare FragmentActivity hosts the fragment in android.R.id.content. commitNow creates
        // its view synchronously, and settle lets its first requests land.
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.tc.company.beiwa.view.fragment.ZiZhiWsFragment f = new com.tc.company.beiwa.view.fragment.ZiZhiWsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        settle();
        return f.getView();
    }

    @Test
    public void a8_profileFormPicksAClientType() {
        loginAs(201);
        View v = profileForm();
        click(v.findViewById(R.id.kehufenlei));
        // Waits for the type dialog to appear; row 1 of its list is 连锁药店.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.client_type), 1));
        assertEquals("连锁药店", ((TextView) v.findViewById(R.id.keuleixing_tv)).getText().toString());
    }

    @Test
    public void a8_profileFormRegionWithoutCitiesOrDistricts() {
        loginAs(201);
        com.google.gson.JsonElement regions = server.state.get("regions");
        // Replaces the region tree with one province that has no city key at all and another whose
        // only city has an empty area list; the finally block restores the original tree.
        server.state.add("regions", com.google.gson.JsonParser.parseString("[{\"id\":71,\"name\":\"台湾省\"},"
                + "{\"id\":44,\"name\":\"广东省\",\"city\":[{\"id\":4419,\"name\":\"东莞市\",\"area\":[]}]}]"));
        try {
            View v = profileForm();
            click(v.findViewById(R.id.zhucesizhi));
            click(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
            // With no cities, confirming shows just the province name.
            assertEquals("台湾省", ((TextView) v.findViewById(R.id.zhucedizhi_tv)).getText().toString());
            click(v.findViewById(R.id.cangkudizhi));
            View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // wheel returns the first NumberPicker in depth-first order. Setting it to 1 selects
            // the second province, whose city has no districts, so the address ends at the city.
            wheel(picker).setValue(1);
            click(byText(picker, "确定"));
            assertEquals("广东省东莞市", ((TextView) v.findViewById(R.id.cangkudizhi_tv)).getText().toString());
        } finally {
            server.state.add("regions", regions);
        }
    }

    private static android.widget.NumberPicker wheel(View v) {
        // Depth-first search for the first NumberPicker under v; returns null if there is none.
        if (v instanceof android.widget.NumberPicker) return (android.widget.NumberPicker) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.widget.NumberPicker w = wheel(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    @Test
    public void a9_myQualifications() {
        loginAs(201);
        KeHuZiZhiListActivity a = Robolectric.buildActivity(KeHuZiZhiListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.kehuzizhi_recycler);
        // User 201 has two qualifications; the first row shows its name, the expiry date
        // 2099-12-31 and the status 正常.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        String first = texts(row(rv, 0));
        assertTrue(first.contains("营业执照") && first.contains("2099-12-31") && first.contains("正常"));
        assertTrue(texts(row(rv, 1)).contains("药品经营许可证"));
    }

    @Test
    public void a10_deregisterWithSmsCode() {
        loginAs(201);
        App.sp.edit().putString("phone", "13800000002").commit();
        ZhuXiaoActivity a = Robolectric.buildActivity(ZhuXiaoActivity.class).setup().get();
        // The phone field is filled from the stored phone preference.
        assertEquals("13800000002", text(a, R.id.pwd_phoneet));
        click(a.findViewById(R.id.pwd_yzmtv));
        waitFor(() -> "发送成功".equals(lastToast()));
        type(a, R.id.pwd_yzmet, "1");
        click(a.findViewById(R.id.tuichu));
        // A wrong code is refused, and the stored session stays.
        waitFor(() -> "请输入正确验证码".equals(lastToast()));
        assertFalse(App.sp.getAll().isEmpty());
        // Keeps the user object before deregistration deletes it; it is added back as soon as the
        // success toast is seen, before the asserts.
        JsonObject u = user(201);
        type(a, R.id.pwd_yzmet, smsCode("13800000002"));
        click(a.findViewById(R.id.tuichu));
        waitFor(() -> "注销成功".equals(lastToast()));
        Json.array("users", server.state).add(u);
        // Deregistration clears every stored preference and returns to MainActivity.
        assertTrue(App.sp.getAll().isEmpty());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void a10_deregisterEndsTheAccountOnTheServer() {
        JsonObject u = user(201);
        loginAs(201);
        App.sp.edit().putString("phone", "13800000002").commit();
        ZhuXiaoActivity a = Robolectric.buildActivity(ZhuXiaoActivity.class).setup().get();
        click(a.findViewById(R.id.pwd_yzmtv));
        waitFor(() -> "发送成功".equals(lastToast()));
        type(a, R.id.pwd_yzmet, smsCode("13800000002"));
        click(a.findViewById(R.id.tuichu));
        waitFor(() -> "注销成功".equals(lastToast()));
        // Looks the account up by username afterwards and puts it back if it is gone, before the
        // assert, so a failure still leaves the seed intact.
        boolean gone = Json.find(Json.array("users", server.state), "username", "13800000002") == null;
        if (gone) Json.array("users", server.state).add(u);
        assertTrue(gone);
    }

    @Test
    public void a8_controlledVarietiesWithoutListConfirmEmpty() {
        // Started without extras, the screen has no varieties to list; confirming still finishes
        // with result code 98, the same code fed back in the account-opening test.
        KaiHuKongZiaoActivity k = Robolectric.buildActivity(KaiHuKongZiaoActivity.class).setup().get();
        click(k.findViewById(R.id.tv_right_title));
        assertEquals(98, shadowOf(k).getResultCode());
        assertTrue(k.isFinishing());
    }

    @Test
    public void a11_qualificationExpiryWarnings() {
        loginAs(101);
        ZiJinOutDateActivity a = Robolectric.buildActivity(ZiJinOutDateActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.zizhi_recycler);
        // User 101 has one customer with an expired qualification, and that row holds a nested
        // list.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        View group = row(rv, 0);
        // Lays out the nested list so that its first row's text exists for texts to read.
        row(group.findViewById(R.id.zz_recyclerview), 0);
        String shown = texts(group);
        assertTrue(shown.contains("仁和诊所") && shown.contains("资质到期") && shown.contains("营业执照已于2020-01-01到期"));
        // A customer without an expiry warning does not appear.
        assertFalse(shown.contains("康宁大药房"));
    }
}
