/*
 * Stand-in for the operator's backend (the server that signs users in, commands charge points and
 * bills), which can't be had here. It answers POST <base>/<path> for the paths of the app's
 * ApiService with the {Result, ResponseStatus, Description} envelope that ApiResponse reads,
 * computing each answer from the request and an in-memory state seeded from backend.json beside
 * it. SMS codes it "sends" are kept in sms for a test or a try to read. Payments are declined
 * unless paymentsApproved is set, which only code among the tests does.
 * Run alone: java ... backend.Backend [port]; the app reaches it through the system property
 * rscharge.api (ApiModule's base URL).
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
import java.nio.charset.StandardCharsets;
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

    public static final String BASE = "/CarWashService.svc/";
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

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(backend.url());
    }

    /** Back to the seed data, with no sessions, codes or approvals. */
    public void reset() {
        data = JsonParser.parseReader(new InputStreamReader(Backend.class.getResourceAsStream("backend.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        sessions.clear();
        sms.clear();
        paymentsApproved = false;
    }

    public String url() {
        return root() + BASE.substring(1);
    }

    /** This server's address, e.g. for the links it hands out. */
    public String root() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void add(String name, Path path) {
        paths.put(name, path);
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
        JsonElement token = body.get("UserToken");
        return token == null || token.isJsonNull() ? null : sessions.get(token.getAsString());
    }

    /** The user with this phone number, or null. */
    public JsonObject account(String gsm) {
        for (JsonElement user : list("users")) {
            if (user.getAsJsonObject().get("GsmNr").getAsString().equals(gsm)) return user.getAsJsonObject();
        }
        return null;
    }

    public String newSession(JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        return token;
    }

    public JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    private synchronized byte[] respond(String path, String body) throws IOException {
        if (path.startsWith(BASE)) {
            Path answer = paths.get(path.substring(BASE.length()));
            if (answer == null) return null;
            JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            return answer.answer(request).toString().getBytes(StandardCharsets.UTF_8);
        }
        if (path.startsWith("/images/") && path.endsWith(".png")) {
            return image(path.substring(8, path.length() - 4));
        }
        return null;
    }

    /** A picture for the data's image links: one solid colour per name. */
    private static byte[] image(String name) throws IOException {
        BufferedImage image = new BufferedImage(320, 120, BufferedImage.TYPE_INT_RGB);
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
        // GET /maps/api/...: the maps web APIs' stand-in (RoutePaths) answers from the query.
        // /3d/...: the bank's 3D-secure pages for store orders (StorePaths).
        byte[] reply = exchange.getRequestURI().getPath().startsWith("/maps/api/") ? RoutePaths.get(this, exchange.getRequestURI())
                : exchange.getRequestURI().getPath().startsWith("/3d/") ? StorePaths.page(this, exchange.getRequestURI()) : respond(exchange.getRequestURI().getPath(), body);
        exchange.getResponseHeaders().add("Content-Type", reply != null && exchange.getRequestURI().getPath().endsWith(".png") ? "image/png"
                : exchange.getRequestURI().getPath().startsWith("/3d/") ? "text/html" : "application/json");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, reply == null ? -1 : reply.length);
        if (reply != null) exchange.getResponseBody().write(reply);
        exchange.close();
    }
}
