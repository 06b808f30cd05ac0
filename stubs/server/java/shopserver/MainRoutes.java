/* Stand-in backend (stubs/server): the routes of the app's start (the update check). */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MainRoutes {

    private MainRoutes() {
    }

    static void register(ShopServer s) {
        // APPLIST: the newest version when it is newer than the one the app sent as vorsion
        s.route("App/applist", req -> {
            JsonObject newest = null;
            for (JsonElement e : Json.array("versions", req.state())) {
                JsonObject v = e.getAsJsonObject();
                if (newest == null || v.get("version_code").getAsInt() > newest.get("version_code").getAsInt()) newest = v;
            }
            if (newest == null || newest.get("version_code").getAsInt() <= req.intParam("vorsion", 0)) {
                return Json.status(0, "已是最新版本");
            }
            JsonObject result = newest.deepCopy();
            result.addProperty("url", req.server().base() + Json.str(newest, "url"));
            return Json.ok(result);
        });
    }
}
