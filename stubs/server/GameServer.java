/*
 * Stand-in for the game API server (GameApi's six GET endpoints) and the download host behind
 * GameUtils.toDownloadUrl, neither of which can be had here. It answers from catalog.json beside
 * this file and serves blank placeholder files for the catalog's rom_url values (made at start, in
 * the folder files/ beside it). The JDK's HTTP server does the serving; this class only routes,
 * filters, pages and honours Range.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class GameServer {

    private static final int PAGE_SIZE = 20;
    private static final int FILE_SIZE = 64 * 1024;
    /** A 1x1 PNG, the answer to every /img/ URL of the catalog. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private static final List<JsonObject> games = new ArrayList<>();
    private static Path files;

    /**
     * Starts the stand-in on 127.0.0.1 (a free port) unless jiejplay.api.url is already set, and
     * sets jiejplay.api.url and jiejplay.download.url to it. Returns the API base URL.
     */
    public static synchronized String ensureStarted() {
        try {
            if (System.getProperty("jiejplay.api.url") == null) start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return System.getProperty("jiejplay.api.url");
    }

    /** Manual run: serves on the port given (default 8080) until the process is stopped. */
    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    private static String start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Path dir = Paths.get(System.getProperty("jiejplay.server.dir", "stubs/server"));
        files = dir.resolve("files").toAbsolutePath();
        String text = new String(Files.readAllBytes(dir.resolve("catalog.json")), UTF_8).replace("{base}", base);
        JsonObject catalog = new JsonParser().parse(text).getAsJsonObject();
        // every rom_url gets a blank file, except those listed as missing (they answer 404)
        for (JsonElement game : catalog.getAsJsonArray("data")) {
            games.add(game.getAsJsonObject());
            String romUrl = str(game.getAsJsonObject(), "rom_url");
            Path file = files.resolve(romUrl.substring(1));
            if (!catalog.getAsJsonArray("missing").contains(new JsonPrimitive(romUrl)) && !Files.exists(file)) {
                Files.createDirectories(file.getParent());
                Path part = Files.createTempFile(file.getParent(), null, null);
                Files.write(part, new byte[FILE_SIZE]);
                Files.move(part, file, StandardCopyOption.ATOMIC_MOVE);
            }
        }
        server.createContext("/api/game/", GameServer::api);
        server.createContext("/img/", exchange -> send(exchange, 200, "image/png", PNG));
        server.createContext("/", GameServer::file);
        server.start();
        System.setProperty("jiejplay.api.url", base);
        System.setProperty("jiejplay.download.url", base);
        return base;
    }

    private static void api(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
        String name = query.getOrDefault("name", ""), type = query.getOrDefault("type", ""), lable = query.getOrDefault("lable", "");
        List<JsonObject> list = new ArrayList<>(games);
        switch (exchange.getRequestURI().getPath()) {
            case "/api/game/lists":
                break;
            case "/api/game/recommend":
                list.removeIf(game -> game.get("people_status").getAsInt() != 1);
                break;
            case "/api/game/get_lists_by_name":
                list.removeIf(game -> !str(game, "game_name").contains(name));
                break;
            case "/api/game/get_lists_by_type":
                list.removeIf(game -> !str(game, "game_type").equals(type)
                        && !new JsonParser().parse(str(game, "tag_info")).getAsJsonArray().contains(new JsonPrimitive(type)));
                break;
            case "/api/game/get_lists_by_tag":
                list.removeIf(game -> !str(game, "lable").equals(lable));
                break;
            case "/api/game/ranking":
                list.sort(Comparator.comparingLong(game -> -Long.parseLong(str(game, "down_count"))));
                break;
            default:
                send(exchange, 404, "text/plain", new byte[0]);
                return;
        }
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        JsonArray data = new JsonArray();
        list.stream().skip((page - 1L) * PAGE_SIZE).limit(PAGE_SIZE).forEach(data::add);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(UTF_8));
    }

    private static void file(HttpExchange exchange) throws IOException {
        Path file = files.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        if (!file.startsWith(files) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        String range = exchange.getRequestHeaders().getFirst("Range");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range == null) {
            send(exchange, 200, "application/octet-stream", bytes);
            return;
        }
        // "bytes=start-" or "bytes=start-end"
        String[] bounds = range.substring("bytes=".length()).split("-", 2);
        int start = Integer.parseInt(bounds[0].trim());
        int end = bounds[1].trim().isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(bounds[1].trim()), bytes.length - 1);
        if (start >= bytes.length) {
            exchange.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
            send(exchange, 416, "text/plain", new byte[0]);
            return;
        }
        exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + bytes.length);
        send(exchange, 206, "application/octet-stream", Arrays.copyOfRange(bytes, start, end + 1));
    }

    private static String str(JsonObject game, String key) {
        return game.get(key).getAsString();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
