/*
 * Stand-in for the operator's backend (the server that signs users in, commands charge points and
 * bills), which can't be had here. It answers POST <base>/<path> for the paths of the app's
 * ApiService with the {Result, ResponseStatus, Description} envelope that ApiResponse reads,
 * computing each answer from the request and an in-memory state seeded from backend.json beside
 * it. SMS codes it "sends" are kept in sms for a test or a try to read. Payments are declined
 * unless paymentsApproved is set, which only code among the tests does. The app reaches it through
 * the system property rscharge.api (ApiModule's base URL).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

public class Backend {
    /** One path of the API: the request body in, the whole envelope out. */
    public interface Path {
        JsonObject answer(JsonObject body);
    }

    /** One path that needs a live session: the request body and its user in, the whole envelope out. */
    public interface UserPath {
        JsonObject answer(JsonObject body, JsonObject user);
    }

    public static final String BASE = "/CarWashService.svc/";
    private static final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final Map<String, Path> paths = new HashMap<>();
    /** The state: backend.json as loaded, changed by the requests. */
    public JsonObject data;
    /** Session token -> the signed-in user. */
    public final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    /** Phone number -> the last SMS code sent to it. */
    public final Map<String, String> sms = new ConcurrentHashMap<>();
    /** The bank's answer to a payment; only tests set it. */
    public boolean paymentsApproved;
    /** Paths that a test makes answer otherwise until the next reset; a null answer fails the request (404). */
    public final Map<String, Path> overrides = new ConcurrentHashMap<>();

    public Backend(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        HomePaths.register(this);
        AccountPaths.register(this);
        ChargePaths.register(this);
        WalletPaths.register(this, server);
        StationPaths.register(this);
        StorePaths.register(this);
        server.start();
    }

    /** Back to the seed data, with no sessions, codes or approvals. */
    public void reset() {
        data = JsonParser.parseReader(new InputStreamReader(Backend.class.getResourceAsStream("backend.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        sessions.clear();
        sms.clear();
        overrides.clear();
        paymentsApproved = false;
    }

    public String url() {
        return root() + BASE.substring(1);
    }

    /** This server's address, e.g. for the links it hands out. */
    public String root() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void add(String name, Path path) {
        paths.put(name, path);
    }

    /** A path that answers status 3 (the app signs in again) unless the request's UserToken has a live session. */
    public void addSignedIn(String name, UserPath path) {
        add(name, body -> {
            JsonObject user = user(body);
            return user == null ? fail(3, "Session expired") : path.answer(body, user);
        });
    }

    public static JsonObject ok(Object result) {
        return envelope(1, "", result);
    }

    public static JsonObject fail(int status, String description) {
        return envelope(status, description, null);
    }

    private static JsonObject envelope(int status, String description, Object result) {
        JsonObject reply = new JsonObject();
        reply.add("Result", new Gson().toJsonTree(result));
        reply.addProperty("ResponseStatus", status);
        reply.addProperty("Description", description);
        return reply;
    }

    /** The user that the request's UserToken belongs to, or null when it has no live session. */
    public JsonObject user(JsonObject body) {
        return sessions.get(string(body, "UserToken"));
    }

    /** The user with this phone number, or null. */
    public JsonObject account(String gsm) {
        return find(list("users"), "GsmNr", gsm);
    }

    public String newSession(JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        return token;
    }

    public JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    /** "Sends" a new code of that many digits to the phone: it is kept in sms for the check that reads it. */
    public String sendCode(String gsm, int digits) {
        String code = String.format("%0" + digits + "d", random.nextInt((int) Math.pow(10, digits)));
        sms.put(gsm, code);
        return code;
    }

    /** Makes the links under these keys (relative to this server) whole; "" and null stay as they are. */
    public void link(JsonObject object, String... keys) {
        for (String key : keys) {
            JsonElement value = object.get(key);
            if (value != null && !value.isJsonNull() && !value.getAsString().isEmpty()) object.addProperty(key, root() + value.getAsString());
        }
    }

    /** The objects of list whose key holds value. */
    public static JsonArray where(JsonArray list, String key, int value) {
        JsonArray found = new JsonArray();
        for (JsonElement element : list) {
            if (element.getAsJsonObject().get(key).getAsInt() == value) found.add(element);
        }
        return found;
    }

    /** The first object of list whose key holds value, or null. */
    public static JsonObject find(JsonArray list, String key, int value) {
        JsonArray found = where(list, key, value);
        return found.isEmpty() ? null : found.get(0).getAsJsonObject();
    }

    public static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement element : list) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) return element.getAsJsonObject();
        }
        return null;
    }

    /** One more than the largest value of key in list: the id of a new entry. */
    public static int nextId(JsonArray list, String key) {
        int last = 0;
        for (JsonElement element : list) last = Math.max(last, element.getAsJsonObject().get(key).getAsInt());
        return last + 1;
    }

    /** Copies the keys that from holds (not null) into to. */
    public static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            if (from.has(key) && !from.get(key).isJsonNull()) to.add(key, from.get(key));
        }
    }

    /** The text under key, "" when it or the object is missing or null. */
    public static String string(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The pairs of a query or a posted form ("a=1&b=2"), decoded. */
    public static Map<String, String> form(String text) {
        Map<String, String> form = new HashMap<>();
        for (String pair : text == null || text.isEmpty() ? new String[0] : text.split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return form;
    }

    private synchronized byte[] respond(String path, String body) {
        String name = path.startsWith(BASE) ? path.substring(BASE.length()) : null;
        Path answer = name == null ? null : overrides.getOrDefault(name, paths.get(name));
        if (answer == null) return null;
        JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        JsonObject reply = answer.answer(request);
        return reply == null ? null : reply.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A picture of this size for the data's image links: one solid colour per name. */
    private static byte[] image(String name, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int color = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, color);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        byte[] reply;
        String type = "application/json";
        if (path.equals("/maps/api/staticmap")) {
            // A static map is not rendered here: a picture of the asked size ("400x400").
            String[] size = form(uri.getRawQuery()).get("size").split("x");
            reply = image("staticmap", Integer.parseInt(size[0]), Integer.parseInt(size[1]));
            type = "image/png";
        } else if (path.startsWith("/maps/api/")) {
            // GET: the maps web APIs' stand-in answers from the query.
            reply = RoutePaths.get(this, uri);
        } else if (path.startsWith("/3d/")) {
            // The bank's 3D-secure pages for store orders.
            reply = StorePaths.page(this, uri);
            type = "text/html";
        } else if (path.startsWith("/images/") && path.endsWith(".png")) {
            reply = image(path.substring(8, path.length() - 4), 320, 120);
            type = "image/png";
        } else {
            reply = respond(path, body);
        }
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(reply == null ? 404 : 200, reply == null ? -1 : reply.length);
        if (reply != null) exchange.getResponseBody().write(reply);
        exchange.close();
    }
}
