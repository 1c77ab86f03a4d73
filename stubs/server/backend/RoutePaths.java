package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The stand-in's answers for the maps web APIs that route planning asks (Google's servers can't be
 * had here): GET /maps/api/place/findplacefromtext/json finds the seed "places" whose name holds
 * the input; GET /maps/api/directions/json draws a straight line from origin to destination (and,
 * with alternatives, a second one bent sideways at its middle), cut into steps of points about
 * 500 m apart, each step's polyline in the encoded form, each route with its bounds.
 */
class RoutePaths {
    /** Degrees between two points of a line, about 500 m. */
    private static final double POINT = 0.005;
    private static final int POINTS_PER_STEP = 20;

    static byte[] get(Backend backend, URI uri) {
        Map<String, String> query = Backend.form(uri.getRawQuery());
        JsonObject reply;
        if (uri.getPath().equals("/maps/api/place/findplacefromtext/json")) {
            reply = places(backend, query.getOrDefault("input", ""));
        } else if (uri.getPath().equals("/maps/api/directions/json")) {
            reply = directions(point(query.get("origin")), point(query.get("destination")), Boolean.parseBoolean(query.get("alternatives")));
        } else {
            return null;
        }
        return reply.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static JsonObject places(Backend backend, String input) {
        JsonArray candidates = new JsonArray();
        for (JsonElement element : backend.list("places")) {
            JsonObject place = element.getAsJsonObject();
            String name = place.get("name").getAsString();
            if (input.isBlank() || !name.toLowerCase(Locale.ROOT).contains(input.trim().toLowerCase(Locale.ROOT))) continue;
            JsonObject candidate = new JsonObject();
            candidate.addProperty("name", name);
            JsonObject geometry = new JsonObject();
            geometry.add("location", latLng(place.get("lat").getAsDouble(), place.get("lng").getAsDouble()));
            candidate.add("geometry", geometry);
            candidates.add(candidate);
        }
        JsonObject reply = new JsonObject();
        reply.add("candidates", candidates);
        reply.addProperty("status", candidates.size() == 0 ? "ZERO_RESULTS" : "OK");
        return reply;
    }

    private static JsonObject directions(double[] origin, double[] destination, boolean alternatives) {
        JsonArray routes = new JsonArray();
        routes.add(route(List.of(origin, destination)));
        if (alternatives) {
            double dLat = destination[0] - origin[0], dLng = destination[1] - origin[1];
            double[] bend = {(origin[0] + destination[0]) / 2 - dLng / 5, (origin[1] + destination[1]) / 2 + dLat / 5};
            routes.add(route(List.of(origin, bend, destination)));
        }
        JsonObject reply = new JsonObject();
        reply.add("routes", routes);
        reply.addProperty("status", "OK");
        return reply;
    }

    /** One route of one leg along the corners given. */
    private static JsonObject route(List<double[]> corners) {
        List<double[]> points = new ArrayList<>();
        points.add(corners.get(0));
        for (int c = 1; c < corners.size(); c++) {
            double[] from = corners.get(c - 1), to = corners.get(c);
            int n = Math.max(1, (int) Math.ceil(Math.hypot(to[0] - from[0], to[1] - from[1]) / POINT));
            for (int i = 1; i <= n; i++) {
                points.add(new double[]{from[0] + (to[0] - from[0]) * i / n, from[1] + (to[1] - from[1]) * i / n});
            }
        }
        JsonArray steps = new JsonArray();
        double south = 90, west = 180, north = -90, east = -180;
        for (int first = 0; first < points.size() - 1; first += POINTS_PER_STEP) {
            // A step runs from its first point to the next step's first point.
            List<double[]> step = points.subList(first, Math.min(first + POINTS_PER_STEP + 1, points.size()));
            JsonObject polyline = new JsonObject();
            polyline.addProperty("points", encode(step));
            JsonObject json = new JsonObject();
            json.add("polyline", polyline);
            steps.add(json);
        }
        for (double[] p : points) {
            south = Math.min(south, p[0]);
            north = Math.max(north, p[0]);
            west = Math.min(west, p[1]);
            east = Math.max(east, p[1]);
        }
        JsonObject leg = new JsonObject();
        leg.add("steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject bounds = new JsonObject();
        bounds.add("northeast", latLng(north, east));
        bounds.add("southwest", latLng(south, west));
        JsonObject route = new JsonObject();
        route.add("bounds", bounds);
        route.add("legs", legs);
        return route;
    }

    private static double[] point(String latLng) {
        String[] parts = latLng.split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    private static JsonObject latLng(double lat, double lng) {
        JsonObject json = new JsonObject();
        json.addProperty("lat", lat);
        json.addProperty("lng", lng);
        return json;
    }

    /** The encoded polyline form: each coordinate in 1e-5 degrees, as the change from the last, in 5-bit groups. */
    private static String encode(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encode(lat - lastLat, out);
            encode(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encode(long value, StringBuilder out) {
        value = value < 0 ? ~(value << 1) : value << 1;
        while (value >= 0x20) {
            out.append((char) ((0x20 | (value & 0x1f)) + 63));
            value >>= 5;
        }
        out.append((char) (value + 63));
    }
}
