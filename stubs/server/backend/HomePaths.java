package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

/** The stand-in's paths for the home screen: banners, the call centre number, sign-out. */
class HomePaths {
    static void register(Backend backend) {
        backend.add("Banners", body -> {
            JsonArray banners = Backend.where(backend.list("banners"), "locationType", body.get("locationType").getAsInt()).deepCopy();
            for (JsonElement banner : banners) backend.link(banner.getAsJsonObject(), "ImageLink");
            return Backend.ok(banners);
        });
        backend.add("GetCallCenterNumber", body -> Backend.ok(backend.data.get("callCenterNumber").getAsString()));
        backend.add("Logout", body -> backend.sessions.remove(Backend.string(body, "UserToken")) == null
                ? Backend.fail(3, "Session expired") : Backend.ok(null));
    }
}
