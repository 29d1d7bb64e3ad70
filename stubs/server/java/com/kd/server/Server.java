/*
 * Replacement backend of the app (a stand-in for the school's server, which cannot be had):
 * the JDK's HTTP server answering the app's 34 calls (see Api) and serving its files.
 *
 * Run it alone:  java -cp <test-classes>:<gson.jar> com.kd.server.Server [port]   (default 8866)
 * e.g. after `mvn test-compile`:
 *   java -cp target/test-classes:$HOME/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar com.kd.server.Server
 * Tests start it once in their JVM with Server.start(port) and read Server.start(port).store.
 */
package com.kd.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public final class Server {
    public static final int DEFAULT_PORT = 8866;
    private static Server instance;

    /** Everything the server holds; tests check it after driving the app. */
    public final Store store;
    private final Api api;

    private Server(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        store = new Store();
        api = new Api(store);
        HttpServer http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "kd-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("[server] replacement backend listening on http://localhost:" + port + "/");
    }

    /** Starts the server once in this JVM; later calls return the running instance. */
    public static synchronized Server start(int port) {
        if (instance == null) {
            try {
                instance = new Server(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return instance;
    }

    private void handle(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "").trim();
            String method = ex.getRequestMethod();
            if (path.startsWith("files/")) {
                byte[] bytes = store.files.get(path.substring(6));
                if (bytes == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, mime(path), bytes);
                }
                return;
            }
            Api.Req r = new Api.Req();
            r.method = method;
            r.path = path;
            r.query = query(ex.getRequestURI().getRawQuery());
            r.host = ex.getRequestHeaders().getFirst("Host");
            r.token = ex.getRequestHeaders().getFirst("Authorization");
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            r.body = in.readAllBytes();
            Object[] reply = api.call(r);
            System.out.println("[server] " + method + " " + path + " -> " + reply[0]);
            send(ex, (Integer) reply[0], "application/json;charset=UTF-8", ((String) reply[1]).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=UTF-8",
                    "{\"code\":500,\"message\":\"服务器错误\"}".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null) return out;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            String v = i < 0 ? "" : kv.substring(i + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static String mime(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "mp4": return "video/mp4";
            case "pdf": return "application/pdf";
            case "txt": return "text/plain;charset=UTF-8";
            case "docx": return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            default: return "application/octet-stream";
        }
    }
}
