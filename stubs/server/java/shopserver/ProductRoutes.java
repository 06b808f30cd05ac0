/* Stand-in backend (stubs/server): the routes of the app's home and browsing screens (home page,
 * category tree, product lists with keyword/category/常购/favourite filters, flash-sale list). */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

final class ProductRoutes {

    /** Rows per page of the product lists; past the last page the list is empty. */
    static final int PAGE_SIZE = 10;

    private ProductRoutes() {
    }

    static void register(ShopServer s) {
        s.route("appindex/index", ProductRoutes::home);
        s.route("appindex/category", ProductRoutes::category);
        s.route("appindex/goodslist", ProductRoutes::goodsList);
        s.route("Appindex/miaolist", ProductRoutes::miaoList);
    }

    /** HOMEINDEX: announcements, banners, running flash sales, brand strip and recommended products. */
    private static Object home(Req req) {
        JsonObject user = req.user();
        JsonObject state = req.state();
        JsonObject home = state.getAsJsonObject("home");
        JsonArray products = Json.array("products", state);
        JsonObject r = new JsonObject();
        r.addProperty("start_amount", Json.str(home, "start_amount"));
        r.addProperty("is_lz", user == null || Json.str(user, "is_lz").isEmpty() ? "1" : Json.str(user, "is_lz"));
        r.add("article", home.get("articles").deepCopy());
        r.add("banner", home.get("banners").deepCopy());
        JsonArray miaosha = new JsonArray();
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject();
            JsonObject act = runningActivity(p);
            if (act == null || p.get("kucun").getAsInt() <= 0) continue;
            JsonObject g = pick(p, "goods_id", "goods_name", "lingshou_price", "picurl");
            g.add("miaoshajia", act.get("miaoshajia"));
            JsonObject m = new JsonObject();
            m.add("goods", g);
            miaosha.add(m);
        }
        JsonObject activity = new JsonObject();
        activity.add("miaosha", miaosha);
        r.add("activity", activity);
        r.addProperty("miaoshaimgurl", Json.str(home, "miaoshaimgurl"));
        JsonObject brandSeed = home.getAsJsonObject("brand");
        JsonObject brand = new JsonObject();
        brand.addProperty("picurl", Json.str(brandSeed, "picurl"));
        JsonArray list = new JsonArray();
        for (JsonElement id : brandSeed.getAsJsonArray("goods_ids")) {
            JsonObject p = Json.find(products, "goods_id", id.getAsInt());
            if (p != null) list.add(pick(p, "goods_id", "goods_name", "changjia", "customer_price", "picurl"));
        }
        brand.add("list", list);
        r.add("brand", brand);
        JsonArray top = new JsonArray();
        for (JsonElement id : home.getAsJsonArray("top_ids")) {
            JsonObject p = Json.find(products, "goods_id", id.getAsInt());
            if (p != null) top.add(p.deepCopy());
        }
        r.add("top", top);
        return Json.ok(r);
    }

    /** CLASSIFY: the top categories; type 1 lists its sub-categories, any other type its products. */
    private static Object category(Req req) {
        req.user();
        JsonObject state = req.state();
        JsonArray cats = Json.array("categories", state);
        JsonArray result = new JsonArray();
        for (JsonElement e : cats) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("parent").getAsInt() != 0) continue;
            int id = c.get("id").getAsInt();
            JsonObject r = pick(c, "id", "name", "type");
            JsonArray two = new JsonArray();
            if (c.get("type").getAsInt() == 1) {
                for (JsonElement s : Json.filter(cats, x -> x.get("parent").getAsInt() == id)) {
                    two.add(pick(s.getAsJsonObject(), "id", "name", "picurl"));
                }
            } else {
                for (JsonElement p : Json.filter(Json.array("products", state), p -> p.get("cat_id").getAsInt() == id)) {
                    two.add(p.deepCopy());
                }
            }
            r.add("two", two);
            result.add(r);
        }
        return Json.ok(result);
    }

    /**
     * PROJECTLIST: products filtered by keyword (name or maker), category (a category or its
     * sub-categories), cgtype 0 (what the customer user_id has ordered before), collect 1 (the
     * logged-in user's favourites), one page at a time.
     */
    private static Object goodsList(Req req) {
        JsonObject user = req.user();
        JsonObject state = req.state();
        JsonArray items = Json.array("products", state);
        String keyword = req.param("keyword", "").trim();
        if (!keyword.isEmpty()) {
            items = Json.filter(items, p -> Json.str(p, "goods_name").contains(keyword) || Json.str(p, "changjia").contains(keyword));
        }
        items = inCategory(state, items, req.param("category", ""));
        if ("0".equals(req.param("cgtype"))) {
            Set<String> bought = new HashSet<>();
            String customer = req.param("user_id", "");
            for (JsonElement o : Json.array("orders", state)) {
                JsonObject order = o.getAsJsonObject();
                if (!customer.equals(Json.str(order, "customer_id"))) continue;
                for (JsonElement g : order.getAsJsonArray("goods")) bought.add(Json.str(g.getAsJsonObject(), "goods_id"));
            }
            items = Json.filter(items, p -> bought.contains(Json.str(p, "goods_id")));
        }
        if ("1".equals(req.param("collect"))) {
            if (user == null) return Json.fail("请登录");
            Set<String> fav = new HashSet<>();
            for (JsonElement f : Json.array("favourites", state)) {
                JsonObject o = f.getAsJsonObject();
                if (Json.str(o, "user_id").equals(Json.str(user, "user_id"))) fav.add(Json.str(o, "goods_id"));
            }
            items = Json.filter(items, p -> fav.contains(Json.str(p, "goods_id")));
        }
        return Json.ok(Json.page(items, req.intParam("page", 1), PAGE_SIZE));
    }

    /** MIAOSHA: the products with a running flash sale (optionally of one category), paged. */
    private static Object miaoList(Req req) {
        req.user();
        JsonObject state = req.state();
        JsonArray items = Json.filter(Json.array("products", state), p -> runningActivity(p) != null);
        items = inCategory(state, items, req.param("category", ""));
        return Json.ok(Json.page(items, req.intParam("page", 1), PAGE_SIZE));
    }

    private static JsonArray inCategory(JsonObject state, JsonArray items, String category) {
        if (category.isEmpty()) return items;
        Set<String> ids = new HashSet<>();
        ids.add(category);
        for (JsonElement c : Json.array("categories", state)) {
            if (category.equals(Json.str(c.getAsJsonObject(), "parent"))) ids.add(Json.str(c.getAsJsonObject(), "id"));
        }
        return Json.filter(items, p -> ids.contains(Json.str(p, "cat_id")));
    }

    /** The product's first flash sale whose time span (epoch seconds) holds now, or null. */
    private static JsonObject runningActivity(JsonObject p) {
        long now = System.currentTimeMillis() / 1000;
        if (!p.has("activity")) return null;
        for (JsonElement e : p.getAsJsonArray("activity")) {
            JsonObject a = e.getAsJsonObject();
            if (Long.parseLong(Json.str(a, "starttime")) <= now && now < Long.parseLong(Json.str(a, "endtime"))) return a;
        }
        return null;
    }

    private static JsonObject pick(JsonObject from, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) if (from.has(f)) o.add(f, from.get(f).deepCopy());
        return o;
    }
}
