/* Stand-in backend (stubs/server): the answer shapes the app's beans read, and lookups in the state. */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Predicate;

public final class Json {

    private Json() {
    }

    /** {"status":status,"msg":msg} */
    public static JsonObject status(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    /** {"status":1,"msg":"成功","result":result} */
    public static JsonObject ok(JsonElement result) {
        JsonObject o = status(1, "成功");
        o.add("result", result);
        return o;
    }

    public static JsonObject fail(String msg) {
        return status(0, msg);
    }

    public static JsonArray array(String key, JsonObject state) {
        if (!state.has(key)) state.add(key, new JsonArray());
        return state.getAsJsonArray(key);
    }

    /** The items of an array that match. */
    public static JsonArray filter(JsonArray items, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) if (keep.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    /** The first item whose field equals value (compared as strings), or null. */
    public static JsonObject find(JsonArray items, String field, Object value) {
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) return o;
        }
        return null;
    }

    /** Page p (from 1) of size n; past the end an empty array. */
    public static JsonArray page(JsonArray items, int p, int n) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(p - 1, 0) * n; i < items.size() && out.size() < n; i++) out.add(items.get(i));
        return out;
    }

    /** Next id for an array of objects keyed by field. */
    public static int nextId(JsonArray items, String field) {
        int max = 0;
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field)) max = Math.max(max, o.get(field).getAsInt());
        }
        return max + 1;
    }

    public static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }
}
