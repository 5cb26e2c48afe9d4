/*
 * Stand-in for the app's backend, which can't be had here: the update check, the update file and
 * the users' points (kept in memory). Listens on 127.0.0.1.
 * Run: java stubs/Backend.java port versionCode versionName file desc
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class Backend {

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Integer.parseInt(args[1]), args[2], Path.of(args[3]), args[4]);
        System.out.println("backend on http://127.0.0.1:" + args[0]);
    }

    /** Offers versionCode to older apps, with file as the update. */
    public static HttpServer start(int port, int versionCode, String versionName, Path file, String desc) throws IOException {
        Map<String, Integer> scores = new HashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/discuz/getUpdateInfo.action", ex -> {
            boolean newer = number(query(ex).get("versionCode"), Integer.MAX_VALUE) < versionCode;
            String url = "http://" + ex.getRequestHeaders().getFirst("Host") + "/download/" + file.getFileName();
            reply(ex, String.format("{\"resultData\":{\"isUpdate\":\"%s\",\"updateurl\":\"%s\",\"versionCode\":%d,"
                    + "\"versionCurrent\":\"%s\",\"desc\":\"%s\"},\"isGoMarket\":false}", newer ? "Y" : "N",
                    url, versionCode, versionName, desc).getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/download/", ex -> reply(ex, Files.readAllBytes(file)));
        server.createContext("/discuz/addScore.action", ex -> score(ex, scores, 1));
        server.createContext("/discuz/nativeScore.action", ex -> score(ex, scores, -1));
        server.start();
        return server;
    }

    /** Adds (sign 1) or spends (sign -1) the points; spends only what the user has. */
    private static void score(HttpExchange ex, Map<String, Integer> scores, int sign) throws IOException {
        Map<String, String> query = query(ex);
        String uid = query.get("uid");
        int points = number(query.get("score"), 0);
        boolean ok = null != uid && !uid.isEmpty() && points > 0;
        synchronized (scores) {
            int have = scores.getOrDefault(uid, 0);
            ok = ok && (sign > 0 || have >= points);
            if (ok) scores.put(uid, have + sign * points);
        }
        reply(ex, ("{\"resultStatus\":" + ok + "}").getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : null == raw ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static void reply(HttpExchange ex, byte[] body) throws IOException {
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
