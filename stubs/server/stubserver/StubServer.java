/*
 * Loads one JSON document at start and serves every request from it through a single root handler
 * on a four-thread pool. The handler picks the reply by method and exact path, falls back to a
 * generated PNG for GET image paths, and otherwise answers 404. Form bodies and query strings both
 * go through parseQuery: a repeated key keeps its last value, and a key without '=' maps to an
 * empty string. Coupon paging takes ten items per page, so page 2 returns indices 10 to 19, and a
 * missing or non-numeric page counts as page 1.
 */
package stubserver;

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
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the servers the app talks to: its backend (class/getslider.php, class/getlinks.php,
 * class/getcat.php) and the coupon-feed API (api/v1/coupon-feed). It listens on 127.0.0.1 only and
 * answers every request from stubs/server/data.json; a GET of an image path (/img/..., the paths
 * the data file names, and /favicon.ico) gets a small PNG of one solid colour per path; anything
 * else gets 404.
 */
public class StubServer {

    private static final int PAGE_SIZE = 10;

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject data;

    private StubServer(HttpServer server, ExecutorService executor, JsonObject data) {
        this.server = server;
        this.executor = executor;
        this.data = data;
    }

    /** Reads stubs/server/data.json (relative to the working directory) and starts serving. */
    public static StubServer start(int port) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/server/data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4);
        StubServer stub = new StubServer(server, executor, data);
        server.createContext("/", stub::handle);
        server.setExecutor(executor);
        server.start();
        return stub;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        JsonElement reply = null;
        if (method.equals("POST") && path.equals("/class/getslider.php")) {
            reply = data.getAsJsonArray("slides");
        } else if (method.equals("POST") && path.equals("/class/getlinks.php")) {
            String con = readForm(exchange).get("con");
            JsonElement stores = con == null ? null : data.getAsJsonObject("stores").get(con);
            JsonObject object = new JsonObject();
            object.add("stores", stores == null ? new JsonArray() : stores);
            reply = object;
        } else if (method.equals("POST") && path.equals("/class/getcat.php")) {
            String con = readForm(exchange).get("con");
            boolean known = con != null && data.getAsJsonObject("stores").has(con);
            JsonObject object = new JsonObject();
            object.add("categories", known ? data.getAsJsonArray("categories") : new JsonArray());
            reply = object;
        } else if (method.equals("GET") && path.equals("/api/v1/coupon-feed")) {
            reply = couponPage(parseQuery(exchange.getRequestURI().getRawQuery()));
        }
        if (reply == null && method.equals("GET") && (path.startsWith("/img/") || path.equals("/favicon.ico"))) {
            send(exchange, 200, "image/png", solidPng(path));
        } else if (reply == null) {
            send(exchange, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A small PNG of one solid colour, picked from the path so that images tell apart. */
    private static byte[] solidPng(String path) throws IOException {
        Random colour = new Random(path.hashCode());
        int[] pixels = new int[48 * 48];
        Arrays.fill(pixels, Color.HSBtoRGB(colour.nextFloat(), 0.4f + colour.nextFloat() / 2, 0.6f + colour.nextFloat() / 3));
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 48, 48, pixels, 0, 48);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** Page N (1-based) of the coupons of store S, with the count of all of S's coupons. */
    private JsonObject couponPage(Map<String, String> query) {
        String search = query.get("search");
        JsonElement found = search == null ? null : data.getAsJsonObject("coupons").get(search.toLowerCase());
        JsonArray all = found == null ? new JsonArray() : found.getAsJsonArray();
        int page;
        try {
            page = Integer.parseInt(query.get("page"));
        } catch (NumberFormatException e) {
            page = 1;
        }
        JsonArray pageItems = new JsonArray();
        for (int i = Math.max(0, (page - 1) * PAGE_SIZE); i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            pageItems.add(all.get(i));
        }
        JsonObject object = new JsonObject();
        object.add("data", pageItems);
        object.addProperty("total", all.size());
        return object;
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return parseQuery(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> parseQuery(String text) {
        Map<String, String> fields = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return fields;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }
}
