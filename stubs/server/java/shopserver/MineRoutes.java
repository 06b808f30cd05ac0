/* Stand-in backend (stubs/server): the routes of the app's mine area (performance, subordinates, credit,
 * service contacts, rankings and the profile form), computed from "orders", "users", "customers" and
 * seed/mine.json ("staff", "credits", "kefu", "regions"). */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;

final class MineRoutes {

    private MineRoutes() {
    }

    static void register(ShopServer s) {
        s.route("Myachievements/index", MineRoutes::myFigures);
        s.route("Myachievements/info", MineRoutes::byDay);
        s.route("Myachievements/infotwo", MineRoutes::oneDay);
        s.route("Myachievements/SubordinatePerformance", MineRoutes::subordinates);
        s.route("credit/indexs", req -> credits(req, false));
        s.route("credit/indexss", req -> credits(req, true));
        s.route("Myachievements/mykefu", MineRoutes::kefu);
        s.route("Myachievements/myranking", req -> ranking(req, o -> true));
        s.route("Myachievements/mycustomerStatistics", MineRoutes::customers);
        s.route("Myachievements/goodssales", req -> {
            Set<Integer> ids = new HashSet<>();
            for (String p : req.param("order_id", "").split("\\D+")) if (!p.isEmpty()) ids.add(Integer.parseInt(p));
            return ranking(req, o -> ids.contains(o.get("order_id").getAsInt()));
        });
        s.route("user/get_level", req -> {
            JsonArray levels = new JsonArray();
            for (JsonElement e : Json.array("client_types", req.state())) {
                JsonObject level = new JsonObject();
                level.add("level_id", e.getAsJsonObject().get("id"));
                level.add("level_name", e.getAsJsonObject().get("name"));
                levels.add(level);
            }
            JsonObject o = Json.status(1, "成功");
            o.add("return", levels);
            return o;
        });
        s.route("user/updateUserInfo", MineRoutes::saveProfile);
        s.route("index/get_region", req -> Json.ok(Json.array("regions", req.state())));
    }

    /** MYYEJI: the logged-in user's sales of last month, this month and today. */
    private static Object myFigures(Req req) {
        JsonObject u = req.user();
        if (u == null) return Json.fail("请登录");
        double[] f = figures(req.state(), u.get("user_id").getAsInt());
        JsonObject r = new JsonObject();
        r.addProperty("last_month", money(f[0]));
        r.addProperty("month", money(f[1]));
        r.addProperty("today", money(f[2]));
        return Json.ok(r);
    }

    /** YEJIXIANGQING: a staff member's sales per day (newest first) within starttime..endtime. */
    private static Object byDay(Req req) {
        TreeMap<String, double[]> sums = new TreeMap<>();
        Map<String, Set<String>> buyers = new LinkedHashMap<>();
        for (JsonObject o : ranged(req, staff(req))) {
            String day = day(o);
            sums.computeIfAbsent(day, d -> new double[1])[0] += total(o);
            buyers.computeIfAbsent(day, d -> new HashSet<>()).add(Json.str(o, "customer_id"));
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, double[]> e : sums.descendingMap().entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("date", e.getKey());
            row.addProperty("sum", money(e.getValue()[0]));
            row.addProperty("users", buyers.get(e.getKey()).size());
            rows.add(row);
        }
        return Json.ok(rows);
    }

    /** YEJIXIANGQING2: one day of a staff member's sales, by customer. */
    private static Object oneDay(Req req) {
        int staff = staff(req);
        String time = day(req.param("time", ""));
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject o : orders(req.state(), staff)) {
            if (!day(o).equals(time)) continue;
            JsonObject row = rows.computeIfAbsent(Json.str(o, "customer_id"), c -> {
                JsonObject r = new JsonObject();
                r.addProperty("nickname", buyerName(req.state(), o));
                r.addProperty("num", 0);
                r.addProperty("sum", "0.00");
                return r;
            });
            row.addProperty("num", row.get("num").getAsInt() + 1);
            row.addProperty("sum", money(row.get("sum").getAsDouble() + total(o)));
        }
        JsonArray out = new JsonArray();
        rows.values().forEach(out::add);
        return Json.ok(out);
    }

    /** XIAOSHUPAIHANG: the logged-in user's subordinates (staff whose leader they are) with their figures. */
    private static Object subordinates(Req req) {
        JsonObject u = req.user();
        if (u == null) return Json.fail("请登录");
        JsonArray rows = new JsonArray();
        double month = 0, today = 0;
        for (JsonElement e : Json.array("staff", req.state())) {
            JsonObject st = e.getAsJsonObject();
            if (st.get("leader").getAsInt() != u.get("user_id").getAsInt()) continue;
            double[] f = figures(req.state(), st.get("user_id").getAsInt());
            JsonObject row = new JsonObject();
            row.addProperty("admin_id", Json.str(st, "admin_id"));
            row.addProperty("user_id", Json.str(st, "user_id"));
            row.addProperty("name", Json.str(st, "name"));
            row.addProperty("month", f[1]);
            row.addProperty("today", f[2]);
            rows.add(row);
            month += f[1];
            today += f[2];
        }
        JsonObject o = Json.ok(rows);
        o.addProperty("all_month", money(month));
        o.addProperty("all_today", money(today));
        o.addProperty("all_admin", rows.size());
        return o;
    }

    /** SHOUXIN: the logged-in user's own credit lines; SHOUXINS: the credit of their customers. */
    private static Object credits(Req req, boolean ofCustomers) {
        JsonObject u = req.user();
        if (u == null) return Json.fail("请登录");
        int me = u.get("user_id").getAsInt();
        JsonArray rows = new JsonArray();
        for (JsonElement e : Json.array("credits", req.state())) {
            JsonObject c = e.getAsJsonObject();
            int holder = c.get("user_id").getAsInt();
            JsonObject customer = Json.find(Json.array("customers", req.state()), "user_id", holder);
            String name;
            if (ofCustomers) {
                if (customer == null || customer.get("salesman_id").getAsInt() != me) continue;
                name = Json.str(customer, "nickname");
            } else {
                if (holder != me) continue;
                name = Json.str(u, "nickname");
            }
            double used = 0;
            for (JsonObject o : orders(req.state(), holder)) if ("1".equals(Json.str(o, "pay_type"))) used += total(o);
            double limit = Double.parseDouble(Json.str(c, "jichu")) + Double.parseDouble(Json.str(c, "linshi"));
            JsonObject row = new JsonObject();
            row.addProperty("username", name);
            row.addProperty("type", Json.str(c, "type"));
            row.addProperty("bumen", Json.str(c, "bumen"));
            row.addProperty("jichu", Json.str(c, "jichu"));
            row.addProperty("linshi", Json.str(c, "linshi"));
            row.addProperty("yiyong", money(used));
            row.addProperty("yue", money(limit - used));
            rows.add(row);
        }
        return Json.ok(rows);
    }

    /** KEFU: the salesman of user_id (if any) first, then the service lines of seed "kefu". */
    private static Object kefu(Req req) {
        JsonArray rows = new JsonArray();
        JsonObject customer = Json.find(Json.array("customers", req.state()), "user_id", req.param("user_id", "-"));
        JsonObject salesman = customer == null ? null : Json.find(Json.array("users", req.state()), "user_id", Json.str(customer, "salesman_id"));
        if (salesman != null) {
            JsonObject row = new JsonObject();
            row.addProperty("name", "业务员 " + Json.str(salesman, "nickname"));
            row.addProperty("tel", Json.str(salesman, "username"));
            rows.add(row);
        }
        rows.addAll(Json.array("kefu", req.state()));
        return Json.ok(rows);
    }

    /** KEHUTONGJI: the logged-in user's customers ranked by purchases in starttime..endtime, with their order ids. */
    private static Object customers(Req req) {
        JsonObject u = req.user();
        if (u == null) return Json.fail("请登录");
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject o : ranged(req, u.get("user_id").getAsInt())) {
            JsonObject row = rows.computeIfAbsent(Json.str(o, "customer_id"), c -> {
                JsonObject r = new JsonObject();
                r.addProperty("nickname", buyerName(req.state(), o));
                r.addProperty("price", "0.00");
                r.add("order_id", new JsonArray());
                return r;
            });
            row.addProperty("price", money(row.get("price").getAsDouble() + total(o)));
            row.getAsJsonArray("order_id").add(o.get("order_id"));
        }
        return Json.ok(sorted(rows.values(), r -> -r.get("price").getAsDouble()));
    }

    /** SHANGPINXIAOSHOU / SHANGPINTONGJI: goods of the logged-in user's orders (those that pass keep) summed, best first. */
    private static Object ranking(Req req, Predicate<JsonObject> keep) {
        JsonObject u = req.user();
        if (u == null) return Json.fail("请登录");
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject o : ranged(req, u.get("user_id").getAsInt())) {
            if (!keep.test(o)) continue;
            for (JsonElement g : o.getAsJsonArray("goods")) {
                JsonObject goods = g.getAsJsonObject();
                JsonObject row = rows.computeIfAbsent(Json.str(goods, "goods_id"), id -> {
                    JsonObject r = new JsonObject();
                    r.addProperty("goods_name", Json.str(goods, "goods_name"));
                    r.addProperty("num", 0);
                    r.addProperty("sum", "0.00");
                    return r;
                });
                int num = goods.get("goods_num").getAsInt();
                row.addProperty("num", row.get("num").getAsInt() + num);
                row.addProperty("sum", money(row.get("sum").getAsDouble() + num * Double.parseDouble(Json.str(goods, "price"))));
            }
        }
        return Json.ok(sorted(rows.values(), r -> -r.get("sum").getAsDouble()));
    }

    /** updateUserInfo (profile form): stores the form's fields on the logged-in user. */
    private static Object saveProfile(Req req) {
        JsonObject u = req.user();
        if (u == null) return Json.fail("请登录");
        if (req.param("nickname", "").isEmpty()) return Json.fail("请填写客户名称");
        for (String k : new String[]{"nickname", "level_id", "representative", "provinceId", "cityId", "areaId", "address",
                "cprovinceId", "ccityId", "careaId", "address1", "shouhuoman", "shoutel"}) {
            u.addProperty(k, req.param(k, ""));
        }
        return Json.status(1, "保存成功");
    }

    /** The staff member a no-token request is about: by admin_id (users, then staff), else by user_id. */
    private static int staff(Req req) {
        String admin = req.param("admin_id", "");
        if (!admin.isEmpty()) {
            JsonObject who = Json.find(Json.array("users", req.state()), "admin_id", admin);
            if (who == null) who = Json.find(Json.array("staff", req.state()), "admin_id", admin);
            if (who != null) return who.get("user_id").getAsInt();
        }
        return req.intParam("user_id", -1);
    }

    /** Sales of user (placed by them, bought by them, or bought by their customers): last month, this month, today. */
    private static double[] figures(JsonObject state, int user) {
        LocalDate now = LocalDate.now();
        String today = now.toString(), month = today.substring(0, 7), last = now.minusMonths(1).toString().substring(0, 7);
        double[] f = new double[3];
        for (JsonObject o : orders(state, user)) {
            String day = day(o);
            if (day.startsWith(last)) f[0] += total(o);
            if (day.startsWith(month)) f[1] += total(o);
            if (day.equals(today)) f[2] += total(o);
        }
        return f;
    }

    /** The valid (not cancelled or refused) orders that count for user, oldest first. */
    private static List<JsonObject> orders(JsonObject state, int user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.array("orders", state)) {
            JsonObject o = e.getAsJsonObject();
            String status = Json.str(o, "order_status");
            if ("已取消".equals(status) || "审核拒绝".equals(status)) continue;
            JsonObject customer = Json.find(Json.array("customers", state), "user_id", Json.str(o, "customer_id"));
            if (o.get("user_id").getAsInt() == user || o.get("customer_id").getAsInt() == user
                    || customer != null && customer.get("salesman_id").getAsInt() == user) {
                out.add(o);
            }
        }
        out.sort((a, b) -> Json.str(a, "addtime").compareTo(Json.str(b, "addtime")));
        return out;
    }

    /** orders() of user within params starttime..endtime (either may be empty). */
    private static List<JsonObject> ranged(Req req, int user) {
        String from = req.param("starttime", ""), to = req.param("endtime", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders(req.state(), user)) {
            String day = day(o);
            if ((from.isEmpty() || day.compareTo(day(from)) >= 0) && (to.isEmpty() || day.compareTo(day(to)) <= 0)) out.add(o);
        }
        return out;
    }

    private static JsonArray sorted(Iterable<JsonObject> rows, Function<JsonObject, Double> key) {
        List<JsonObject> list = new ArrayList<>();
        rows.forEach(list::add);
        list.sort((a, b) -> Double.compare(key.apply(a), key.apply(b)));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static String buyerName(JsonObject state, JsonObject order) {
        JsonObject c = Json.find(Json.array("customers", state), "user_id", Json.str(order, "customer_id"));
        return c != null ? Json.str(c, "nickname") : Json.str(order, "nickname");
    }

    private static String day(JsonObject order) {
        return day(Json.str(order, "addtime"));
    }

    private static String day(String time) {
        return time.length() > 10 ? time.substring(0, 10) : time;
    }

    private static double total(JsonObject order) {
        return Double.parseDouble(Json.str(order, "total"));
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }
}
