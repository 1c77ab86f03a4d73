package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The stand-in's paths for the home screen: banners, the call centre number, sign-out. */
class HomePaths {
    static void register(Backend backend) {
        backend.add("Banners", body -> {
            int location = body.get("locationType").getAsInt();
            JsonArray banners = new JsonArray();
            for (JsonElement element : backend.list("banners")) {
                JsonObject banner = element.getAsJsonObject();
                if (banner.get("locationType").getAsInt() != location) continue;
                JsonObject copy = banner.deepCopy();
                copy.addProperty("ImageLink", backend.root() + banner.get("ImageLink").getAsString());
                banners.add(copy);
            }
            return Backend.ok(banners);
        });
        backend.add("GetCallCenterNumber", body -> Backend.ok(backend.data.get("callCenterNumber").getAsString()));
        backend.add("Logout", body -> {
            JsonElement token = body.get("UserToken");
            return backend.sessions.remove(token == null ? "" : token.getAsString()) == null
                    ? Backend.fail(3, "Session expired") : Backend.ok(null);
        });
    }
}
