/* Stand-in backend (stubs/server): the routes of the app's product detail area (detail, favourites,
 * packages, add to cart). Detail-only fields come from seed "goods_detail" keyed by goods_id. */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class DetailRoutes {

    private DetailRoutes() {
    }

    static void register(ShopServer s) {
        s.route("appindex/goodsinfo", DetailRoutes::goodsInfo);
        s.route("Collection/index", DetailRoutes::collection);
        s.route("appindex/giftlist", DetailRoutes::giftList);
        s.route("shoppingcartv1/add", DetailRoutes::addShopping);
    }

    private static Object goodsInfo(Req req) {
        JsonObject state = req.state();
        JsonObject product = Json.find(Json.array("products", state), "goods_id", req.param("id", ""));
        if (product == null) return Json.fail("商品不存在");
        JsonObject r = product.deepCopy();
        for (String list : new String[]{"activity", "fullgift", "puregift"}) {
            if (!r.has(list) || !r.get(list).isJsonArray()) r.add(list, new JsonArray());
        }
        JsonArray pics = new JsonArray();
        pics.add(Json.str(product, "picurl"));
        r.add("picurls", pics);
        r.addProperty("chuhuojia", Json.str(product, "customer_price"));
        JsonObject details = state.has("goods_detail") ? state.getAsJsonObject("goods_detail") : new JsonObject();
        JsonObject detail = details.getAsJsonObject(Json.str(product, "goods_id"));
        if (detail != null) {
            for (String key : detail.keySet()) r.add(key, detail.get(key).deepCopy());
        }
        JsonObject user = req.user();
        r.addProperty("show", user != null && favourite(state, user, product) != null ? 1 : 0);
        return Json.ok(r);
    }

    private static JsonObject favourite(JsonObject state, JsonObject user, JsonObject product) {
        for (JsonElement e : Json.array("favourites", state)) {
            JsonObject f = e.getAsJsonObject();
            if (Json.str(f, "user_id").equals(Json.str(user, "user_id"))
                    && Json.str(f, "goods_id").equals(Json.str(product, "goods_id"))) return f;
        }
        return null;
    }

    /** Toggles the product in the logged-in user's favourites; the msg says which way ("取消" = removed). */
    private static Object collection(Req req) {
        JsonObject user = req.user();
        if (user == null) return Json.fail("请登录");
        JsonObject state = req.state();
        JsonObject product = Json.find(Json.array("products", state), "goods_id", req.param("goods_id", ""));
        if (product == null) return Json.fail("商品不存在");
        JsonArray favourites = Json.array("favourites", state);
        JsonObject f = favourite(state, user, product);
        if (f != null) {
            favourites.remove(f);
            return Json.status(1, "取消收藏成功");
        }
        f = new JsonObject();
        f.addProperty("user_id", user.get("user_id").getAsInt());
        f.addProperty("goods_id", product.get("goods_id").getAsInt());
        favourites.add(f);
        return Json.status(1, "收藏成功");
    }

    /** The packages (all, or the one of param lb_id), each goods line joined with the catalogue. */
    private static Object giftList(Req req) {
        JsonObject state = req.state();
        String lbId = req.param("lb_id", "");
        JsonArray result = new JsonArray();
        for (JsonElement e : Json.array("packages", state)) {
            JsonObject p = e.getAsJsonObject();
            if (!lbId.isEmpty() && !lbId.equals(Json.str(p, "lb_id"))) continue;
            JsonObject r = p.deepCopy();
            JsonArray goods = new JsonArray();
            for (JsonElement g : p.getAsJsonArray("goods_list")) {
                JsonObject line = g.getAsJsonObject();
                JsonObject product = Json.find(Json.array("products", state), "goods_id", Json.str(line, "goods_id"));
                if (product == null) continue;
                JsonObject item = new JsonObject();
                item.add("goods_id", product.get("goods_id"));
                for (String key : new String[]{"goods_name", "guige", "stoptime", "changjia", "picurl"}) {
                    item.addProperty(key, Json.str(product, key));
                }
                item.add("goods_num", line.get("goods_num"));
                goods.add(item);
            }
            r.add("goods_list", goods);
            result.add(r);
        }
        return Json.ok(result);
    }

    /** Adds goods (or a package, prom_type 6 with goods_id = lb_id) to the cart of the logged-in user. */
    private static Object addShopping(Req req) {
        JsonObject user = req.user();
        if (user == null) return Json.fail("请登录");
        JsonObject state = req.state();
        String promType = req.param("prom_type", "");
        String promId = req.param("prom_id", "");
        int num = req.intParam("goods_num", 0);
        if (num < 1) return Json.fail("请填写正确的数量");
        double price;
        try {
            price = Double.parseDouble(req.param("goods_price", "").trim());
        } catch (NumberFormatException e) {
            return Json.fail("请填写正确的价格");
        }
        if ("6".equals(promType)) {
            JsonObject pack = Json.find(Json.array("packages", state), "lb_id", req.param("goods_id", ""));
            if (pack == null) return Json.fail("套餐不存在");
            if (num > pack.get("buy_num").getAsInt()) return Json.fail("不可超出限购数量");
        } else {
            JsonObject product = Json.find(Json.array("products", state), "goods_id", req.param("goods_id", ""));
            if (product == null) return Json.fail("商品不存在");
            int kucun = product.get("kucun").getAsInt();
            int start = product.get("starting_quantity").getAsInt();
            if (num > kucun) return Json.fail("库存不足");
            if ("1".equals(req.param("type")) && !Json.str(product, "shang").isEmpty()
                    && (price < number(product, "xia") || price > number(product, "shang"))) {
                return Json.fail("请填写范围内的价格");
            }
            if (!promType.isEmpty()) {
                String list = "1".equals(promType) ? "activity" : "2".equals(promType) ? "fullgift" : "3".equals(promType) ? "puregift" : null;
                JsonObject rule = list == null || !product.has(list) ? null : Json.find(product.getAsJsonArray(list), "id", promId);
                if (rule == null) return Json.fail("活动不存在");
                if ("2".equals(promType) && rule.get("virtual_num").getAsInt() > num) {
                    return Json.fail("未达到单品满赠政策数量请调整后提交");
                }
            }
            if (!"3".equals(promType) && kucun > start && start > num) return Json.fail("起订量不能小于" + start);
        }
        String customerId = "1".equals(req.param("type")) ? req.param("customerid", req.param("user_id", "")) : "";
        JsonArray cart = Json.array("cart", state);
        for (JsonElement e : cart) {
            JsonObject line = e.getAsJsonObject();
            if (Json.str(line, "user_id").equals(Json.str(user, "user_id")) && Json.str(line, "customer_id").equals(customerId)
                    && Json.str(line, "goods_id").equals(req.param("goods_id")) && Json.str(line, "prom_type").equals(promType)
                    && Json.str(line, "prom_id").equals(promId)) {
                line.addProperty("goods_num", line.get("goods_num").getAsInt() + num);
                line.addProperty("goods_price", req.param("goods_price").trim());
                return Json.status(1, "添加成功");
            }
        }
        JsonObject line = new JsonObject();
        line.addProperty("id", Json.nextId(cart, "id"));
        line.addProperty("user_id", user.get("user_id").getAsInt());
        line.addProperty("customer_id", customerId);
        line.addProperty("goods_id", Integer.parseInt(req.param("goods_id")));
        line.addProperty("goods_num", num);
        line.addProperty("goods_price", req.param("goods_price").trim());
        line.addProperty("prom_type", promType);
        line.addProperty("prom_id", promId);
        cart.add(line);
        return Json.status(1, "添加成功");
    }

    private static double number(JsonObject o, String field) {
        try {
            return Double.parseDouble(Json.str(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
