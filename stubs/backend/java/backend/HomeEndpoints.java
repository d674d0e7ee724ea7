// Part of the backend stand-in (see Backend.java): the endpoints of the home screens, computed from the state.
// Data: backend/home.json (keys home_*); the unread, forum and channel counts from backend/community.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(Backend backend) {
        // home dashboard
        backend.on("POST v1/firstpage", (p, r) -> firstPage(backend, p));
        for (String place : new String[]{"slider", "banner", "ad", "special-offer"}) {
            backend.on("GET v1/firstpage/slide/" + place, (p, r) -> data(slides(backend, place)));
        }
        backend.on("GET v1/firstpage/slide/story", (p, r) -> data(stories(backend)));
        backend.on("GET v1/firstpage/product/category", (p, r) -> data(shown(backend, "home_categories")));
        backend.on("GET v1/firstpage/product/training", (p, r) -> data(shown(backend, "home_trainings")));
        backend.on("GET v1/firstpage/product/blog", (p, r) -> data(shown(backend, "home_blogs")));
        backend.on("GET v1/firstpage/shop-product/shop-product", (p, r) -> data(shown(backend, "home_shop_products")));
        backend.on("GET v1/firstpage/user/teacher", (p, r) -> data(shown(backend, "home_teachers")));
        backend.on("GET v1/firstpage/tag/tag", (p, r) -> data(shown(backend, "home_tags")));
        backend.on("POST v1/user/push_token", (p, r) -> pushToken(backend, p));
        // push click report
        backend.on("POST v1/push-notifications/on-click", (p, r) -> pushClick(backend, p));
        // announcement popup
        backend.on("POST v1/firstpage/dialog", (p, r) -> dialog(backend, p));
        backend.on("POST v1/action/seen-dialog/store", (p, r) -> seenDialog(backend, p));
        // app guide
        backend.on("POST v1/product/list/education", (p, r) -> education(backend, p));
    }

    private static JsonArray array(Backend backend, String key) {
        return backend.state.getAsJsonArray(key);
    }

    private static MockResponse data(JsonArray items) {
        JsonObject body = new JsonObject();
        body.add("data", items);
        return Backend.json(200, body);
    }

    private static int integer(JsonObject o, String key, int fallback) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : fallback;
    }

    private static JsonArray shown(Backend backend, String key) {
        return shown(backend, array(backend, key));
    }

    /** Items whose status is on (1, or no status), by their sort, at most home_section_size of them. */
    private static JsonArray shown(Backend backend, JsonArray all) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (integer(o, "status", 1) == 1) items.add(o);
        }
        items.sort(Comparator.comparingInt(o -> integer(o, "sort", 0)));
        int size = backend.state.get("home_section_size").getAsInt();
        JsonArray out = new JsonArray();
        for (JsonObject o : items) {
            if (out.size() == size) break;
            JsonObject copy = o.deepCopy();
            copy.remove("status");
            out.add(copy);
        }
        return out;
    }

    /** The slides of one place (slider, banner, ad, special-offer) that are on, by their sort. */
    private static JsonArray slides(Backend backend, String place) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : array(backend, "home_slides")) {
            if (place.equals(e.getAsJsonObject().get("place").getAsString())) mine.add(e);
        }
        JsonArray out = shown(backend, mine);
        for (JsonElement e : out) e.getAsJsonObject().remove("place");
        return out;
    }

    /** The stories that have not ended yet (ended_at in seconds, against home_now). */
    private static JsonArray stories(Backend backend) {
        long now = backend.state.get("home_now").getAsLong();
        JsonArray out = new JsonArray();
        for (JsonElement e : shown(backend, "home_stories")) {
            if (e.getAsJsonObject().get("ended_at").getAsLong() > now) out.add(e);
        }
        return out;
    }

    /** A request that names a user must carry a live session; a guest sends an empty uuid. */
    private static boolean guest(Map<String, String> p) {
        String uuid = p.get("uuid");
        return uuid == null || uuid.isEmpty();
    }

    /** The home payload: the user (or none for a guest), the server tiles, the counts; blocked 401, removed 409. */
    private static MockResponse firstPage(Backend backend, Map<String, String> p) {
        String device = p.get("device_name");
        if (Backend.contains(backend.state.getAsJsonArray("blocked_devices"), device)) return Backend.json(401, "{\"message\":\"blocked\"}");
        if (Backend.contains(backend.state.getAsJsonArray("removed_devices"), device)) return Backend.json(409, "{\"message\":\"device removed\"}");
        JsonObject user = backend.user(p);
        if (!guest(p) && user == null) return Backend.json(401, "{\"message\":\"unauthorized\"}");
        JsonObject body = new JsonObject();
        if (user != null) {
            JsonObject u = new JsonObject();
            u.addProperty("uuid", user.get("uuid").getAsString());
            u.addProperty("firstName", user.get("name").getAsString());
            u.addProperty("lastName", user.get("family").getAsString());
            u.addProperty("mobile", user.get("phone").getAsString());
            u.addProperty("wallet", user.get("wallet").getAsString());
            body.add("user", u);
            body.addProperty("message_count", CommunityEndpoints.unread(user.get("uuid").getAsString()));
            if (p.containsKey("push_token")) storeToken(backend, user, p);
        } else {
            body.add("user", JsonNull.INSTANCE);
            body.addProperty("message_count", 0);
        }
        body.add("dashboard", shown(backend, "home_dashboard"));
        int threads = 0;
        for (JsonElement e : array(backend, "community_titles")) if (e.getAsJsonObject().get("type").getAsInt() == 4) threads++;
        body.addProperty("forum_count", threads);
        body.addProperty("channel_count", array(backend, "community_channels").size());
        JsonObject access = new JsonObject();
        access.addProperty("status", user != null);
        access.addProperty("message", user != null ? "" : "برای دسترسی به فایل ها وارد شوید");
        body.add("access_user_to_files", access);
        body.addProperty("status", true);
        body.addProperty("message", "");
        return Backend.json(200, body);
    }

    /** One token per user and device, the latest wins. */
    private static void storeToken(Backend backend, JsonObject user, Map<String, String> p) {
        JsonArray tokens = array(backend, "home_push_tokens");
        for (int i = tokens.size() - 1; i >= 0; i--) {
            JsonObject t = tokens.get(i).getAsJsonObject();
            if (t.get("user_uuid").getAsString().equals(user.get("uuid").getAsString())
                    && t.get("device_id").getAsString().equals(String.valueOf(p.get("device_id")))) tokens.remove(i);
        }
        JsonObject token = new JsonObject();
        token.addProperty("user_uuid", user.get("uuid").getAsString());
        token.addProperty("device_id", String.valueOf(p.get("device_id")));
        token.addProperty("device_name", String.valueOf(p.get("device_name")));
        token.addProperty("push_token", p.get("push_token"));
        tokens.add(token);
    }

    private static MockResponse pushToken(Backend backend, Map<String, String> p) {
        JsonObject user = backend.user(p);
        if (user == null) return Backend.json(401, "{\"status\":false,\"message\":\"unauthorized\"}");
        String token = p.get("push_token");
        if (token == null || token.isEmpty()) return Backend.json(422, "{\"status\":false,\"message\":\"push_token is required\"}");
        storeToken(backend, user, p);
        return Backend.json(200, "{\"status\":true,\"message\":\"ثبت شد\"}");
    }

    /** Counts a click on a sent notification, once per user (or device for a guest). */
    private static MockResponse pushClick(Backend backend, Map<String, String> p) {
        JsonObject push = null;
        for (JsonElement e : array(backend, "home_pushes")) {
            if (String.valueOf(e.getAsJsonObject().get("id").getAsInt()).equals(p.get("push_notification_id"))) push = e.getAsJsonObject();
        }
        if (push == null) return Backend.json(404, "{\"status\":false,\"message\":\"اعلان پیدا نشد\"}");
        JsonObject user = backend.user(p);
        String who = user != null ? user.get("uuid").getAsString() : "device:" + p.get("device_id");
        JsonArray clicks = push.getAsJsonArray("clicked_by");
        if (!Backend.contains(clicks, who)) clicks.add(who);
        return Backend.json(200, "{\"status\":true,\"message\":\"\"}");
    }

    private static boolean seen(Backend backend, String user, String dialog) {
        for (JsonElement e : array(backend, "home_seen_dialogs")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("user_uuid").getAsString().equals(user) && o.get("dialog_uuid").getAsString().equals(dialog)) return true;
        }
        return false;
    }

    /** The newest popup that is on, unless this user has been shown it already. */
    private static MockResponse dialog(Backend backend, Map<String, String> p) {
        JsonObject user = backend.user(p);
        if (user == null) return Backend.json(401, "{\"message\":\"unauthorized\"}");
        JsonObject newest = null;
        for (JsonElement e : array(backend, "home_popups")) {
            JsonObject o = e.getAsJsonObject();
            if (integer(o, "status", 1) != 1) continue;
            if (newest == null || o.get("updated_at").getAsString().compareTo(newest.get("updated_at").getAsString()) > 0) newest = o;
        }
        if (newest != null && seen(backend, user.get("uuid").getAsString(), newest.get("uuid").getAsString())) newest = null;
        JsonObject body = new JsonObject();
        if (newest != null) {
            JsonObject popup = newest.deepCopy();
            popup.remove("status");
            body.add("popup", popup);
        } else {
            body.add("popup", JsonNull.INSTANCE);
        }
        return Backend.json(200, body);
    }

    /** Marks a popup (story_uuid) as shown to the user. */
    private static MockResponse seenDialog(Backend backend, Map<String, String> p) {
        JsonObject user = backend.user(p);
        if (user == null) return Backend.json(401, "{\"status\":false,\"message\":\"unauthorized\"}");
        String dialog = p.get("story_uuid");
        boolean known = false;
        for (JsonElement e : array(backend, "home_popups")) known |= e.getAsJsonObject().get("uuid").getAsString().equals(dialog);
        if (!known) return Backend.json(404, "{\"status\":false,\"message\":\"پیدا نشد\"}");
        if (!seen(backend, user.get("uuid").getAsString(), dialog)) {
            JsonObject row = new JsonObject();
            row.addProperty("user_uuid", user.get("uuid").getAsString());
            row.addProperty("dialog_uuid", dialog);
            array(backend, "home_seen_dialogs").add(row);
        }
        return Backend.json(200, "{\"status\":true,\"bookmark\":0,\"message\":\"\"}");
    }

    /** The app guide, paged by home_per_page. */
    private static MockResponse education(Backend backend, Map<String, String> p) {
        int perPage = backend.state.get("home_per_page").getAsInt();
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        JsonArray all = array(backend, "home_education");
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) items.add(all.get(i));
        JsonObject body = new JsonObject();
        body.add("data", items);
        JsonObject meta = new JsonObject();
        meta.addProperty("per_page", perPage);
        body.add("meta", meta);
        return Backend.json(200, body);
    }
}
