/* Stand-in backend (stubs/server): the routes of the app's account area (login, WeChat sign-in and
 * binding, SMS codes checked here, password, deregistration, customer and position pickers,
 * qualifications, account opening). */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class AccountRoutes {

    private static final int PAGE = 10;
    private static final String[][] PICS = {{"zizhi", "开户资质"}, {"nianbao", "年度报告"}, {"biangeng", "变更资料"}, {"qita", "其他资料"}};
    private static final Random RANDOM = new Random();

    private AccountRoutes() {
    }

    static void register(ShopServer s) {
        s.route("Login/logins", req -> login(s, req));
        s.route("login/signins", AccountRoutes::bindWeChat);
        s.route("User/sendVerificationCode", req -> sendCode(req, req.param("phone", "")) == null
                ? Json.fail("手机号格式不正确") : Json.status(1, "发送成功"));
        s.route("User/zhuxiao", AccountRoutes::deregister);
        s.route("login/sendcode", req -> {
            JsonObject o = new JsonObject();
            boolean sent = sendCode(req, req.param("mobile", "")) != null;
            o.addProperty("code", sent ? 0 : 1);
            o.addProperty("msg", sent ? "验证码已发送" : "手机号格式不正确");
            return o;
        });
        s.route("User/passwordEdits2", AccountRoutes::newPassword);
        s.route("login/selectcustomers", req -> {
            JsonObject u = req.user();
            if (u == null) return Json.fail("请先登录");
            String position = req.param("shenfenid", "");
            return customers(req, c -> Json.str(c, "salesman_id").equals(Json.str(u, "user_id"))
                    && Json.str(c, "position_id").equals(position));
        });
        s.route("Login/selectcustomerss", req -> {
            JsonObject u = req.user();
            if (u == null) return Json.fail("请先登录");
            String loginid = req.param("loginid", Json.str(u, "loginid"));
            return customers(req, c -> Json.str(c, "loginid").equals(loginid));
        });
        s.route("login/zhiwu", req -> {
            JsonObject u = req.user();
            if (u == null) return Json.fail("请先登录");
            JsonArray out = new JsonArray();
            for (JsonElement e : positionsOf(req.state(), u)) {
                JsonObject p = e.getAsJsonObject(), o = new JsonObject();
                o.add("id", p.get("id"));
                o.add("name", p.get("name"));
                o.add("city", p.get("city"));
                out.add(o);
            }
            return Json.ok(out);
        });
        s.route("Myachievements/myzizhi", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : Json.filter(Json.array("qualifications", req.state()),
                    q -> Json.str(q, "user_id").equals(req.param("user_id", "")))) {
                JsonObject q = e.getAsJsonObject(), o = new JsonObject();
                String end = Json.str(q, "endtime");
                o.add("name", q.get("name"));
                o.addProperty("endtime", end.isEmpty() ? "-" : end);
                o.addProperty("state", state(end));
                out.add(o);
            }
            return Json.ok(out);
        });
        s.route("Myachievements/QualificationReminder", AccountRoutes::reminders);
        s.route("Kongxiao/index", req -> Json.ok(Json.array("client_types", req.state())));
        s.route("user/khzzbc", AccountRoutes::kaihu);
        // Only the code is checked here. WeChat's endpoint also requires appid, secret and
        // grant_type=authorization_code, and accepts a code once and only for a short time, while
        // here any code listed in state "wechat" can be exchanged again and again.
        s.route("sns/oauth2/access_token", req -> {
            JsonObject w = Json.find(Json.array("wechat", req.state()), "code", req.param("code", "-"));
            if (w == null) return wxError(40029, "invalid code");
            String token = UUID.randomUUID().toString().replace("-", "");
            // The stored token never expires here, despite the expires_in of 7200 seconds WeChat
            // applies. A later exchange for the same entry overwrites it, so the older token then
            // fails the check in sns/userinfo.
            w.addProperty("access_token", token);
            JsonObject o = new JsonObject();
            o.addProperty("access_token", token);
            o.addProperty("expires_in", 7200);
            o.addProperty("refresh_token", "R" + token);
            o.add("openid", w.get("openid"));
            o.addProperty("scope", "snsapi_userinfo");
            return o;
        });
        // Answers only openid, nickname and an always-empty headimgurl. WeChat's sns/userinfo also
        // returns fields such as sex, province, city, country and privilege, and its headimgurl is
        // empty only for a user without an avatar.
        s.route("sns/userinfo", req -> {
            JsonObject w = Json.find(Json.array("wechat", req.state()), "openid", req.param("openid", "-"));
            if (w == null || !Json.str(w, "access_token").equals(req.param("access_token", "-"))) {
                return wxError(40001, "invalid credential, access_token is invalid or not latest");
            }
            JsonObject o = new JsonObject();
            o.add("openid", w.get("openid"));
            o.add("nickname", w.get("nickname"));
            o.addProperty("headimgurl", "");
            return o;
        });
    }

    private static Object login(ShopServer s, Req req) {
        JsonArray users = Json.array("users", req.state());
        String openid = req.param("openid", "");
        JsonObject u;
        if (!openid.isEmpty()) {
            u = Json.find(users, "openid", openid);
            if (u == null) return Json.status(-6, "该微信尚未绑定账号");
        } else {
            u = Json.find(users, "username", req.param("username", "-"));
            if (u == null || !Json.str(u, "password").equals(req.param("password", ""))) return Json.fail("用户名或密码错误");
        }
        boolean salesman = "1".equals(Json.str(u, "type"));
        JsonObject r = new JsonObject();
        r.addProperty("token", s.newSession(u));
        r.addProperty("type", Integer.parseInt(Json.str(u, "type")));
        r.add("nickname", u.get("nickname"));
        r.add("representative", u.get("representative"));
        String admin = Json.str(u, "admin_id");
        r.addProperty("admin_id", admin.isEmpty() ? 0 : Integer.parseInt(admin));
        r.addProperty("loginid", Json.str(u, "loginid"));
        JsonArray mine = Json.filter(Json.array("customers", req.state()), c -> salesman
                ? Json.str(c, "salesman_id").equals(Json.str(u, "user_id")) && Json.str(c, "position_id").equals(Json.str(u, "zhiwu_id"))
                : Json.str(c, "loginid").equals(Json.str(u, "loginid")));
        // a customer's own shop comes first: the app takes result[0] as the current customer
        JsonObject own = Json.find(mine, "user_id", Json.str(u, "user_id"));
        JsonArray kehu = new JsonArray();
        if (own != null) kehu.add(kehu(own));
        for (JsonElement e : mine) if (e != own) kehu.add(kehu(e.getAsJsonObject()));
        JsonArray shenfe = new JsonArray();
        if (salesman) {
            for (JsonElement e : positionsOf(req.state(), u)) {
                JsonObject p = e.getAsJsonObject(), o = new JsonObject();
                o.add("id", p.get("id"));
                o.add("name", p.get("name"));
                o.addProperty("is_this", Json.str(p, "id").equals(Json.str(u, "zhiwu_id")) ? 2 : 1);
                shenfe.add(o);
            }
        }
        r.add("kehu", wrap(kehu));
        r.add("shenfe", wrap(shenfe));
        JsonObject o = Json.status(1, "登录成功");
        o.add("result", r);
        return o;
    }

    private static Object bindWeChat(Req req) {
        JsonArray users = Json.array("users", req.state());
        String phone = req.param("username", "-");
        if (!sentCode(req, phone)) return Json.fail("验证码不一致");
        JsonObject u = Json.find(users, "username", phone);
        if (u == null) return Json.fail("该手机号未注册");
        String openid = req.param("openid", "");
        if (openid.isEmpty()) return Json.fail("微信授权失败，请重试");
        for (JsonElement e : users) {
            if (openid.equals(Json.str(e.getAsJsonObject(), "openid"))) e.getAsJsonObject().remove("openid");
        }
        u.addProperty("openid", openid);
        codes(req).remove(phone);
        return Json.status(1, "绑定成功");
    }

    /** Deregisters the account of the phone number once the SMS code sent to it is given back. */
    private static Object deregister(Req req) {
        String phone = req.param("phone", "");
        if (!sentCode(req, phone)) return Json.fail("请输入正确验证码");
        JsonObject u = Json.find(Json.array("users", req.state()), "username", phone);
        if (u == null) return Json.fail("该手机号未注册");
        Json.array("users", req.state()).remove(u);
        codes(req).remove(phone);
        return Json.status(1, "注销成功");
    }

    /** Stores a new 6-digit code for a valid phone number; null for an invalid one. */
    private static String sendCode(Req req, String phone) {
        if (!phone.matches("1\\d{10}")) return null;
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes(req).addProperty(phone, code);
        return code;
    }

    /** Whether the request gives back the code last sent to this phone number. */
    private static boolean sentCode(Req req, String phone) {
        String code = Json.str(codes(req), phone);
        return !code.isEmpty() && code.equals(req.param("code", ""));
    }

    private static JsonObject codes(Req req) {
        if (!req.state().has("sms_codes")) req.state().add("sms_codes", new JsonObject());
        return req.state().getAsJsonObject("sms_codes");
    }

    private static Object newPassword(Req req) {
        String phone = req.param("phone", "");
        if (!sentCode(req, phone)) return Json.fail("验证码错误");
        JsonObject u = Json.find(Json.array("users", req.state()), "username", phone);
        if (u == null) return Json.fail("该手机号未注册");
        String password = req.param("password", "");
        if (password.length() < 6 || password.length() > 20) return Json.fail("请输入6~20位密码");
        u.addProperty("password", password);
        codes(req).remove(phone);
        return Json.status(1, "修改成功");
    }

    private static Object customers(Req req, java.util.function.Predicate<JsonObject> keep) {
        String keyword = req.param("keyword", "");
        JsonArray found = new JsonArray();
        for (JsonElement e : Json.filter(Json.array("customers", req.state()), keep)) {
            if (Json.str(e.getAsJsonObject(), "nickname").contains(keyword)) found.add(kehu(e.getAsJsonObject()));
        }
        return Json.ok(Json.page(found, req.intParam("page", 1), PAGE));
    }

    private static Object reminders(Req req) {
        JsonObject u = req.user();
        if (u == null) return Json.fail("请先登录");
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.filter(Json.array("customers", req.state()),
                c -> Json.str(c, "salesman_id").equals(Json.str(u, "user_id")))) {
            JsonObject c = e.getAsJsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement q : Json.filter(Json.array("qualifications", req.state()),
                    q -> Json.str(q, "user_id").equals(Json.str(c, "user_id")))) {
                String end = Json.str(q.getAsJsonObject(), "endtime");
                String name = Json.str(q.getAsJsonObject(), "name");
                String state = state(end);
                if (!"已过期".equals(state) && !"即将到期".equals(state)) continue;
                JsonObject w = new JsonObject();
                w.addProperty("expirationtype", "已过期".equals(state) ? 1 : 2);
                w.addProperty("text", name + ("已过期".equals(state) ? "已于" : "将于") + end + "到期");
                list.add(w);
            }
            if (list.size() == 0) continue;
            JsonObject g = new JsonObject();
            g.add("nickname", c.get("nickname"));
            g.add("list", list);
            out.add(g);
        }
        return Json.ok(out);
    }

    private static Object kaihu(Req req) {
        if (req.user() == null) return Json.fail("请先登录");
        JsonObject customer = Json.find(Json.array("customers", req.state()), "user_id", req.param("user_id", "-"));
        if (customer == null) return Json.fail("请先选择客户");
        if (req.param("name", "").isEmpty()) return Json.fail("请输入单位名称");
        JsonArray forms = Json.array("kaihu", req.state());
        JsonObject form = new JsonObject();
        form.addProperty("id", Json.nextId(forms, "id"));
        for (Map.Entry<String, String> p : req.params().entrySet()) {
            if (!"token".equals(p.getKey())) form.addProperty(p.getKey(), p.getValue());
        }
        form.addProperty("status", "待审核");
        forms.add(form);
        JsonArray quals = Json.array("qualifications", req.state());
        for (String[] pic : PICS) {
            if (req.param(pic[0], "").isEmpty()) continue;
            JsonObject q = new JsonObject();
            q.addProperty("id", Json.nextId(quals, "id"));
            q.add("user_id", customer.get("user_id"));
            q.addProperty("name", pic[1]);
            q.addProperty("endtime", "");
            q.addProperty("picurl", req.param(pic[0]));
            quals.add(q);
        }
        return Json.status(1, "提交成功");
    }

    private static JsonArray positionsOf(JsonObject state, JsonObject u) {
        return Json.filter(Json.array("positions", state), p -> Json.str(p, "salesman_id").equals(Json.str(u, "user_id")));
    }

    /** The KeHuEntity.ResultBean fields of a customer. */
    private static JsonObject kehu(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"user_id", "nickname", "address", "is_gq", "content"}) o.add(f, c.get(f));
        return o;
    }

    private static JsonObject wrap(JsonArray result) {
        JsonObject o = new JsonObject();
        o.add("result", result);
        return o;
    }

    /** 待审核 (no date yet), 已过期, 即将到期 (within 30 days) or 正常. */
    private static String state(String end) {
        if (end.isEmpty()) return "待审核";
        LocalDate d = LocalDate.parse(end);
        if (d.isBefore(LocalDate.now())) return "已过期";
        return d.isBefore(LocalDate.now().plusDays(30)) ? "即将到期" : "正常";
    }

    private static JsonObject wxError(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", msg);
        return o;
    }
}
