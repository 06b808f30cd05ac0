/* Stand-in backend (stubs/server): the routes of the app's cart area (cart list, edit, delete, order
 * number, order submit, payment parameters, voucher upload, address book). Cart lines are state "cart"
 * (joined with "products" / "packages"), gift rules, credit and payment settings "policies", addresses
 * "addresses"; a submitted order is appended to "orders". */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;

final class CartRoutes {

    private static long lastSn;

    private CartRoutes() {
    }

    static void register(ShopServer s) {
        s.route("shoppingcartv1/cartlist", CartRoutes::cartList);
        s.route("shoppingcartv1/delcart", CartRoutes::delete);
        s.route("shoppingcartv1/editcart", CartRoutes::edit);
        s.route("shoppingcartv1/order_sn", CartRoutes::orderSn);
        s.route("shoppingcartv1/order", CartRoutes::order);
        s.route("shoppingcartv1/signs", CartRoutes::signs);
        s.route("shoppingcartv1/appupload", req -> upload(s, req));
        s.route("api/Address/adressList", CartRoutes::addresses);
        s.route("Myachievements/mycustomer", CartRoutes::addresses);
        s.route("api/Address/adressOpeation", CartRoutes::saveAddress);
        s.route("api/Address/addressDel", CartRoutes::deleteAddress);
        s.route("api/Address/addressDetails", CartRoutes::addressDetails);
        s.route("Address/doDefault", CartRoutes::defaultAddress);
    }

    // ---- cart -------------------------------------------------------------------------------

    /** The buyer: the chosen customer for a salesman (type "1"), else the user. */
    private static String buyer(Req req, JsonObject me) {
        return "1".equals(req.param("type")) ? req.param("customerid", req.param("user_id", "")) : Json.str(me, "user_id");
    }

    /** The user's cart lines for the buyer of this request (filed as ADDSHOPPING files them). */
    private static List<JsonObject> lines(Req req, JsonObject me) {
        String customer = "1".equals(req.param("type")) ? buyer(req, me) : "";
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.array("cart", req.state())) {
            JsonObject l = e.getAsJsonObject();
            if (Json.str(l, "user_id").equals(Json.str(me, "user_id")) && Json.str(l, "customer_id").equals(customer)) out.add(l);
        }
        return out;
    }

    /** Those of the user's lines whose id is in ids ("12" or "12,34,"). */
    private static List<JsonObject> chosen(Req req, JsonObject me, String ids) {
        List<String> wanted = Arrays.asList(ids.split(","));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : lines(req, me)) if (wanted.contains(Json.str(l, "id"))) out.add(l);
        return out;
    }

    private static Object cartList(Req req) {
        JsonObject me = req.user();
        if (me == null) return Json.fail("请登录");
        JsonObject state = req.state();
        String buyer = buyer(req, me);
        JsonObject user = Json.find(Json.array("users", state), "user_id", buyer);
        JsonObject customer = Json.find(Json.array("customers", state), "user_id", buyer);
        JsonObject r = new JsonObject();
        r.addProperty("user_name", Json.str(customer != null ? customer : user, "nickname"));
        r.addProperty("mobile", Json.str(user, "username"));
        r.addProperty("address", Json.str(customer, "address"));
        r.addProperty("shouhuoman", Json.str(user, "representative"));
        r.addProperty("ratepayer", policies(state).getAsJsonArray("ratepayers").contains(new JsonPrimitive(buyer)) ? "1" : "2");
        JsonArray data = new JsonArray();
        for (JsonObject l : lines(req, me)) data.add(line(state, l));
        r.add("data", data);
        return Json.ok(r);
    }

    /** A cart line as the app shows it: joined with its product (or package) and its rules. */
    private static JsonObject line(JsonObject state, JsonObject l) {
        int promType = num(Json.str(l, "prom_type"));
        int promId = num(Json.str(l, "prom_id"));
        int qty = l.get("goods_num").getAsInt();
        JsonObject d = new JsonObject();
        d.add("id", l.get("id"));
        d.add("goods_id", l.get("goods_id"));
        d.addProperty("goods_num", qty);
        d.addProperty("goods_price", Json.str(l, "goods_price"));
        d.addProperty("prom_type", promType);
        d.addProperty("prom_id", promId);
        if (promType == 6) {
            JsonObject pack = Json.find(Json.array("packages", state), "lb_id", Json.str(l, "goods_id"));
            String price = Json.str(pack, "rec_price");
            d.addProperty("goods_name", Json.str(pack, "title"));
            d.addProperty("beizhu", Json.str(pack, "title"));
            d.addProperty("guige", "套餐");
            d.addProperty("customer_price", price);
            d.addProperty("settlement_price", price);
            d.addProperty("xia", price);
            d.addProperty("shang", price);
            int kucun = Integer.MAX_VALUE;
            JsonArray gifts = new JsonArray();
            for (JsonElement e : pack == null ? new JsonArray() : pack.getAsJsonArray("goods_list")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject p = product(state, Json.str(item, "goods_id"));
                int each = item.get("goods_num").getAsInt();
                kucun = Math.min(kucun, p.get("kucun").getAsInt() / each);
                if (!d.has("picurl")) d.addProperty("picurl", Json.str(p, "picurl"));
                JsonObject g = new JsonObject();
                g.add("goods_id", p.get("goods_id"));
                g.addProperty("goods_name", Json.str(p, "goods_name"));
                g.addProperty("goods_num", each * qty);
                g.addProperty("goods_price", Json.str(p, "customer_price"));
                gifts.add(g);
            }
            d.addProperty("kucun", kucun == Integer.MAX_VALUE ? 0 : kucun);
            d.add("giftgoods", gifts);
            return d;
        }
        JsonObject p = product(state, Json.str(l, "goods_id"));
        for (String f : new String[]{"goods_name", "picurl", "guige", "customer_price", "xia", "shang"}) {
            d.addProperty(f, Json.str(p, f));
        }
        d.addProperty("suppliers_name", Json.str(p, "changjia"));
        d.add("kucun", p.get("kucun"));
        d.addProperty("settlement_price", Json.str(p, p.has("settlement_price") ? "settlement_price" : "customer_price"));
        d.add("activity", list(p, "activity"));
        JsonArray fullgift = list(p, "fullgift");
        for (JsonElement e : fullgift) {
            JsonObject rule = e.getAsJsonObject();
            rule.addProperty("prom_type", 2);
            rule.add("zengpin", gifts(state, l, rule, qty));
        }
        d.add("fullgift", fullgift);
        JsonArray puregift = list(p, "puregift");
        for (JsonElement e : puregift) {
            JsonObject rule = e.getAsJsonObject();
            rule.addProperty("prom_type", 3);
            if (promType == 3 && rule.get("id").getAsInt() == promId) {
                JsonObject chun = new JsonObject();
                JsonObject policy = policies(state).getAsJsonObject("puregift").getAsJsonObject(String.valueOf(promId));
                chun.addProperty("name", Json.str(policy, "name"));
                chun.addProperty("intro", Json.str(policy, "intro"));
                chun.addProperty("starttime", Json.str(rule, "starttime"));
                chun.addProperty("endtime", Json.str(rule, "endtime"));
                d.add("chun", chun);
            }
        }
        d.add("puregift", puregift);
        return d;
    }

    /** The gifts of a full-gift rule for qty units: zeng_num for every virtual_num units. */
    private static JsonArray gifts(JsonObject state, JsonObject l, JsonObject rule, int qty) {
        int times = Math.max(1, qty / Math.max(1, rule.get("virtual_num").getAsInt()));
        JsonObject prices = l.has("gift_prices") ? l.getAsJsonObject("gift_prices") : new JsonObject();
        JsonArray out = new JsonArray();
        JsonArray base = policies(state).getAsJsonObject("fullgift").getAsJsonArray(Json.str(rule, "id"));
        for (JsonElement e : base == null ? new JsonArray() : base) {
            JsonObject g = e.getAsJsonObject();
            JsonObject p = product(state, Json.str(g, "goods_id"));
            JsonObject z = new JsonObject();
            z.add("goods_id", p.get("goods_id"));
            z.addProperty("goods_name", Json.str(p, "goods_name"));
            z.addProperty("zeng_num", g.get("zeng_num").getAsInt() * times);
            z.addProperty("price", prices.has(Json.str(p, "goods_id")) ? Json.str(prices, Json.str(p, "goods_id")) : Json.str(p, "customer_price"));
            z.addProperty("xia", Json.str(p, "xia"));
            z.addProperty("shang", Json.str(p, "shang"));
            out.add(z);
        }
        return out;
    }

    private static Object delete(Req req) {
        JsonObject me = req.user();
        if (me == null) return Json.fail("请登录");
        List<JsonObject> gone = chosen(req, me, req.param("cart_id", ""));
        if (gone.isEmpty()) return Json.fail("删除失败,商品不存在");
        JsonArray cart = Json.array("cart", req.state());
        for (JsonObject l : gone) cart.remove(l);
        return Json.status(1, "删除成功");
    }

    /** edit_type 0: quantity, price and rule of a line; 1: the price of one of its gifts (goods_id). */
    private static Object edit(Req req) {
        JsonObject me = req.user();
        if (me == null) return Json.fail("请登录");
        JsonObject state = req.state();
        List<JsonObject> found = chosen(req, me, req.param("cart_id", ""));
        if (found.isEmpty()) return Json.fail("购物车商品不存在");
        JsonObject l = found.get(0);
        double price;
        try {
            price = Double.parseDouble(req.param("goods_price", "").trim());
        } catch (NumberFormatException e) {
            return Json.fail("金额错误,请重新修改");
        }
        if (!(price > 0)) return Json.fail("金额错误,请重新修改");
        if ("1".equals(req.param("edit_type"))) {
            JsonObject gift = Json.find(Json.array("products", state), "goods_id", req.param("goods_id", ""));
            if (gift == null) return Json.fail("赠品不存在");
            if (price < number(gift, "xia") || price > number(gift, "shang")) return Json.fail("请输入区间内的价格");
            if (!l.has("gift_prices")) l.add("gift_prices", new JsonObject());
            l.getAsJsonObject("gift_prices").addProperty(Json.str(gift, "goods_id"), String.format("%.2f", price));
            return Json.status(1, "修改成功");
        }
        int qty = req.intParam("goods_num", 0);
        if (qty < 1) return Json.fail("商品数量必须大于0");
        int promType = num(req.param("prom_type", ""));
        int promId = num(req.param("prom_id", ""));
        if (promType != 6) {
            JsonObject p = product(state, Json.str(l, "goods_id"));
            if ("1".equals(req.param("type")) && (price < number(p, "xia") || price > number(p, "shang"))) {
                return Json.fail("请填写范围内的价格");
            }
            if (promType > 0) {
                String list = promType == 1 ? "activity" : promType == 2 ? "fullgift" : "puregift";
                JsonObject rule = Json.find(list(p, list), "id", promId);
                if (rule == null) return Json.fail("活动不存在");
                if (promType == 2 && rule.get("virtual_num").getAsInt() > qty) return Json.fail("未达到单品满赠政策数量请调整后提交");
            }
        }
        l.addProperty("goods_num", qty);
        l.addProperty("goods_price", req.param("goods_price").trim());
        l.addProperty("prom_type", promType == 0 ? "" : String.valueOf(promType));
        l.addProperty("prom_id", promType == 0 ? "" : String.valueOf(promId));
        return Json.status(1, "修改成功");
    }

    // ---- order ------------------------------------------------------------------------------

    private static Object orderSn(Req req) {
        JsonObject me = req.user();
        if (me == null) return Json.fail("请登录");
        List<JsonObject> chosen = chosen(req, me, req.param("cartid", ""));
        if (chosen.isEmpty()) return Json.fail("购物车商品不存在,请刷新购物车");
        for (JsonObject l : chosen) {
            JsonObject d = line(req.state(), l);
            if (d.get("kucun").getAsInt() < d.get("goods_num").getAsInt()) return Json.fail(Json.str(d, "goods_name") + " 库存不足,不能下单");
        }
        lastSn = Math.max(System.currentTimeMillis(), lastSn + 1);
        JsonObject credit = policies(req.state()).getAsJsonObject("credit").getAsJsonObject(Json.str(me, "user_id"));
        JsonObject r = new JsonObject();
        r.addProperty("order_sn", "BW" + lastSn);
        r.addProperty("yewuyuan", credit == null ? "0.00" : Json.str(credit, "yewuyuan"));
        r.addProperty("bumen", credit == null ? "0.00" : Json.str(credit, "bumen"));
        return Json.ok(r);
    }

    /** Why an order (or its payment) can't be made from these lines, or null. */
    private static JsonObject refuse(Req req, List<JsonObject> chosen) {
        String sn = req.param("order_sn", "");
        if (sn.isEmpty()) return Json.fail("未获取订单号");
        if (Json.find(Json.array("orders", req.state()), "order_sn", sn) != null) return Json.fail("该订单已提交,请勿重复提交");
        if (chosen.isEmpty()) return Json.fail("购物车商品不存在,请刷新购物车");
        if (req.param("consignee", "").isEmpty() || req.param("mobile", "").isEmpty() || req.param("address", "").isEmpty()) {
            return Json.fail("请填写完整的收货信息");
        }
        double total = 0;
        for (JsonObject l : chosen) total += payable(req, line(req.state(), l));
        if (Math.abs(total - number(req.param("sf_price", ""))) > 0.011) return Json.fail("订单金额有误,请刷新购物车");
        return null;
    }

    /** What the buyer pays for a line, priced as the cart screen prices it (self-paid gifts: 0). */
    private static double payable(Req req, JsonObject d) {
        int promType = d.get("prom_type").getAsInt();
        if (promType == 3) return 0;
        double unit;
        if ("1".equals(req.param("type"))) {
            unit = number(d, "goods_price");
        } else if (promType == 1 && d.getAsJsonArray("activity").size() > 0) {
            unit = d.getAsJsonArray("activity").get(0).getAsJsonObject().get("miaoshajia").getAsDouble();
        } else {
            unit = number(d, "customer_price");
        }
        return unit * d.get("goods_num").getAsInt();
    }

    private static Object order(Req req) {
        JsonObject me = req.user();
        if (me == null) return Json.fail("请登录");
        JsonObject state = req.state();
        List<JsonObject> chosen = chosen(req, me, req.param("cartid", ""));
        JsonObject no = refuse(req, chosen);
        if (no != null) return no;
        String pics = req.param("picurl", "").replaceAll(",+$", "");
        if ("3".equals(req.param("paycode")) && pics.isEmpty()) return Json.fail("预付款发货请上传凭证");
        JsonArray goods = new JsonArray();
        for (JsonObject l : chosen) {
            JsonObject d = line(state, l);
            JsonObject g = new JsonObject();
            for (String f : new String[]{"goods_id", "goods_name", "goods_num", "guige", "suppliers_name", "picurl", "prom_type"}) {
                g.add(f, d.get(f));
            }
            g.addProperty("price", Json.str(d, "goods_price"));
            JsonArray extra = new JsonArray();
            int promType = d.get("prom_type").getAsInt();
            if (promType == 2) {
                JsonObject rule = Json.find(d.getAsJsonArray("fullgift"), "id", d.get("prom_id").getAsInt());
                if (rule != null && d.get("goods_num").getAsInt() >= rule.get("virtual_num").getAsInt()) {
                    g.addProperty("title", Json.str(rule, "title"));
                    extra = rule.getAsJsonArray("zengpin");
                }
            } else if (promType == 6) {
                g.addProperty("title", Json.str(d, "beizhu"));
                for (JsonElement e : d.getAsJsonArray("giftgoods")) {
                    JsonObject item = e.getAsJsonObject();
                    JsonObject z = new JsonObject();
                    z.add("goods_name", item.get("goods_name"));
                    z.add("zeng_num", item.get("goods_num"));
                    z.add("price", item.get("goods_price"));
                    extra.add(z);
                }
            } else if (promType == 1 && d.getAsJsonArray("activity").size() > 0) {
                g.add("title", d.getAsJsonArray("activity").get(0).getAsJsonObject().get("title"));
            }
            g.add("activity", extra);
            goods.add(g);
        }
        String buyer = buyer(req, me);
        JsonObject customer = Json.find(Json.array("customers", state), "user_id", buyer);
        JsonArray orders = Json.array("orders", state);
        JsonObject o = new JsonObject();
        o.addProperty("order_id", Json.nextId(orders, "order_id"));
        o.addProperty("order_sn", req.param("order_sn"));
        o.add("user_id", me.get("user_id"));
        o.addProperty("customer_id", num(buyer));
        o.addProperty("admin_id", Json.str(me, "admin_id"));
        o.addProperty("nickname", Json.str(customer != null ? customer : Json.find(Json.array("users", state), "user_id", buyer), "nickname"));
        o.addProperty("order_status", "待审核");
        o.addProperty("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        o.addProperty("total", String.format("%.2f", number(req.param("sf_price", ""))));
        o.add("goods", goods);
        for (String f : new String[]{"consignee", "mobile", "message", "other_materials", "invoice_category", "order_amount", "sf_price", "js_price", "zp_price"}) {
            o.addProperty(f, req.param(f, ""));
        }
        o.addProperty("erceiving_address", req.param("address", ""));
        o.addProperty("pay_type", req.param("paycode", ""));
        o.addProperty("picurl", pics);
        orders.add(o);
        JsonArray cart = Json.array("cart", state);
        for (JsonObject l : chosen) cart.remove(l);
        return Json.status(1, "订单提交成功");
    }

    /** The payment parameters of an order: an Alipay order string (pay_status 1) or WeChat Pay's (4). */
    private static Object signs(Req req) throws Exception {
        JsonObject me = req.user();
        if (me == null) return Json.fail("请登录");
        JsonObject no = refuse(req, chosen(req, me, req.param("cartid", "")));
        if (no != null) return no;
        JsonObject pay = policies(req.state()).getAsJsonObject("pay");
        String sn = req.param("order_sn");
        String amount = String.format("%.2f", number(req.param("sf_price", "")));
        JsonObject r = new JsonObject();
        if ("1".equals(req.param("pay_status"))) {
            // Alipay signs the sorted, URL-encoded parameters, which also include sign_type and
            // timestamp, with the merchant's RSA private key. Here the string is neither sorted
            // nor encoded, and its sign is the SHA-256 hex of the string followed by the pay
            // policy's key.
            String content = "app_id=" + Json.str(pay, "alipay_appid") + "&biz_content={\"out_trade_no\":\"" + sn
                    + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"订单" + sn + "\"}&charset=utf-8&method=alipay.trade.app.pay&version=1.0";
            r.addProperty("sign", content + "&sign=" + sha256(content + Json.str(pay, "key")));
        } else if ("4".equals(req.param("pay_status"))) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", Json.str(pay, "wx_appid"));
            wx.addProperty("partnerid", Json.str(pay, "wx_partnerid"));
            // In WeChat Pay the prepayid is issued by WeChat's unified-order call. Here it is only
            // "wx" followed by the order number.
            wx.addProperty("prepayid", "wx" + sn);
            wx.addProperty("noncestr", sha256(sn + System.nanoTime()).substring(0, 32));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // WeChat Pay signs the sorted key=value pairs (appid, noncestr, package, partnerid,
            // prepayid, timestamp) joined by "&", with "&key=" and the API key appended, using MD5
            // or HMAC-SHA256. Here the values are concatenated with the amount and key and hashed
            // with plain SHA-256, and wx has no package field (Sign=WXPay).
            wx.addProperty("sign", sha256(Json.str(wx, "appid") + Json.str(wx, "partnerid") + Json.str(wx, "prepayid")
                    + Json.str(wx, "noncestr") + Json.str(wx, "timestamp") + amount + Json.str(pay, "key")).toUpperCase());
            r.add("wx", wx);
        } else {
            return Json.fail("不支持的支付方式");
        }
        return Json.ok(r);
    }

    /** A payment voucher sent as a data URI (picurl = "data:image/jpg;base64, ..."); answers its path. */
    private static Object upload(ShopServer s, Req req) {
        if (req.user() == null) return Json.fail("请登录");
        String pic = req.param("picurl", "");
        int at = pic.indexOf("base64,");
        byte[] data;
        try {
            data = at < 0 ? new byte[0] : Base64.getMimeDecoder().decode(pic.substring(at + 7).trim());
        } catch (IllegalArgumentException e) {
            data = new byte[0];
        }
        if (data.length == 0) return Json.fail("图片上传失败");
        JsonObject o = Json.status(1, "上传成功");
        o.addProperty("result", s.putFile("voucher.jpg", data));
        return o;
    }

    // ---- address book -----------------------------------------------------------------------

    /** Whose addresses: the user_id sent (the chosen customer for a salesman), else the user. */
    private static String owner(Req req, JsonObject me) {
        return req.param("user_id", Json.str(me, "user_id"));
    }

    private static JsonObject address(Req req, JsonObject me) {
        for (JsonElement e : Json.array("addresses", req.state())) {
            JsonObject a = e.getAsJsonObject();
            if (Json.str(a, "re_id").equals(req.param("re_id", "")) && Json.str(a, "user_id").equals(owner(req, me))) return a;
        }
        return null;
    }

    /** The owner's addresses, the default one first. */
    private static Object addresses(Req req) {
        JsonObject me = req.user();
        if (me == null) return Json.fail("请登录");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : Json.array("addresses", req.state())) {
            JsonObject a = e.getAsJsonObject();
            if (Json.str(a, "user_id").equals(owner(req, me))) mine.add(a);
        }
        mine.sort((a, b) -> b.get("is_default").getAsInt() - a.get("is_default").getAsInt());
        JsonArray out = new JsonArray();
        mine.forEach(out::add);
        return Json.ok(out);
    }

    /** Adds an address, or with re_id edits it; the owner's first address is the default. */
    private static Object saveAddress(Req req) {
        JsonObject me = req.user();
        if (me == null) return Json.fail("请登录");
        if (req.param("re_name", "").trim().isEmpty()) return Json.fail("请输入收货人姓名");
        if (!req.param("re_phone", "").trim().matches("1\\d{10}")) return Json.fail("请输入正确的手机号");
        if (req.param("pccaddress", "").isEmpty() || req.intParam("province", 0) == 0 || req.intParam("city", 0) == 0
                || req.intParam("county", 0) == 0) {
            return Json.fail("请选择收货地址");
        }
        if (req.param("address", "").trim().isEmpty()) return Json.fail("请输入详细地址");
        JsonArray all = Json.array("addresses", req.state());
        JsonObject a;
        boolean adding = req.param("re_id", "").isEmpty();
        if (adding) {
            a = new JsonObject();
            a.addProperty("re_id", Json.nextId(all, "re_id"));
            a.addProperty("user_id", num(owner(req, me)));
            a.addProperty("is_default", Json.find(all, "user_id", owner(req, me)) == null ? 1 : 0);
            all.add(a);
        } else {
            a = address(req, me);
            if (a == null) return Json.fail("地址不存在");
        }
        a.addProperty("re_name", req.param("re_name").trim());
        a.addProperty("re_phone", req.param("re_phone").trim());
        a.addProperty("pccaddress", req.param("pccaddress"));
        a.addProperty("address", req.param("address").trim());
        for (String f : new String[]{"province", "city", "county"}) a.addProperty(f, req.intParam(f, 0));
        return Json.status(1, adding ? "添加成功" : "修改成功");
    }

    private static Object deleteAddress(Req req) {
        JsonObject me = req.user();
        if (me == null) return Json.fail("请登录");
        JsonObject a = address(req, me);
        if (a == null) return Json.fail("地址不存在");
        JsonArray all = Json.array("addresses", req.state());
        all.remove(a);
        JsonObject next = Json.find(all, "user_id", owner(req, me));
        if (a.get("is_default").getAsInt() == 1 && next != null) next.addProperty("is_default", 1);
        return Json.status(1, "删除成功");
    }

    private static Object addressDetails(Req req) {
        JsonObject me = req.user();
        if (me == null) return Json.fail("请登录");
        JsonObject a = address(req, me);
        return a == null ? Json.fail("地址不存在") : Json.ok(a);
    }

    private static Object defaultAddress(Req req) {
        JsonObject me = req.user();
        if (me == null) return Json.fail("请登录");
        JsonObject a = address(req, me);
        if (a == null) return Json.fail("地址不存在");
        for (JsonElement e : Json.array("addresses", req.state())) {
            JsonObject o = e.getAsJsonObject();
            if (Json.str(o, "user_id").equals(owner(req, me))) o.addProperty("is_default", o == a ? 1 : 0);
        }
        return Json.status(1, "设置成功");
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static JsonObject policies(JsonObject state) {
        return state.getAsJsonObject("policies");
    }

    private static JsonObject product(JsonObject state, String goodsId) {
        return Json.find(Json.array("products", state), "goods_id", goodsId);
    }

    /** A copy of the product's rule list (empty when it has none). */
    private static JsonArray list(JsonObject product, String key) {
        return product != null && product.has(key) && product.get(key).isJsonArray() ? product.getAsJsonArray(key).deepCopy() : new JsonArray();
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double number(JsonObject o, String field) {
        return number(Json.str(o, field));
    }

    private static String sha256(String s) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
