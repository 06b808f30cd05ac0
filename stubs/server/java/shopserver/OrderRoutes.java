/* Stand-in backend (stubs/server): the routes of the app's order area (lists, detail, cancel, buy again,
 * logistics, invoices). Orders live in state "orders"; invoice files are generated here at start. */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class OrderRoutes {

    /** Order status text per tab index of MyOrderActivity (0 = all). */
    private static final String[] TABS = {"", "待审核", "已审核", "待发货", "已发货"};
    private static final int PAGE_SIZE = 10;

    private OrderRoutes() {
    }

    static void register(ShopServer s) {
        String png = s.putFile("invoice.png", png(48, 32, 0x3F7FD0));
        String voucher = s.putFile("voucher.png", png(32, 32, 0x4CAF50));
        String pdf = s.putFile("invoice.pdf", pdf());
        for (JsonElement e : Json.array("orders", s.state)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("invoice")) {
                JsonObject inv = o.getAsJsonObject("invoice");
                String file = Json.str(inv, "file");
                inv.addProperty("url", file.isEmpty() ? "" : "pdf".equals(file) ? pdf : png);
            }
            o.addProperty("picurl", Json.str(o, "picurl").replace("voucher.png", voucher));
            if (!o.has("admin_id")) o.addProperty("admin_id", Json.str(person(s.state, Json.str(o, "user_id")), "admin_id"));
        }

        s.route("shoppingcartv1/orderlist", req -> {
            JsonObject me = req.user();
            String uid = me == null ? req.param("user_id", "") : Json.str(me, "user_id");
            String customer = req.param("customerid", uid);
            boolean salesman = "1".equals(me == null ? req.param("type", "") : Json.str(me, "type"));
            JsonArray rows = new JsonArray();
            for (JsonObject o : query(req, "order_status")) {
                boolean mine = salesman
                        ? (customer.equals(uid) ? uid.equals(Json.str(o, "user_id")) : customer.equals(Json.str(o, "customer_id")))
                        : uid.equals(Json.str(o, "customer_id"));
                if (mine) rows.add(row(req, o, true));
            }
            return Json.ok(Json.page(rows, req.intParam("page", 1), PAGE_SIZE));
        });

        s.route("shoppingcartv1/subordinateOrder", req -> {
            JsonObject me = req.user();
            String uid = me == null ? req.param("user_id", "") : Json.str(me, "user_id");
            List<String> staff = new ArrayList<>();
            for (JsonElement e : Json.array("staff", req.state())) {
                if (uid.equals(Json.str(e.getAsJsonObject(), "leader"))) staff.add(Json.str(e.getAsJsonObject(), "user_id"));
            }
            JsonArray rows = new JsonArray();
            for (JsonObject o : query(req, "order_status")) {
                if (staff.contains(Json.str(o, "user_id"))) rows.add(row(req, o, false));
            }
            return Json.ok(Json.page(rows, req.intParam("page", 1), PAGE_SIZE));
        });

        s.route("shoppingcartv1/orderinfo", req -> {
            req.user();
            JsonObject o = Json.find(Json.array("orders", req.state()), "order_id", req.param("order_id", ""));
            if (o == null) return Json.fail("订单不存在");
            JsonObject info = new JsonObject();
            for (String f : new String[]{"nickname", "order_status", "order_sn", "addtime", "nc_ddbh", "message",
                    "erceiving_address", "consignee", "mobile", "sh_beizu", "sh_time"}) {
                info.addProperty(f, Json.str(o, f));
            }
            String total = Json.str(o, "total");
            info.addProperty("real_name", placer(req, o));
            info.addProperty("url", o.has("invoice") ? url(req, Json.str(o.getAsJsonObject("invoice"), "url")) : "");
            info.addProperty("price", or(Json.str(o, "order_amount"), total));
            info.addProperty("sf_price", or(Json.str(o, "sf_price"), total));
            info.addProperty("js_price", or(Json.str(o, "js_price"), total));
            info.addProperty("zp_price", or(Json.str(o, "zp_price"), "0.00"));
            String cat = Json.str(o, "invoice_category");
            info.addProperty("psf", "1".equals(cat) ? "专票" : "2".equals(cat) ? "普票" : "");
            info.addProperty("other_materials", "1".equals(Json.str(o, "other_materials")) ? "需要" : "不需要");
            List<String> pics = new ArrayList<>();
            for (String p : Json.str(o, "picurl").split(",")) if (!p.trim().isEmpty()) pics.add(url(req, p.trim()));
            info.addProperty("picurl", String.join(",", pics));
            JsonArray goods = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                g.addProperty("prom_type", num(Json.str(g, "prom_type")));
                goods.add(g);
            }
            JsonObject result = new JsonObject();
            result.add("info", info);
            if (o.has("shipping_name")) {
                JsonObject w = new JsonObject();
                w.addProperty("shipping_name", Json.str(o, "shipping_name"));
                w.addProperty("invoice_no", Json.str(o, "invoice_no"));
                result.add("wuliu", w);
            } else {
                result.add("wuliu", JsonNull.INSTANCE);
            }
            result.add("order_goods", goods);
            return Json.ok(result);
        });

        s.route("Order/cancelOrder", req -> {
            req.user();
            JsonObject o = Json.find(Json.array("orders", req.state()), "order_sn", req.param("order_sn", ""));
            if (o == null) return Json.fail("订单不存在");
            String status = Json.str(o, "order_status");
            if ("已取消".equals(status)) return Json.fail("该订单已撤销");
            if (!"待审核".equals(status)) return Json.fail("订单已审核,不能撤销");
            o.addProperty("order_status", "已取消");
            return Json.status(1, "撤销成功");
        });

        s.route("Order/oneMore3", req -> {
            JsonObject me = req.user();
            if (me == null) return Json.fail("请登录");
            JsonObject o = Json.find(Json.array("orders", req.state()), "order_sn", req.param("order_sn", ""));
            if (o == null) return Json.fail("订单不存在");
            JsonArray cart = Json.array("cart", req.state());
            int uid = me.get("user_id").getAsInt();
            String customer = "1".equals(Json.str(me, "type")) ? Json.str(o, "customer_id") : "";
            int added = 0;
            for (JsonElement e : o.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                String promType = Json.str(g, "prom_type");
                if ("3".equals(promType) || Json.find(Json.array("products", req.state()), "goods_id", Json.str(g, "goods_id")) == null) continue;
                JsonObject line = null;
                for (JsonElement c : cart) {
                    JsonObject l = c.getAsJsonObject();
                    if (l.get("user_id").getAsInt() == uid && customer.equals(Json.str(l, "customer_id"))
                            && Json.str(l, "goods_id").equals(Json.str(g, "goods_id")) && Json.str(l, "prom_type").isEmpty()) line = l;
                }
                if (line != null) {
                    line.addProperty("goods_num", line.get("goods_num").getAsInt() + g.get("goods_num").getAsInt());
                } else {
                    line = new JsonObject();
                    line.addProperty("id", Json.nextId(cart, "id"));
                    line.addProperty("user_id", uid);
                    line.addProperty("customer_id", customer);
                    line.addProperty("goods_id", g.get("goods_id").getAsInt());
                    line.addProperty("goods_num", g.get("goods_num").getAsInt());
                    line.addProperty("goods_price", Json.str(g, "price"));
                    line.addProperty("prom_type", "");
                    line.addProperty("prom_id", "");
                    cart.add(line);
                }
                added++;
            }
            return added == 0 ? Json.fail("订单商品已下架") : Json.status(1, "已加入购物车");
        });

        s.route("shoppingcartv1/LogisticsDynamics", req -> {
            req.user();
            JsonObject o = Json.find(Json.array("orders", req.state()), "order_id", req.param("order_id", ""));
            if (o == null) return Json.fail("订单不存在");
            return Json.ok(o.has("traces") ? o.getAsJsonArray("traces") : new JsonArray());
        });

        s.route("shoppingcartv1/fapiaolist", req -> {
            String uid = req.param("user_id", "");
            boolean salesman = "1".equals(req.param("type", ""));
            JsonArray rows = new JsonArray();
            for (JsonObject o : query(req, null)) {
                if (!o.has("invoice") || !uid.equals(Json.str(o, salesman ? "user_id" : "customer_id"))) continue;
                JsonObject inv = o.getAsJsonObject("invoice");
                JsonArray goods = o.getAsJsonArray("goods");
                JsonArray images = new JsonArray();
                int count = 0;
                for (JsonElement e : goods) {
                    count += e.getAsJsonObject().get("goods_num").getAsInt();
                    images.add(Json.str(e.getAsJsonObject(), "picurl"));
                }
                JsonObject r = new JsonObject();
                r.add("order_id", o.get("order_id"));
                r.addProperty("order_sn", Json.str(o, "order_sn"));
                String first = Json.str(goods.get(0).getAsJsonObject(), "goods_name");
                r.addProperty("goods_name", goods.size() > 1 ? first + " 等" + goods.size() + "种商品" : first);
                r.addProperty("goods_num", count);
                r.addProperty("nickname", Json.str(o, "nickname"));
                for (String f : new String[]{"invoice_money", "fp_type", "fp_zl", "atime", "ctime"}) r.addProperty(f, Json.str(inv, f));
                r.addProperty("url", url(req, Json.str(inv, "url")));
                r.add("order_status", inv.get("status"));
                r.add("image_url", images);
                rows.add(r);
            }
            return Json.ok(rows);
        });
    }

    /** Orders newest first, filtered by the tab (param statusParam), keywords and the date range. */
    private static List<JsonObject> query(Req req, String statusParam) {
        int tab = statusParam == null ? 0 : req.intParam(statusParam, 0);
        String status = tab > 0 && tab < TABS.length ? TABS[tab] : "";
        String key = req.param("keywords", "").trim();
        String from = day(req.param("start_time", "")), to = day(req.param("end_time", ""));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.array("orders", req.state())) {
            JsonObject o = e.getAsJsonObject();
            String d = day(Json.str(o, "addtime"));
            if (!status.isEmpty() && !status.equals(Json.str(o, "order_status"))) continue;
            if (!from.isEmpty() && d.compareTo(from) < 0 || !to.isEmpty() && d.compareTo(to) > 0) continue;
            if (!key.isEmpty() && !matches(o, key)) continue;
            out.add(o);
        }
        out.sort((a, b) -> Json.str(b, "addtime").compareTo(Json.str(a, "addtime")));
        return out;
    }

    private static boolean matches(JsonObject o, String key) {
        if (Json.str(o, "order_sn").contains(key) || Json.str(o, "nickname").contains(key)) return true;
        for (JsonElement g : o.getAsJsonArray("goods")) if (Json.str(g.getAsJsonObject(), "goods_name").contains(key)) return true;
        return false;
    }

    /** yyyyMMdd of a date text in any of the usual forms ("2025-04-01", "2025-04-01 10:00:00", "2025年04月01日"). */
    private static String day(String text) {
        String digits = text.replaceAll("\\D", "");
        return digits.length() >= 8 ? digits.substring(0, 8) : "";
    }

    private static JsonObject row(Req req, JsonObject o, boolean withSn) {
        JsonObject r = new JsonObject();
        r.add("order_id", o.get("order_id"));
        if (withSn) {
            r.addProperty("order_sn", Json.str(o, "order_sn"));
            r.addProperty("admin_id", Json.str(o, "admin_id"));
        }
        for (String f : new String[]{"nickname", "order_status", "addtime", "total"}) r.addProperty(f, Json.str(o, f));
        r.addProperty("admin_name", placer(req, o));
        return r;
    }

    /** Name of the user who placed the order (提交人). */
    private static String placer(Req req, JsonObject o) {
        JsonObject p = person(req.state(), Json.str(o, "user_id"));
        return p == null ? "" : p.has("nickname") ? Json.str(p, "nickname") : Json.str(p, "name");
    }

    /** A user (state "users") or else a staff member of the mine area (state "staff", with name and leader). */
    private static JsonObject person(JsonObject state, String userId) {
        JsonObject u = Json.find(Json.array("users", state), "user_id", userId);
        return u != null ? u : Json.find(Json.array("staff", state), "user_id", userId);
    }

    private static String url(Req req, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : req.server().base() + path;
    }

    private static String or(String value, String def) {
        return value.isEmpty() ? def : value;
    }

    private static int num(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A solid-colour RGB PNG. */
    static byte[] png(int w, int h, int rgb) {
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        out.writeBytes(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.writeBytes(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    /** A one-page PDF with one line of text. */
    static byte[] pdf() {
        String text = "BT /F1 14 Tf 24 60 Td (Invoice) Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 120] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objs.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", sb.length()));
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = sb.length();
        sb.append(xref).append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
