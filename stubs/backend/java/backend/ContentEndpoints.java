// Part of the backend stand-in (see Backend.java): the endpoints of the content screens (favourites, blog,
// stories' votes, webinars, student results, introduce a friend, push settings, contact),
// computed from the state (keys content_*, seeded from backend/content.json; the favourites from the catalogue's, the
// media's and the shop's items and bookmarks) and the request.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class ContentEndpoints {

    private static final int PER_PAGE = 10;

    private ContentEndpoints() {
    }

    static void register(Backend backend) {
        JsonObject s = backend.state;

        // ---------------------------------------------------------------- favourites
        backend.on("GET v1/type_list", (p, r) -> Backend.json(200, page(s.getAsJsonArray("content_fav_types"), 1, PER_PAGE)));
        // the catalogue's trainings and courses and the media courses' files as their lists show them, bookmarked on
        // their pages (catalogue_bookmarks)
        backend.on("POST v1/action/bookmark/list", (p, r) -> {
            JsonObject user = backend.user(p);
            if (user == null) return unauthorized();
            JsonObject tab = find(s.getAsJsonArray("content_fav_types"), "uuid", p.get("describe_uuid"));
            String kind = tab == null ? "" : tab.get("title").getAsString();
            JsonArray all = new JsonArray();
            for (JsonObject t : CatalogueEndpoints.trainings(backend)) {
                if (kind.equals("training")) all.add(CatalogueEndpoints.trainingItem(backend, t, user));
                if (kind.equals("course")) for (JsonElement c : t.getAsJsonArray("courses")) all.add(CatalogueEndpoints.courseItem(backend, c.getAsJsonObject(), t, user));
            }
            for (JsonElement c : kind.equals("file") ? s.getAsJsonArray("media_courses") : new JsonArray()) {
                for (JsonElement f : MediaEndpoints.files(backend, c.getAsJsonObject(), user, -1)) {
                    f.getAsJsonObject().add("parent_uuid", c.getAsJsonObject().get("uuid"));
                    all.add(f);
                }
            }
            JsonArray items = new JsonArray();
            for (JsonElement e : all) if (e.getAsJsonObject().get("bookmark").getAsInt() == 1) items.add(e);
            return Backend.json(200, page(items, pageOf(p), PER_PAGE));
        });
        // the shop's products bookmarked on their pages (shop_bookmarks)
        backend.on("POST v1/action/bookmark/list/shop-product", (p, r) -> {
            JsonObject user = backend.user(p);
            if (user == null) return unauthorized();
            JsonArray marks = s.getAsJsonObject("shop_bookmarks").getAsJsonArray(user.get("uuid").getAsString());
            JsonArray items = new JsonArray();
            for (JsonElement e : s.getAsJsonArray("shop_products")) {
                if (marks == null || !Backend.contains(marks, e.getAsJsonObject().get("uuid").getAsString())) continue;
                JsonObject item = new JsonObject();
                for (String key : new String[]{"uuid", "title", "image", "price", "discount_percent", "discount_price", "category_title"})
                    item.add(key, e.getAsJsonObject().get(key));
                item.addProperty("bookmark", 1);
                items.add(item);
            }
            return Backend.json(200, page(items, pageOf(p), PER_PAGE));
        });
        backend.on("POST v1/action/bookmark/list/blog", (p, r) -> {
            JsonObject user = backend.user(p);
            if (user == null) return unauthorized();
            return Backend.json(200, page(bookmarkedOf(s, user, s.getAsJsonArray("content_blogs"), "product_uuid"), pageOf(p), PER_PAGE));
        });
        // a bookmark toggles: stored if absent, removed if present. The path is shared: blog posts are kept here,
        // others go to the handler registered before, when there is one.
        Backend.Handler bookmarks = previous(backend, "POST v1/action/bookmark/store");
        backend.on("POST v1/action/bookmark/store", (p, r) -> {
            JsonObject user = backend.user(p);
            if (user == null) return unauthorized();
            boolean shop = p.get("shopProduct_uuid") != null && !p.get("shopProduct_uuid").isEmpty();
            String key = shop ? "shop_product_uuid" : "product_uuid";
            String uuid = shop ? p.get("shopProduct_uuid") : p.get("product_uuid");
            if (bookmarks != null && (shop || find(s.getAsJsonArray("content_blogs"), "uuid", uuid) == null)) return bookmarks.handle(p, r);
            if (uuid == null || uuid.isEmpty()) return Backend.json(400, "{\"status\":false,\"message\":\"محصول مشخص نیست\"}");
            JsonArray marks = s.getAsJsonArray("content_bookmarks");
            JsonObject answer = new JsonObject();
            answer.addProperty("status", true);
            if (bookmarked(s, user, key, uuid)) {
                for (int i = marks.size() - 1; i >= 0; i--) {
                    JsonObject m = marks.get(i).getAsJsonObject();
                    if (is(m, "user_uuid", user.get("uuid").getAsString()) && is(m, key, uuid)) marks.remove(i);
                }
                answer.addProperty("bookmark", 0);
                answer.addProperty("message", "از لیست علاقه مندی ها حذف شد");
            } else {
                JsonObject m = new JsonObject();
                m.addProperty("user_uuid", user.get("uuid").getAsString());
                m.addProperty(key, uuid);
                marks.add(m);
                answer.addProperty("bookmark", 1);
                answer.addProperty("message", "به لیست علاقه مندی ها اضافه شد");
            }
            return Backend.json(200, answer);
        });

        // ---------------------------------------------------------------- blog
        backend.on("POST v1/product/list/blog", (p, r) -> {
            JsonArray blogs = new JsonArray();
            for (JsonElement e : s.getAsJsonArray("content_blogs")) {
                JsonObject b = e.getAsJsonObject().deepCopy();
                b.remove("description");
                blogs.add(b);
            }
            return Backend.json(200, page(blogs, pageOf(p), s.get("content_blog_per_page").getAsInt()));
        });
        // product/single is shared: blog posts are answered here, other products by the handler before
        Backend.Handler products = previous(backend, "POST v1/product/single");
        backend.on("POST v1/product/single", (p, r) -> {
            JsonObject blog = find(s.getAsJsonArray("content_blogs"), "uuid", p.get("product_uuid"));
            if (blog == null && products != null) return products.handle(p, r);
            if (blog == null) return Backend.json(404, "{\"status\":false,\"message\":\"پیدا نشد\"}");
            JsonObject user = backend.user(p);
            if (p.get("api_token") != null && !p.get("api_token").isEmpty() && user == null) return unauthorized();
            JsonObject information = blog.deepCopy();
            information.addProperty("bookmark", user != null && bookmarked(s, user, "product_uuid", blog.get("uuid").getAsString()) ? 1 : 0);
            JsonObject config = new JsonObject();
            config.addProperty("bookmark_able", 1);
            config.addProperty("comment_able", 0);
            config.addProperty("discuss_able", 0);
            JsonObject data = new JsonObject();
            data.add("information", information);
            data.add("list", new JsonArray());
            data.add("config", config);
            JsonObject answer = new JsonObject();
            answer.addProperty("status", true);
            answer.add("data", data);
            return Backend.json(200, answer);
        });

        registerMore(backend);
    }

    private static void registerMore(Backend backend) {
        JsonObject s = backend.state;

        // ---------------------------------------------------------------- a story's rating (Dialog_Vote)
        // shared path: story ratings are kept here, product ratings go to the handler before, when there is one
        Backend.Handler productRates = previous(backend, "POST v1/action/rate/store");
        backend.on("POST v1/action/rate/store", (p, r) -> {
            JsonObject user = backend.user(p);
            if (user == null) return unauthorized();
            boolean story = p.get("story_uuid") != null && !p.get("story_uuid").isEmpty();
            if (!story && productRates != null) return productRates.handle(p, r);
            String key = story ? "story_uuid" : "shopProduct_uuid";
            String target = p.get(key);
            float value = p.get("value") == null ? 0 : Float.parseFloat(p.get("value"));
            if (target == null || target.isEmpty() || value < 1 || value > 5)
                return Backend.json(200, "{\"status\":false,\"message\":\"امتیاز نامعتبر است\"}");
            if (!s.has("content_rates")) s.add("content_rates", new JsonArray());
            JsonArray rates = s.getAsJsonArray("content_rates");
            for (int i = rates.size() - 1; i >= 0; i--) {
                JsonObject rate = rates.get(i).getAsJsonObject();
                if (is(rate, "user_uuid", user.get("uuid").getAsString()) && is(rate, key, target)) rates.remove(i);
            }
            JsonObject rate = new JsonObject();
            rate.addProperty("user_uuid", user.get("uuid").getAsString());
            rate.addProperty(key, target);
            rate.addProperty("value", value);
            rates.add(rate);
            return Backend.json(200, "{\"status\":true,\"message\":\"امتیاز شما ثبت شد\"}");
        });

        // ---------------------------------------------------------------- student results
        backend.on("POST v1/user-result/list", (p, r) -> {
            if (backend.user(p) == null) return unauthorized();
            String category = p.getOrDefault("category_uuid", "");
            String webinar = p.getOrDefault("webinar_uuid", "");
            JsonArray results = new JsonArray();
            for (JsonElement e : s.getAsJsonArray("content_user_results")) {
                JsonObject result = e.getAsJsonObject();
                if (!category.isEmpty() && !is(result, "category_uuid", category)) continue;
                if (!webinar.isEmpty() && !is(result, "webinar_uuid", webinar)) continue;
                results.add(result);
            }
            return Backend.json(200, page(results, pageOf(p), PER_PAGE));
        });

        // ---------------------------------------------------------------- push settings: the defaults, then the user's choices
        backend.on("POST v1/user-push-setting/list", (p, r) -> {
            JsonObject user = backend.user(p);
            if (user == null) return unauthorized();
            JsonArray groups = s.getAsJsonArray("content_push_groups").deepCopy();
            for (JsonElement g : groups) {
                for (JsonElement e : g.getAsJsonObject().getAsJsonArray("data")) {
                    JsonObject setting = e.getAsJsonObject();
                    JsonObject choice = pushChoice(s, user, setting.get("uuid").getAsString());
                    if (choice != null) setting.add("status", choice.get("status"));
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", true);
            answer.add("data", groups);
            return Backend.json(200, answer);
        });
        backend.on("POST v1/user-push-setting/edit", (p, r) -> {
            JsonObject user = backend.user(p);
            if (user == null) return unauthorized();
            JsonArray changes;
            try {
                changes = com.google.gson.JsonParser.parseString(p.getOrDefault("data", "")).getAsJsonArray();
            } catch (RuntimeException e) {
                return Backend.json(200, status(false, "داده نامعتبر است"));
            }
            for (JsonElement e : changes) {
                String uuid = e.getAsJsonObject().get("uuid").getAsString();
                boolean known = false;
                for (JsonElement g : s.getAsJsonArray("content_push_groups"))
                    if (find(g.getAsJsonObject().getAsJsonArray("data"), "uuid", uuid) != null) known = true;
                if (!known) return Backend.json(200, status(false, "تنظیم ناشناخته است"));
            }
            for (JsonElement e : changes) {
                String uuid = e.getAsJsonObject().get("uuid").getAsString();
                JsonObject choice = pushChoice(s, user, uuid);
                if (choice == null) {
                    choice = new JsonObject();
                    choice.addProperty("user_uuid", user.get("uuid").getAsString());
                    choice.addProperty("uuid", uuid);
                    s.getAsJsonArray("content_push_choices").add(choice);
                }
                choice.addProperty("status", e.getAsJsonObject().get("status").getAsInt());
            }
            return Backend.json(200, status(true, "تغییرات با موفقیت ثبت شد"));
        });

        // ---------------------------------------------------------------- webinars
        // category/list is shared: type 2 (webinar categories) is answered here, other types by the handler before
        Backend.Handler categories = previous(backend, "POST v1/category/list");
        backend.on("POST v1/category/list", (p, r) -> {
            if (!"2".equals(p.get("type")))
                return categories != null ? categories.handle(p, r) : Backend.json(404, "{\"message\":\"not found\"}");
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.getAsJsonArray("content_webinar_categories")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.addProperty("count_children", webinarsOf(s, row.get("uuid").getAsString()).size());
                rows.add(row);
            }
            return Backend.json(200, page(rows, pageOf(p), PER_PAGE));
        });
        backend.on("POST v1/webinar/list", (p, r) -> {
            if (p.get("api_token") != null && backend.user(p) == null) return unauthorized();
            JsonArray rows = new JsonArray();
            for (JsonElement e : webinarsOf(s, p.get("category_uuid"))) {
                JsonObject w = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                for (String key : new String[]{"uuid", "title", "image", "public", "public_text", "event_status", "event_status_text", "teachers"})
                    row.add(key, w.get(key));
                rows.add(row);
            }
            return Backend.json(200, page(rows, pageOf(p), PER_PAGE));
        });
        backend.on("POST v1/webinar/single", (p, r) -> {
            if (p.get("api_token") != null && backend.user(p) == null) return unauthorized();
            JsonObject w = find(s.getAsJsonArray("content_webinars"), "uuid", p.get("webinar_uuid"));
            if (w == null) return Backend.json(404, status(false, "وبینار پیدا نشد"));
            JsonObject data = w.deepCopy();
            data.remove("room_link");
            data.remove("category_uuid");
            int participants = 0;
            for (JsonElement e : s.getAsJsonArray("content_webinar_tickets"))
                if (is(e.getAsJsonObject(), "webinar_uuid", w.get("uuid").getAsString()) && e.getAsJsonObject().get("paid").getAsBoolean()) participants++;
            data.addProperty("participant_count", participants);
            data.addProperty("remaining_time", 0);
            data.addProperty("has_archive", false);
            JsonArray results = new JsonArray();
            for (JsonElement e : s.getAsJsonArray("content_user_results"))
                if (is(e.getAsJsonObject(), "webinar_uuid", w.get("uuid").getAsString())) results.add(e);
            data.add("user_result", results);
            JsonArray suggestions = new JsonArray();
            for (JsonElement e : webinarsOf(s, w.get("category_uuid").getAsString())) {
                if (is(e.getAsJsonObject(), "uuid", w.get("uuid").getAsString())) continue;
                JsonObject row = new JsonObject();
                for (String key : new String[]{"uuid", "title", "image", "event_status", "event_status_text", "teachers"}) row.add(key, e.getAsJsonObject().get(key));
                suggestions.add(row);
            }
            data.add("suggestion_webinar", suggestions);
            JsonObject answer = new JsonObject();
            answer.addProperty("status", true);
            answer.add("data", data);
            return Backend.json(200, answer);
        });
        // the join link is given only to a user holding a paid ticket of a webinar that is running
        backend.on("POST v1/webinar/get-login-url", (p, r) -> {
            JsonObject user = backend.user(p);
            if (user == null) return unauthorized();
            JsonObject w = find(s.getAsJsonArray("content_webinars"), "uuid", p.get("webinar_uuid"));
            if (w == null) return Backend.json(404, status(false, "وبینار پیدا نشد"));
            boolean paid = false;
            for (JsonElement e : s.getAsJsonArray("content_webinar_tickets")) {
                JsonObject t = e.getAsJsonObject();
                if (is(t, "user_uuid", user.get("uuid").getAsString()) && is(t, "webinar_uuid", w.get("uuid").getAsString()) && t.get("paid").getAsBoolean()) paid = true;
            }
            JsonObject answer;
            if (!paid) answer = status(false, "برای ورود ابتدا بلیت وبینار را تهیه کنید");
            else if (w.get("event_status").getAsInt() != 2) answer = status(false, "وبینار هنوز شروع نشده است");
            else {
                answer = status(true, "");
                answer.addProperty("link", w.get("room_link").getAsString() + "?user=" + user.get("uuid").getAsString());
            }
            answer.addProperty("event_place", w.get("event_place").getAsInt());
            return Backend.json(200, answer);
        });

        // ---------------------------------------------------------------- contact us
        backend.on("GET v1/about-us", (p, r) -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("status", true);
            answer.add("about_us", s.getAsJsonObject("content_about_us").deepCopy());
            return Backend.json(200, answer);
        });

        // ---------------------------------------------------------------- introduce a friend to a training
        backend.on("POST v1/product/introduce/list", (p, r) -> {
            JsonObject user = backend.user(p);
            if (user == null) return unauthorized();
            JsonArray mine = introduced(s, user, p.get("product_uuid"));
            JsonArray data = new JsonArray();
            for (JsonElement e : mine) {
                JsonObject row = new JsonObject();
                row.add("name", e.getAsJsonObject().get("name"));
                row.add("mobile", e.getAsJsonObject().get("mobile"));
                data.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", true);
            answer.addProperty("access", mine.size() < s.get("content_introduce_limit").getAsInt());
            answer.add("data", data);
            return Backend.json(200, answer);
        });
        backend.on("POST v1/product/introduce/check", (p, r) -> {
            JsonObject user = backend.user(p);
            if (user == null) return unauthorized();
            String refusal = refusal(s, user, p.get("mobile"));
            return Backend.json(200, status(refusal == null, refusal == null ? "شماره قابل معرفی است" : refusal));
        });
        backend.on("POST v1/product/introduce/add", (p, r) -> {
            JsonObject user = backend.user(p);
            if (user == null) return unauthorized();
            String refusal = refusal(s, user, p.get("mobile"));
            if (refusal == null && introduced(s, user, p.get("product_uuid")).size() >= s.get("content_introduce_limit").getAsInt())
                refusal = "تعداد کاربران دسترسی داده بیش از حد مجاز است.";
            if (refusal != null) return Backend.json(200, status(false, refusal));
            JsonObject row = new JsonObject();
            row.addProperty("user_uuid", user.get("uuid").getAsString());
            row.addProperty("product_uuid", p.get("product_uuid"));
            row.addProperty("country_code", p.getOrDefault("country_code", "98"));
            row.addProperty("mobile", p.get("mobile"));
            JsonObject known = find(s.getAsJsonArray("users"), "phone", p.get("mobile"));
            row.addProperty("name", known == null ? "" : known.get("name").getAsString() + " " + known.get("family").getAsString());
            s.getAsJsonArray("content_introduced").add(row);
            return Backend.json(200, status(true, "شماره با موفقیت اضافه شد"));
        });
    }

    // ------------------------------------------------------------------ helpers

    private static JsonArray introduced(JsonObject s, JsonObject user, String product) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("content_introduced")) {
            JsonObject row = e.getAsJsonObject();
            if (is(row, "user_uuid", user.get("uuid").getAsString()) && is(row, "product_uuid", product)) rows.add(row);
        }
        return rows;
    }

    private static JsonArray webinarsOf(JsonObject s, String category) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("content_webinars"))
            if (category == null || is(e.getAsJsonObject(), "category_uuid", category)) rows.add(e);
        return rows;
    }

    /** The handler another area registered for a path shared with this one (the stand-in keeps one per path). */
    private static Backend.Handler previous(Backend backend, String methodAndPath) {
        return backend.handler(methodAndPath);
    }

    private static JsonObject pushChoice(JsonObject s, JsonObject user, String uuid) {
        for (JsonElement e : s.getAsJsonArray("content_push_choices")) {
            JsonObject choice = e.getAsJsonObject();
            if (is(choice, "user_uuid", user.get("uuid").getAsString()) && is(choice, "uuid", uuid)) return choice;
        }
        return null;
    }

    /** Why a phone number cannot be introduced by this user, or null. */
    private static String refusal(JsonObject s, JsonObject user, String mobile) {
        if (mobile == null || !mobile.matches("9\\d{9}")) return "شماره موبایل معتبر نیست";
        if (is(user, "phone", mobile)) return "شماره خودتان قابل معرفی نیست";
        for (JsonElement e : s.getAsJsonArray("content_introduced")) {
            JsonObject row = e.getAsJsonObject();
            if (is(row, "user_uuid", user.get("uuid").getAsString()) && is(row, "mobile", mobile)) return "این شماره قبلا معرفی شده است";
        }
        return null;
    }

    static JsonObject status(boolean ok, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", ok);
        o.addProperty("message", message);
        return o;
    }

    static MockResponse unauthorized() {
        return Backend.json(401, "{\"status\":false,\"message\":\"Unauthenticated.\"}");
    }

    static int pageOf(Map<String, String> p) {
        try {
            return Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** {data: the items of the page, meta: {per_page, current_page, total}} */
    static JsonObject page(JsonArray items, int page, int perPage) {
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(items.size(), page * perPage); i++) data.add(items.get(i));
        JsonObject meta = new JsonObject();
        meta.addProperty("per_page", perPage);
        meta.addProperty("current_page", page);
        meta.addProperty("total", items.size());
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.add("data", data);
        answer.add("meta", meta);
        return answer;
    }

    static JsonObject find(JsonArray array, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (is(o, key, value)) return o;
        }
        return null;
    }

    static boolean is(JsonObject o, String key, String value) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value);
    }

    private static boolean bookmarked(JsonObject s, JsonObject user, String key, String uuid) {
        for (JsonElement e : s.getAsJsonArray("content_bookmarks")) {
            JsonObject m = e.getAsJsonObject();
            if (is(m, "user_uuid", user.get("uuid").getAsString()) && is(m, key, uuid)) return true;
        }
        return false;
    }

    private static JsonArray bookmarkedOf(JsonObject s, JsonObject user, JsonArray items, String key) {
        JsonArray answer = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (bookmarked(s, user, key, item.get("uuid").getAsString())) {
                JsonObject copy = item.deepCopy();
                copy.addProperty("bookmark", 1);
                answer.add(copy);
            }
        }
        return answer;
    }
}
