// Stand-in for the app's backend (the apiUrl that the licence panel hands out): an HTTP server on 127.0.0.1 with
// in-memory state seeded from backend/seed.json. Each endpoint computes its answer from that state and the request.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class Backend {

    /** One endpoint: the request's query and form fields, the request itself, the answer. */
    public interface Handler {
        MockResponse handle(Map<String, String> params, RecordedRequest request);
    }

    public static final Gson GSON = new Gson();

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Handler> handlers = new HashMap<>();
    /** The server's data; tests read and change it (a test's own call may, for example, mark a payment paid). */
    public final JsonObject state;
    /** Every request, in order. */
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    public Backend() {
        state = read("seed.json");
        // each area's data, when it has some: backend/<area>.json
        for (String area : new String[]{"home", "account", "catalogue", "media", "shop", "community", "content"}) {
            if (Backend.class.getResource("/backend/" + area + ".json") == null) continue;
            for (Map.Entry<String, JsonElement> e : read(area + ".json").entrySet()) state.add(e.getKey(), e.getValue());
        }
        on("GET v1/sort-config", this::sortConfig);
        on("POST v1/user/logout", this::logout);
        HomeEndpoints.register(this);
        AccountEndpoints.register(this);
        CatalogueEndpoints.register(this);
        MediaEndpoints.register(this);
        ShopEndpoints.register(this);
        CommunityEndpoints.register(this);
        ContentEndpoints.register(this);
    }

    private static JsonObject read(String name) {
        try (Reader seed = new InputStreamReader(Backend.class.getResourceAsStream("/backend/" + name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(seed).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public Backend start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getRequestUrl().encodedPath().replaceFirst("^/api/", "");
                Handler handler = handlers.get(request.getMethod() + " " + path);
                // a file's bytes: the areas look the path up in their state when it is asked for
                if (handler == null && path.startsWith("files/")) handler = handlers.get(request.getMethod() + " files/");
                if (handler == null) return json(404, "{\"message\":\"not found\"}");
                synchronized (state) {
                    return handler.handle(params(request), request);
                }
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return this;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** The apiUrl the app is given: http://127.0.0.1:PORT/api/ */
    public String apiUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/api/";
    }

    /** The handler registered for the path so far, or null. */
    public Handler handler(String methodAndPath) {
        return handlers.get(methodAndPath);
    }

    /** Registers an endpoint; where an area registered the path before, a 404 from this handler falls back to it. */
    public void on(String methodAndPath, Handler handler) {
        Handler before = handlers.get(methodAndPath);
        handlers.put(methodAndPath, before == null ? handler : (params, request) -> {
            MockResponse answer = handler.handle(params, request);
            return answer.getStatus().contains(" 404 ") ? before.handle(params, request) : answer;
        });
    }

    /** Holds the path's answers until the returned latch is counted down: a request still in flight. */
    public CountDownLatch hold(String methodAndPath) {
        CountDownLatch answer = new CountDownLatch(1);
        Handler handler = handler(methodAndPath);
        on(methodAndPath, (params, request) -> {
            try {
                answer.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return handler.handle(params, request);
        });
        return answer;
    }

    /** The paths asked for so far, e.g. "GET v1/sort-config". */
    public List<String> calls() {
        List<String> calls = new CopyOnWriteArrayList<>();
        for (RecordedRequest r : requests) calls.add(r.getMethod() + " " + r.getRequestUrl().encodedPath().replaceFirst("^/api/", ""));
        return calls;
    }

    // ------------------------------------------------------------------ start and sign-out

    /** Settings and section order; a blocked device gets 401, a device removed from the account 409. */
    private MockResponse sortConfig(Map<String, String> p, RecordedRequest r) {
        String device = p.get("device_name");
        if (contains(state.getAsJsonArray("blocked_devices"), device)) return json(401, "{\"message\":\"blocked\"}");
        if (contains(state.getAsJsonArray("removed_devices"), device)) return json(409, "{\"message\":\"device removed\"}");
        JsonObject config = state.getAsJsonObject("sort_config").deepCopy();
        JsonObject general = config.getAsJsonObject("settings").getAsJsonObject("general");
        general.addProperty("server_url", apiUrl());
        general.addProperty("file_url", apiUrl() + "files/");
        return json(200, config);
    }

    /** Ends the session of uuid/api_token. */
    private MockResponse logout(Map<String, String> p, RecordedRequest r) {
        JsonObject user = user(p);
        if (user == null) return json(404, "{\"status\":false,\"message\":\"نشست پیدا نشد\"}");
        user.remove("api_token");
        return json(201, "{\"status\":true,\"message\":\"خارج شدید\"}");
    }

    // ------------------------------------------------------------------ helpers for the handlers

    /** The user whose uuid and api_token the request carries, or null. */
    public JsonObject user(Map<String, String> p) {
        for (JsonElement e : state.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("api_token") && u.get("uuid").getAsString().equals(p.get("uuid"))
                    && u.get("api_token").getAsString().equals(p.get("api_token"))) return u;
        }
        return null;
    }

    static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) if (e.getAsString().equals(value)) return true;
        return false;
    }

    /** Query parameters and url-encoded form fields together. */
    static Map<String, String> params(RecordedRequest request) {
        Map<String, String> params = new LinkedHashMap<>();
        HttpUrl url = request.getRequestUrl();
        for (String name : url.queryParameterNames()) params.put(name, url.queryParameter(name));
        String type = request.getHeader("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            HttpUrl form = HttpUrl.get("http://form/?" + request.getBody().clone().readUtf8());
            for (String name : form.queryParameterNames()) params.put(name, form.queryParameter(name));
        }
        return params;
    }

    public static MockResponse json(int code, String body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    public static MockResponse json(int code, JsonElement body) {
        return json(code, GSON.toJson(body));
    }
}
