// Part of the backend stand-in (see Backend.java): the endpoints of the catalogue screens, computed from the state.
// Data (backend/catalogue.json): catalogue_categories (kind "type": 0 shop, 1 forum, 2 training, 3 channel, 4 results;
// parent_uuid), catalogue_trainings (with their courses and a course's files; introduce_status 1 and introduce_count
// where friends may be given the training), catalogue_teachers,
// catalogue_purchases (user_uuid + product_uuid: what a user owns; a payment adds a row), catalogue_progress,
// catalogue_bookmarks.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.mockwebserver.MockResponse;

final class CatalogueEndpoints {

    /** Items a page. */
    static final int PER_PAGE = 10;

    private CatalogueEndpoints() {
    }

    static void register(Backend backend) {
        backend.on("POST v1/product/list/category", (p, r) -> trainingCategories(backend, p));
        backend.on("POST v1/category/list", (p, r) -> categoryList(backend, p));
        backend.on("POST v1/product/list/training", (p, r) -> trainingsOfCategory(backend, p));
        backend.on("POST v1/product/user-product", (p, r) -> userProducts(backend, p));
        backend.on("POST v1/product/single", (p, r) -> productSingle(backend, p));
        backend.on("POST v1/action/bookmark/store", (p, r) -> bookmark(backend, p));
        backend.on("POST v1/teacher/list", (p, r) -> teacherList(backend, p));
        backend.on("POST v1/teacher/single", (p, r) -> teacherSingle(backend, p));
    }

    // ------------------------------------------------------------------ categories

    /** The training categories (type 2) of the top level. */
    private static MockResponse trainingCategories(Backend b, Map<String, String> p) {
        return Backend.json(200, paged(categories(b, 2, null), page(p)));
    }

    /**
     * The categories of a kind (type) under category_uuid (the top level when it is absent or empty), from every
     * area's categories.
     */
    static MockResponse categoryList(Backend b, Map<String, String> p) {
        int type = intParam(p, "type", -1);
        String parent = p.get("category_uuid");
        return Backend.json(200, paged(categories(b, type, parent == null || parent.isEmpty() ? null : parent), page(p)));
    }

    /** Where the areas keep their categories (uuid, title, image, description, type, parent_uuid). */
    static final String[] CATEGORY_KEYS = {"catalogue_categories", "shop_categories", "community_categories"};

    private static List<JsonElement> categories(Backend b, int type, String parent) {
        List<JsonElement> out = new ArrayList<>();
        List<JsonElement> all = new ArrayList<>();
        for (String key : CATEGORY_KEYS) if (b.state.has(key)) for (JsonElement e : b.state.getAsJsonArray(key)) all.add(e);
        for (JsonElement e : all) {
            JsonObject c = e.getAsJsonObject();
            String above = str(c, "parent_uuid");
            if (above != null && above.isEmpty()) above = null;
            if (c.get("type").getAsInt() != type || !Objects.equals(above, parent)) continue;
            JsonObject item = category(b, c);
            JsonArray subs = new JsonArray();
            for (JsonElement s : categories(b, type, str(c, "uuid"))) subs.add(s);
            item.add("subsCategory", subs);
            item.addProperty("exists_sub", subs.size() > 0 ? 1 : 0);
            item.addProperty("count_children", subs.size());
            out.add(item);
        }
        return out;
    }

    private static JsonObject category(Backend b, JsonObject c) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"uuid", "title", "image", "description"}) item.add(key, c.get(key));
        // the item's kind as the category drawer reads it: 1 a training, 2 a course, else a category
        item.addProperty("type", 0);
        item.addProperty("status", 1);
        return item;
    }

    // ------------------------------------------------------------------ trainings

    /** The trainings of the category product_uuid, priced for the caller. */
    private static MockResponse trainingsOfCategory(Backend b, Map<String, String> p) {
        JsonObject user = b.user(p);
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject t : trainings(b)) {
            if (t.get("category_uuid").getAsString().equals(p.get("product_uuid"))) list.add(trainingItem(b, t, user));
        }
        return Backend.json(200, paged(list, page(p)));
    }

    /** What the caller owns; a request without a valid session is refused with 401. */
    private static MockResponse userProducts(Backend b, Map<String, String> p) {
        JsonObject user = b.user(p);
        if (user == null) return Backend.json(401, "{\"message\":\"unauthenticated\"}");
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject t : trainings(b)) {
            if (owns(b, user, str(t, "uuid"))) list.add(trainingItem(b, t, user));
        }
        return Backend.json(200, paged(list, page(p)));
    }

    /**
     * One product: a training (its courses in list), a course (its files in list) or a training category (its
     * trainings in list), with information priced and marked for the caller.
     */
    private static MockResponse productSingle(Backend b, Map<String, String> p) {
        String uuid = p.get("product_uuid");
        JsonObject user = b.user(p);
        if (p.containsKey("api_token") && !p.get("api_token").isEmpty() && user == null) {
            return Backend.json(401, "{\"message\":\"unauthenticated\"}");
        }
        int page = page(p);
        JsonObject data = new JsonObject();
        JsonObject config = new JsonObject();
        config.addProperty("bookmark_able", 1);
        config.addProperty("comment_able", 1);
        config.addProperty("discuss_able", 1);
        data.add("config", config);
        List<JsonElement> list = new ArrayList<>();
        JsonObject information;
        JsonObject found = null;
        JsonObject parent = null;
        for (JsonObject t : trainings(b)) {
            if (str(t, "uuid").equals(uuid)) found = t;
            for (JsonElement c : t.getAsJsonArray("courses")) {
                if (str(c.getAsJsonObject(), "uuid").equals(uuid)) {
                    found = c.getAsJsonObject();
                    parent = t;
                }
            }
        }
        if (found != null && parent == null) {
            // learning_status: 0 the courses not finished, 1 the finished ones (100%), 2 or absent all
            int learning = intParam(p, "learning_status", 2);
            for (JsonElement c : found.getAsJsonArray("courses")) {
                int percent = progress(b, user, str(c.getAsJsonObject(), "uuid"));
                if (learning == 2 || (learning == 1) == (percent == 100)) list.add(courseItem(b, c.getAsJsonObject(), found, user));
            }
            information = information(b, found, null, user);
        } else if (found != null) {
            if (found.has("files")) for (JsonElement f : found.getAsJsonArray("files")) list.add(f);
            information = information(b, found, parent, user);
            data.add("parent", trainingItem(b, parent, user));
        } else {
            JsonObject category = null;
            for (JsonElement e : b.state.getAsJsonArray("catalogue_categories")) {
                if (str(e.getAsJsonObject(), "uuid").equals(uuid)) category = e.getAsJsonObject();
            }
            if (category == null) return Backend.json(404, "{\"message\":\"not found\"}");
            for (JsonObject t : trainings(b)) {
                if (str(t, "category_uuid").equals(uuid)) list.add(trainingItem(b, t, user));
            }
            information = new JsonObject();
            information.addProperty("uuid", uuid);
            information.add("title", category.get("title"));
            information.add("description", category.get("description"));
            information.add("image", category.get("image"));
            information.addProperty("price", "-1");
        }
        JsonObject paged = paged(list, page);
        data.add("list", paged.get("data"));
        data.add("meta", paged.get("meta"));
        data.add("information", information);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("max_size", 0);
        return Backend.json(200, answer);
    }

    private static JsonObject information(Backend b, JsonObject product, JsonObject training, JsonObject user) {
        JsonObject info = new JsonObject();
        String uuid = str(product, "uuid");
        for (String key : new String[]{"uuid", "title", "image", "description", "ex_price"}) info.add(key, product.get(key));
        info.addProperty("price", price(b, product, training, user));
        info.add("slider", product.has("slider") ? product.get("slider") : new JsonArray());
        info.add("tags", product.has("tags") ? product.get("tags") : new JsonArray());
        info.addProperty("continuous", 0);
        info.addProperty("access_type", 0);
        info.addProperty("bookmark", bookmarked(b, user, uuid) ? 1 : 0);
        info.addProperty("introduce_count", product.has("introduce_count") ? product.get("introduce_count").getAsInt() : 0);
        info.addProperty("introduce_status", product.has("introduce_status") ? product.get("introduce_status").getAsInt() : 0);
        info.addProperty("remember_status", 1);
        info.addProperty("userAccessCount", product.has("user_access_count") ? product.get("user_access_count").getAsInt() : 0);
        info.addProperty("progress_percent", progress(b, user, uuid));
        info.addProperty("subscription_required", false);
        return info;
    }

    static JsonObject trainingItem(Backend b, JsonObject t, JsonObject user) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"uuid", "title", "image", "description", "ex_price", "tags"}) item.add(key, t.get(key));
        item.addProperty("price", price(b, t, null, user));
        item.addProperty("type", 1);
        item.add("parent_uuid", t.get("category_uuid"));
        item.addProperty("parent_title", categoryTitle(b, str(t, "category_uuid")));
        item.addProperty("category_title", categoryTitle(b, str(t, "category_uuid")));
        item.addProperty("count_children", t.getAsJsonArray("courses").size());
        item.addProperty("progress_percent", progress(b, user, str(t, "uuid")));
        item.addProperty("bookmark", bookmarked(b, user, str(t, "uuid")) ? 1 : 0);
        return item;
    }

    static JsonObject courseItem(Backend b, JsonObject c, JsonObject training, JsonObject user) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"uuid", "title", "image", "description", "ex_price"}) item.add(key, c.get(key));
        item.addProperty("price", price(b, c, training, user));
        item.addProperty("type", 2);
        item.add("parent_uuid", training.get("uuid"));
        item.add("parent_title", training.get("title"));
        item.addProperty("count_children", c.has("files") ? c.getAsJsonArray("files").size() : 0);
        item.addProperty("next_level", 0);
        item.addProperty("progress_percent", progress(b, user, str(c, "uuid")));
        item.addProperty("bookmark", bookmarked(b, user, str(c, "uuid")) ? 1 : 0);
        return item;
    }

    /** "-2" when the caller owns the product (or its training), "0" when free, else the amount. */
    private static String price(Backend b, JsonObject product, JsonObject training, JsonObject user) {
        if (owns(b, user, str(product, "uuid")) || (training != null && owns(b, user, str(training, "uuid")))) return "-2";
        return str(product, "price");
    }

    static boolean owns(Backend b, JsonObject user, String productUuid) {
        if (user == null) return false;
        for (JsonElement e : b.state.getAsJsonArray("catalogue_purchases")) {
            JsonObject row = e.getAsJsonObject();
            if (str(row, "user_uuid").equals(str(user, "uuid")) && str(row, "product_uuid").equals(productUuid)) return true;
        }
        return false;
    }

    /** The caller's progress in percent, or -1 (not shown) without a session or for a product not owned. */
    private static int progress(Backend b, JsonObject user, String productUuid) {
        if (user == null) return -1;
        for (JsonElement e : b.state.getAsJsonArray("catalogue_progress")) {
            JsonObject row = e.getAsJsonObject();
            if (str(row, "user_uuid").equals(str(user, "uuid")) && str(row, "product_uuid").equals(productUuid)) {
                return row.get("percent").getAsInt();
            }
        }
        return -1;
    }

    // ------------------------------------------------------------------ bookmarks

    /** Toggles the caller's bookmark on product_uuid (or shopProduct_uuid) and answers the new state. */
    static MockResponse bookmark(Backend b, Map<String, String> p) {
        JsonObject user = b.user(p);
        if (user == null) return Backend.json(401, "{\"status\":false,\"message\":\"unauthenticated\"}");
        String uuid = p.get("product_uuid") != null ? p.get("product_uuid") : p.get("shopProduct_uuid");
        if (uuid == null) return Backend.json(422, "{\"status\":false,\"message\":\"product_uuid is required\"}");
        JsonArray bookmarks = b.state.getAsJsonArray("catalogue_bookmarks");
        boolean now = !bookmarked(b, user, uuid);
        if (now) {
            JsonObject row = new JsonObject();
            row.add("user_uuid", user.get("uuid"));
            row.addProperty("product_uuid", uuid);
            row.addProperty("shop", p.get("product_uuid") == null);
            bookmarks.add(row);
        } else {
            for (int i = bookmarks.size() - 1; i >= 0; i--) {
                JsonObject row = bookmarks.get(i).getAsJsonObject();
                if (str(row, "user_uuid").equals(str(user, "uuid")) && str(row, "product_uuid").equals(uuid)) bookmarks.remove(i);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("bookmark", now ? 1 : 0);
        answer.addProperty("message", now ? "به لیست علاقه مندی ها اضافه شد" : "از لیست علاقه مندی ها حذف شد");
        return Backend.json(200, answer);
    }

    static boolean bookmarked(Backend b, JsonObject user, String productUuid) {
        if (user == null) return false;
        for (JsonElement e : b.state.getAsJsonArray("catalogue_bookmarks")) {
            JsonObject row = e.getAsJsonObject();
            if (str(row, "user_uuid").equals(str(user, "uuid")) && str(row, "product_uuid").equals(productUuid)) return true;
        }
        return false;
    }

    // ------------------------------------------------------------------ teachers

    private static MockResponse teacherList(Backend b, Map<String, String> p) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : b.state.getAsJsonArray("catalogue_teachers")) list.add(teacher(b, e.getAsJsonObject()));
        return Backend.json(200, paged(list, page(p)));
    }

    /** The teacher user_uuid: details, social links and a page of their trainings. */
    private static MockResponse teacherSingle(Backend b, Map<String, String> p) {
        for (JsonElement e : b.state.getAsJsonArray("catalogue_teachers")) {
            JsonObject t = e.getAsJsonObject();
            if (!str(t, "uuid").equals(p.get("user_uuid"))) continue;
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject training : trainings(b)) {
                if (str(training, "teacher_uuid").equals(str(t, "uuid"))) list.add(trainingItem(b, training, null));
            }
            JsonObject answer = paged(list, page(p));
            answer.add("detail", teacher(b, t));
            answer.add("social_media", t.get("social_media"));
            return Backend.json(200, answer);
        }
        return Backend.json(404, "{\"message\":\"not found\"}");
    }

    private static JsonObject teacher(Backend b, JsonObject t) {
        JsonObject item = new JsonObject();
        item.add("uuid", t.get("uuid"));
        item.add("full_name", t.get("full_name"));
        item.add("full_name2", t.get("full_name"));
        for (String key : new String[]{"image", "description", "resume"}) item.add(key, t.get(key));
        int count = 0;
        for (JsonObject training : trainings(b)) if (str(training, "teacher_uuid").equals(str(t, "uuid"))) count++;
        item.addProperty("product_count", count);
        return item;
    }

    // ------------------------------------------------------------------ helpers

    static List<JsonObject> trainings(Backend b) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.state.getAsJsonArray("catalogue_trainings")) out.add(e.getAsJsonObject());
        return out;
    }

    private static String categoryTitle(Backend b, String uuid) {
        for (JsonElement e : b.state.getAsJsonArray("catalogue_categories")) {
            if (str(e.getAsJsonObject(), "uuid").equals(uuid)) return str(e.getAsJsonObject(), "title");
        }
        return "";
    }

    /** {"data": [the page's items], "meta": {"per_page": 10}}; pages count from 1 (0 is taken as 1). */
    static JsonObject paged(List<JsonElement> all, int page) {
        JsonArray data = new JsonArray();
        int from = (Math.max(page, 1) - 1) * PER_PAGE;
        for (int i = from; i < Math.min(all.size(), from + PER_PAGE); i++) data.add(all.get(i));
        JsonObject meta = new JsonObject();
        meta.addProperty("per_page", PER_PAGE);
        meta.addProperty("total", all.size());
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.add("meta", meta);
        return answer;
    }

    private static int page(Map<String, String> p) {
        return intParam(p, "page", 1);
    }

    private static int intParam(Map<String, String> p, String name, int otherwise) {
        try {
            return Integer.parseInt(p.get(name));
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e instanceof JsonNull ? null : e.getAsString();
    }
}
