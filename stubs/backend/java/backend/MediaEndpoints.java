// Part of the backend stand-in (see Backend.java): the endpoints of the media screens, computed from the state.
// Data (backend/media.json): media_courses (a course, its training and its files; a file is free, locked until
// the course is bought, or to be bought with the course), media_purchases (user_uuid + product_uuid, what a user
// owns: only a test's own call adds a row), media_free_claims (user_uuid + product_uuid, free files claimed),
// media_bookmarks. The files' bytes are the resources backend/files/<name>, served under files/<course>/<name>.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

public final class MediaEndpoints {

    static final int PER_PAGE = 10;

    private MediaEndpoints() {
    }

    static void register(Backend backend) {
        Backend.Handler single = registered(backend, "POST v1/product/single");
        backend.on("POST v1/product/single", (p, r) -> {
            JsonObject course = course(backend, p.get("product_uuid"));
            if (course != null) return courseSingle(backend, course, p);
            return single != null ? single.handle(p, r) : Backend.json(404, "{\"message\":\"not found\"}");
        });
        backend.on("POST v1/product/all-files", (p, r) -> allFiles(backend, p));
        backend.on("POST v1/payment/buy-free-product", (p, r) -> claimFreeFile(backend, p));
        backend.on("POST v1/product/list/free-file", (p, r) -> freeFiles(backend, p));
        if (registered(backend, "POST v1/action/bookmark/store") == null) {
            backend.on("POST v1/action/bookmark/store", (p, r) -> bookmark(backend, p));
        }
        backend.on("GET files/", (p, r) -> {
            for (JsonElement c : backend.state.getAsJsonArray("media_courses")) {
                for (JsonElement f : c.getAsJsonObject().getAsJsonArray("files")) {
                    JsonObject file = f.getAsJsonObject();
                    if (r.getRequestUrl().encodedPath().equals("/api/files/" + token(c.getAsJsonObject(), file)))
                        return bytes(file, r.getHeader("Range"));
                }
            }
            return Backend.json(404, "{\"message\":\"not found\"}");
        });
    }

    /** The handler another area registered for the path, so that a course of this area can be answered here. */
    private static Backend.Handler registered(Backend backend, String path) {
        return backend.handler(path);
    }

    /** Stores the sort config as the sort-config endpoint serves it (with the backend's file_url), as Splash does. */
    public static void storeServedSortConfig(Backend backend, ClsSharedPreference prefs) {
        JsonObject config = backend.state.getAsJsonObject("sort_config").deepCopy();
        JsonObject general = config.getAsJsonObject("settings").getAsJsonObject("general");
        general.addProperty("server_url", backend.apiUrl());
        general.addProperty("file_url", backend.apiUrl() + "files/");
        prefs.setSortConfigs(Backend.GSON.fromJson(config, Ser_SortConfigs.class));
    }

    // ------------------------------------------------------------------ course page

    private static JsonObject course(Backend b, String uuid) {
        for (JsonElement c : b.state.getAsJsonArray("media_courses")) {
            if (c.getAsJsonObject().get("uuid").getAsString().equals(uuid)) return c.getAsJsonObject();
        }
        return null;
    }

    /** The course, its training as parent, and a page of its files of file_type (-1 all) priced for the caller. */
    private static MockResponse courseSingle(Backend b, JsonObject course, Map<String, String> p) {
        JsonObject user = b.user(p);
        if (hasToken(p) && user == null) return Backend.json(401, "{\"message\":\"unauthenticated\"}");
        List<JsonElement> files = files(b, course, user, intParam(p, "file_type", -1));
        int page = Math.max(1, intParam(p, "page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(files.size(), page * PER_PAGE); i++) list.add(files.get(i));
        JsonObject info = new JsonObject();
        for (String key : new String[]{"uuid", "title", "description", "image"}) info.add(key, course.get(key));
        info.addProperty("price", owns(b, user, course) ? "-2" : course.get("price").getAsString());
        info.addProperty("bookmark", bookmarked(b, user, course.get("uuid").getAsString()) ? 1 : 0);
        info.add("slider", new JsonArray());
        info.add("tags", new JsonArray());
        JsonObject training = course.getAsJsonObject("training");
        JsonObject parent = new JsonObject();
        for (String key : new String[]{"uuid", "title", "image", "price"}) parent.add(key, training.get(key));
        parent.addProperty("type", 2);
        JsonObject meta = new JsonObject();
        meta.addProperty("per_page", PER_PAGE);
        meta.addProperty("current_page", page);
        meta.addProperty("total", files.size());
        JsonObject data = new JsonObject();
        data.add("information", info);
        data.add("parent", parent);
        data.add("list", list);
        data.add("meta", meta);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return Backend.json(200, answer);
    }

    /** Every file of the course of file_type, for "download all". */
    private static MockResponse allFiles(Backend b, Map<String, String> p) {
        JsonObject user = b.user(p);
        if (user == null) return Backend.json(401, "{\"message\":\"unauthenticated\"}");
        JsonObject course = course(b, p.get("product_uuid"));
        if (course == null) return Backend.json(404, "{\"message\":\"not found\"}");
        JsonArray data = new JsonArray();
        for (JsonElement f : files(b, course, user, intParam(p, "file_type", -1))) data.add(f);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return Backend.json(200, answer);
    }

    static List<JsonElement> files(Backend b, JsonObject course, JsonObject user, int type) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : course.getAsJsonArray("files")) {
            JsonObject f = e.getAsJsonObject();
            if (type != -1 && f.get("type").getAsInt() != type) continue;
            JsonObject item = new JsonObject();
            for (String key : new String[]{"uuid", "title", "sort"}) item.add(key, f.get(key));
            item.addProperty("description", "");
            item.addProperty("image", "");
            item.addProperty("type", 4);
            item.addProperty("price", price(b, course, f, user));
            item.addProperty("bookmark", bookmarked(b, user, f.get("uuid").getAsString()) ? 1 : 0);
            item.add("tags", new JsonArray());
            item.add("file", fileOf(course, f));
            out.add(item);
        }
        return out;
    }

    /** "-2" owned or claimed, "0" free, "-1" locked until the course is bought, else the course's price. */
    private static String price(Backend b, JsonObject course, JsonObject file, JsonObject user) {
        if (owns(b, user, course)) return "-2";
        if (file.get("free").getAsBoolean()) return claimed(b, user, file.get("uuid").getAsString()) ? "-2" : "0";
        if (file.has("locked") && file.get("locked").getAsBoolean()) return "-1";
        return course.get("price").getAsString();
    }

    /** The file as the app reads it: its link AES encrypted as the app's links are (see Adapter_List_File_New). */
    private static JsonObject fileOf(JsonObject course, JsonObject f) {
        JsonObject file = new JsonObject();
        file.addProperty("path", encryptLink(token(course, f)));
        file.add("type", f.get("type"));
        file.addProperty("size", String.valueOf(resource(f).length));
        file.add("time", f.get("time"));
        file.addProperty("downloadable", 1);
        file.add("watermarkable", f.get("watermarkable"));
        file.add("key_number", f.get("key_number"));
        file.addProperty("online_path", token(course, f));
        file.addProperty("cover", "");
        return file;
    }

    /** Where the file is served, after the file_url: <course>/<name>. */
    public static String token(JsonObject course, JsonObject file) {
        return course.get("uuid").getAsString() + "/" + file.get("name").getAsString();
    }

    static String encryptLink(String link) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Global.getkt(0).getBytes(), "AES"),
                    new IvParameterSpec("0000000000000000".getBytes()));
            return Base64.getEncoder().encodeToString(cipher.doFinal(link.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ free files

    /** Claims a free file (product_uuid) for the caller; a file that is not free is refused. */
    private static MockResponse claimFreeFile(Backend b, Map<String, String> p) {
        JsonObject user = b.user(p);
        if (user == null) return Backend.json(401, "{\"status\":false,\"message\":\"unauthenticated\"}");
        for (JsonElement c : b.state.getAsJsonArray("media_courses")) {
            for (JsonElement e : c.getAsJsonObject().getAsJsonArray("files")) {
                JsonObject f = e.getAsJsonObject();
                if (!f.get("uuid").getAsString().equals(p.get("product_uuid"))) continue;
                if (!f.get("free").getAsBoolean()) {
                    return Backend.json(200, "{\"status\":false,\"message\":\"این فایل رایگان نیست\"}");
                }
                if (!claimed(b, user, p.get("product_uuid"))) b.state.getAsJsonArray("media_free_claims").add(row(user, p.get("product_uuid")));
                return Backend.json(200, "{\"status\":true,\"bookmark\":0,\"message\":\"فایل به شما داده شد\"}");
            }
        }
        return Backend.json(404, "{\"status\":false,\"message\":\"not found\"}");
    }

    /** The free files of every course, a page at a time. */
    private static MockResponse freeFiles(Backend b, Map<String, String> p) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement c : b.state.getAsJsonArray("media_courses")) {
            JsonObject course = c.getAsJsonObject();
            for (JsonElement e : course.getAsJsonArray("files")) {
                JsonObject f = e.getAsJsonObject();
                if (!f.get("free").getAsBoolean()) continue;
                JsonObject item = new JsonObject();
                for (String key : new String[]{"uuid", "title", "type", "time", "sort"}) item.add(key, f.get(key));
                item.add("image", course.get("image"));
                item.addProperty("path", encryptLink(token(course, f)));
                item.addProperty("size", String.valueOf(resource(f).length));
                item.addProperty("price", "0");
                all.add(item);
            }
        }
        int page = Math.max(1, intParam(p, "page", 1));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(all.size(), page * PER_PAGE); i++) data.add(all.get(i));
        JsonObject meta = new JsonObject();
        meta.addProperty("per_page", PER_PAGE);
        meta.addProperty("current_page", page);
        meta.addProperty("total", all.size());
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.add("meta", meta);
        return Backend.json(200, answer);
    }

    // ------------------------------------------------------------------ bookmarks (when no other area answers them)

    private static MockResponse bookmark(Backend b, Map<String, String> p) {
        JsonObject user = b.user(p);
        if (user == null) return Backend.json(401, "{\"status\":false,\"message\":\"unauthenticated\"}");
        String uuid = p.get("product_uuid");
        JsonArray rows = bookmarks(b);
        boolean now = !bookmarked(b, user, uuid);
        if (now) {
            rows.add(row(user, uuid));
        } else {
            for (int i = rows.size() - 1; i >= 0; i--) if (is(rows.get(i), user, uuid)) rows.remove(i);
        }
        return Backend.json(200, "{\"status\":true,\"bookmark\":" + (now ? 1 : 0) + ",\"message\":\"ok\"}");
    }

    private static JsonArray bookmarks(Backend b) {
        return b.state.has("catalogue_bookmarks") ? b.state.getAsJsonArray("catalogue_bookmarks") : b.state.getAsJsonArray("media_bookmarks");
    }

    private static boolean bookmarked(Backend b, JsonObject user, String uuid) {
        return any(bookmarks(b), user, uuid);
    }

    // ------------------------------------------------------------------ the files' bytes

    /** The file's bytes, from the asked byte on when the request has a Range. */
    private static MockResponse bytes(JsonObject file, String range) {
        byte[] all = resource(file);
        int from = 0;
        // Only the first byte of a Range is read and its end is ignored, so "bytes=100-199" gets
        // everything from byte 100 on; under HTTP range rules, a server sends just the range asked
        // for.
        if (range != null && range.startsWith("bytes=")) from = Integer.parseInt(range.substring(6, range.indexOf('-')));
        if (from >= all.length) return new MockResponse().setResponseCode(416);
        Buffer body = new Buffer().write(all, from, all.length - from);
        // Neither this 206 nor the 416 above carries a Content-Range header, which HTTP range
        // rules call for with such replies.
        return new MockResponse().setResponseCode(from > 0 ? 206 : 200)
                .setHeader("Content-Type", "application/octet-stream").setBody(body);
    }

    /** The bytes of backend/files/NAME. */
    public static byte[] resource(JsonObject file) {
        try (InputStream in = MediaEndpoints.class.getResourceAsStream("/backend/files/" + file.get("name").getAsString())) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ helpers

    private static boolean owns(Backend b, JsonObject user, JsonObject course) {
        String training = course.getAsJsonObject("training").get("uuid").getAsString();
        for (String key : new String[]{"media_purchases", "catalogue_purchases"}) {
            if (!b.state.has(key)) continue;
            if (any(b.state.getAsJsonArray(key), user, course.get("uuid").getAsString())
                    || any(b.state.getAsJsonArray(key), user, training)) return true;
        }
        return false;
    }

    private static boolean claimed(Backend b, JsonObject user, String fileUuid) {
        return any(b.state.getAsJsonArray("media_free_claims"), user, fileUuid);
    }

    private static boolean any(JsonArray rows, JsonObject user, String uuid) {
        if (user == null) return false;
        for (JsonElement e : rows) if (is(e, user, uuid)) return true;
        return false;
    }

    private static boolean is(JsonElement row, JsonObject user, String uuid) {
        JsonObject o = row.getAsJsonObject();
        return o.get("user_uuid").getAsString().equals(user.get("uuid").getAsString()) && o.get("product_uuid").getAsString().equals(uuid);
    }

    private static JsonObject row(JsonObject user, String uuid) {
        JsonObject row = new JsonObject();
        row.add("user_uuid", user.get("uuid"));
        row.addProperty("product_uuid", uuid);
        return row;
    }

    private static boolean hasToken(Map<String, String> p) {
        return p.get("api_token") != null && !p.get("api_token").isEmpty();
    }

    private static int intParam(Map<String, String> p, String name, int fallback) {
        try {
            return Integer.parseInt(p.get(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
