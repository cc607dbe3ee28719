/*
 * Stand-in for the app's backend servers, which can't be had (stubs/server/). A plain HTTP server
 * on loopback, on the JDK's com.sun.net.httpserver, that the app reaches through the host
 * settings it already reads: the "serverUrl", "javaHost" and "dewuJavaHost" preferences that
 * api.model.RestClient reads, or an entry of app.debug.HostManager's host map (see baseUrl()).
 * It holds no business rules: every request gets the envelope that the network layer parses,
 * {"status":200,"msg":"ok","data":...} (its status also as "code"), whose data is the request's own parameters (query,
 * form fields and the JSON body, merged), echoed back. A path that a test has set with
 * answerWith() gets that status and message (and data, when the test gives one) instead. app.debug.StandInConfig.install(baseUrl())
 * points HostManager at it. Each request is logged (method, path and body) to standard output and
 * to log().
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public final class StandInServer {
    public static final int SUCCESS = 200;

    private final Gson gson = new Gson();
    private final Map<String, Object[]> answers = new ConcurrentHashMap<>();
    private final List<String> log = new CopyOnWriteArrayList<>();
    private HttpServer server;

    /** Starts on loopback; port 0 picks a free one. */
    public StandInServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Base URL, ending in "/", for the host preferences or a host map entry. */
    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    /** Makes requests to this path (e.g. "/api/v1/x") answer with the given status and message. */
    public void answerWith(String path, int status, String msg) {
        answers.put(path, new Object[]{status, msg, null});
    }

    /** The same, with the envelope's data (JSON text) as a test sets it, e.g. an update check's answer. */
    public void answerWith(String path, int status, String msg, String data) {
        answers.put(path, new Object[]{status, msg, data});
    }

    /**
     * The requests served so far, one line each: "METHOD /path body". A copy: the server's threads add to the log
     * while a test reads it (a view of the live list throws once it grows).
     */
    public List<String> log() {
        return new ArrayList<>(log);
    }

    /** The requests served after the first {@code from}, from one copy of the log (two copies may differ in size). */
    public List<String> since(int from) {
        List<String> copy = log();
        return copy.subList(from, copy.size());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String line = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body;
        log.add(line);
        System.out.println("stand-in server: " + line);
        JsonObject envelope = new JsonObject();
        Object[] answer = answers.get(path);
        if (answer != null) {
            envelope.addProperty("status", (Integer) answer[0]);
            envelope.addProperty("msg", (String) answer[1]);
            if (answer[2] != null) {
                envelope.add("data", JsonParser.parseString((String) answer[2]));
            }
        } else {
            envelope.addProperty("status", SUCCESS);
            envelope.addProperty("msg", "ok");
            envelope.add("data", echo(exchange, body));
        }
        // the hot-fix and A/B SDKs read the envelope's status as "code"
        envelope.add("code", envelope.get("status"));
        byte[] bytes = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The request's parameters as one JSON value: query and form fields, then the JSON body. */
    private JsonElement echo(HttpExchange exchange, String body) {
        JsonObject params = new JsonObject();
        addPairs(params, exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            addPairs(params, body);
        } else if (!body.trim().isEmpty()) {
            try {
                JsonElement json = JsonParser.parseString(body);
                if (!json.isJsonObject()) {
                    return json;
                }
                for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                    params.add(entry.getKey(), entry.getValue());
                }
            } catch (RuntimeException notJson) {
                params.addProperty("body", body);
            }
        }
        return params;
    }

    private static void addPairs(JsonObject params, String pairs) {
        if (pairs == null || pairs.isEmpty()) {
            return;
        }
        for (String pair : pairs.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.addProperty(key, value);
        }
    }

    /** Runs the stand-in on its own: java standin.server.StandInServer [port]. */
    public static void main(String[] args) throws IOException {
        StandInServer standIn = new StandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(standIn.baseUrl());
    }
}
