/*
 * Stand-in for the WordPress site's REST API, which can't be had here: serves /wp-json/wp/v2/ from a
 * JSON data file, {"route": [items]}, as stubs/data.json. Not part of the app.
 * Run: java -cp <gson jar> stubs/WpServer.java [port, 0 for any free one] [data file]
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WpServer {

    static final String ROOT = "/wp-json/wp/v2/";
    public static HttpServer start(int port, String dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        try (FileReader reader = new FileReader(dataFile, StandardCharsets.UTF_8)) {
            JsonObject data = new JsonParser().parse(reader).getAsJsonObject();
            server.createContext(ROOT, exchange -> answer(exchange, data));
        }
        server.start();
        return server;
    }

    static void answer(HttpExchange exchange, JsonObject data) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(ROOT.length()).split("/");
        JsonElement items = data.get(path[0]);
        JsonElement body = null;
        if (items != null && path.length == 1) {
            body = list(items.getAsJsonArray(), exchange.getRequestURI().getRawQuery());
        } else if (items != null && path.length == 2) {
            for (JsonElement item : items.getAsJsonArray()) {
                if (item.getAsJsonObject().get("id").getAsString().equals(path[1])) {
                    body = item;
                }
            }
        }
        byte[] bytes = (body == null ? "{\"code\":\"not_found\",\"data\":{\"status\":404}}" : body.toString())
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * A parameter named like a field of the items keeps the items whose field holds that id;
     * fields=a,b keeps those keys; per_page=N the first N (10 by default); order=asc|desc sorts by id.
     */
    static JsonArray list(JsonArray items, String rawQuery) {
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] keyValue = (pair + "=").split("=", -1);
            query.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8), URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
        }
        List<JsonObject> kept = new ArrayList<>();
        items.forEach(item -> kept.add(item.getAsJsonObject()));
        query.forEach((field, value) -> {
            if (kept.stream().anyMatch(item -> item.has(field))) {
                JsonElement id = new JsonParser().parse(value);
                kept.removeIf(item -> !item.has(field) || !item.getAsJsonArray(field).contains(id));
            }
        });
        if (query.containsKey("order")) {
            // Here a given order sorts by id, whereas WordPress sorts by its orderby parameter,
            // date by default, so results can come back in another order.
            Comparator<JsonObject> byId = Comparator.comparingLong(item -> item.get("id").getAsLong());
            // Values other than desc sort ascending here; WordPress rejects them with a 400 error.
            kept.sort("desc".equals(query.get("order")) ? byId.reversed() : byId);
        }
        JsonArray answer = new JsonArray();
        // WordPress rejects a per_page outside 1 to 100 with a 400 error. Here larger values are
        // accepted, and a value that is not a number throws before any answer is sent.
        for (JsonObject item : kept.subList(0, Math.min(Integer.parseInt(query.getOrDefault("per_page", "10")), kept.size()))) {
            if (query.containsKey("fields")) {
                JsonObject shown = new JsonObject();
                for (String field : query.get("fields").split(",")) {
                    if (item.has(field)) {
                        shown.add(field, item.get(field));
                    }
                }
                item = shown;
            }
            answer.add(item);
        }
        return answer;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : "stubs/data.json");
        System.out.println("Serving http://localhost:" + server.getAddress().getPort() + ROOT);
    }
}
