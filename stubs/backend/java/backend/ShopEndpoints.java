// Part of the backend stand-in (see Backend.java): the endpoints of the shop screens, computed from the state
// (backend/shop.json: shop_categories, shop_products, and each user's basket, bookmarks, stock alerts and rates).
package backend;

import static backend.Backend.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class ShopEndpoints {

    private static final String UNAUTHORIZED = "{\"status\":false,\"message\":\"unauthorized\"}";

    private final Backend backend;

    private ShopEndpoints(Backend backend) {
        this.backend = backend;
    }

    static void register(Backend backend) {
        ShopEndpoints shop = new ShopEndpoints(backend);
        backend.on("POST v1/shopProduct/list", shop::productList);
        backend.on("POST v1/category/list", shop::categoryList);
        backend.on("POST v1/shopProduct/single", shop::productSingle);
        backend.on("POST v1/basket/add", shop::basketAdd);
        backend.on("POST v1/action/bookmark/store", shop::bookmark);
        backend.on("POST v1/shopProduct/alert", shop::alert);
        backend.on("POST v1/action/rate/store", shop::rate);
        backend.on("POST v1/messageTitle/list", shop::reviewList);
        backend.on("POST v1/messageTitle/set", shop::reviewSet);
    }

    // ------------------------------------------------------------------ J15

    /** A page of the products, filtered by category_uuid and by search (in title or description). */
    private MockResponse productList(Map<String, String> p, RecordedRequest r) {
        String category = p.get("category_uuid");
        String search = p.get("search");
        JsonArray found = new JsonArray();
        for (JsonElement e : array("shop_products")) {
            JsonObject product = e.getAsJsonObject();
            if (category != null && !category.isEmpty() && !category.equals(str(product, "category_uuid"))) continue;
            if (search != null && !search.isEmpty() && !str(product, "title").contains(search)
                    && !str(product, "description").contains(search)) continue;
            found.add(listItem(product, p));
        }
        return json(200, page(found, intParam(p, "page", 1)));
    }

    /** The categories of the shop (type 0) under category_uuid (the top level when empty). */
    private MockResponse categoryList(Map<String, String> p, RecordedRequest r) {
        String parent = p.get("category_uuid") == null ? "" : p.get("category_uuid");
        JsonArray found = new JsonArray();
        if (intParam(p, "type", 0) == 0) {
            for (JsonElement e : array("shop_categories")) {
                if (parent.equals(str(e.getAsJsonObject(), "parent_uuid"))) found.add(e.deepCopy());
            }
        }
        return json(200, page(found, intParam(p, "page", 1)));
    }

    // ------------------------------------------------------------------ J16

    /** One product with the user's bookmark and stock alert, and the other products of its category. */
    private MockResponse productSingle(Map<String, String> p, RecordedRequest r) {
        JsonObject product = product(p.get("shopProduct_uuid"));
        if (product == null) return json(404, "{\"status\":false,\"message\":\"محصول پیدا نشد\"}");
        JsonObject data = listItem(product, p);
        data.add("attributes", product.get("attributes").deepCopy());
        data.add("tags", product.get("tags").deepCopy());
        JsonArray slider = new JsonArray();
        JsonObject slide = new JsonObject();
        slide.addProperty("uuid", str(product, "uuid") + "-s1");
        slide.addProperty("cover", str(product, "image"));
        JsonObject file = new JsonObject();
        file.addProperty("path", str(product, "image"));
        file.addProperty("type", 0);
        slide.add("file", file);
        slider.add(slide);
        data.add("slider", slider);
        JsonArray suggested = new JsonArray();
        for (JsonElement e : array("shop_products")) {
            JsonObject other = e.getAsJsonObject();
            if (other != product && str(other, "category_uuid").equals(str(product, "category_uuid"))) suggested.add(listItem(other, p));
        }
        data.add("suggested_list", suggested);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return json(200, answer);
    }

    /** Puts a line (product + picked attribute values) into the user's server basket, or adds one to its count. */
    private MockResponse basketAdd(Map<String, String> p, RecordedRequest r) {
        JsonObject user = backend.user(p);
        if (user == null) return json(401, UNAUTHORIZED);
        JsonObject product = product(p.get("shopProduct_uuid"));
        if (product == null) return json(404, "{\"status\":false,\"message\":\"محصول پیدا نشد\"}");
        if (product.get("count").getAsInt() == 0) return status(201, false, "این محصول موجود نیست", null);
        String attributes = p.get("attribute_uuid") == null ? "" : p.get("attribute_uuid");
        JsonArray basket = perUser("shop_baskets", user);
        for (JsonElement e : basket) {
            JsonObject line = e.getAsJsonObject();
            if (str(line, "shopProduct_uuid").equals(str(product, "uuid")) && str(line, "attribute_uuid").equals(attributes)) {
                line.addProperty("count", line.get("count").getAsInt() + 1);
                return status(201, true, "به سبد خرید اضافه شد", str(line, "uuid"));
            }
        }
        JsonObject line = new JsonObject();
        line.addProperty("uuid", "bl-" + UUID.randomUUID().toString().substring(0, 8));
        line.addProperty("shopProduct_uuid", str(product, "uuid"));
        line.addProperty("attribute_uuid", attributes);
        line.addProperty("color_uuid", p.get("color_uuid") == null ? "" : p.get("color_uuid"));
        line.addProperty("count", 1);
        basket.add(line);
        return status(201, true, "به سبد خرید اضافه شد", str(line, "uuid"));
    }

    /** Sets (value 1) or clears (value 0) the user's bookmark of a shop product. */
    private MockResponse bookmark(Map<String, String> p, RecordedRequest r) {
        JsonObject user = backend.user(p);
        if (user == null) return json(401, UNAUTHORIZED);
        String uuid = p.get("shopProduct_uuid") != null && !p.get("shopProduct_uuid").isEmpty() ? p.get("shopProduct_uuid") : p.get("product_uuid");
        JsonArray marks = perUser("shop_bookmarks", user);
        remove(marks, uuid);
        int value = intParam(p, "value", 0);
        if (value == 1) marks.add(uuid);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("bookmark", value);
        answer.addProperty("message", value == 1 ? "به علاقه‌مندی‌ها اضافه شد" : "از علاقه‌مندی‌ها حذف شد");
        return json(200, answer);
    }

    /** Toggles the user's "tell me when it is in stock" for a product that is out of stock. */
    private MockResponse alert(Map<String, String> p, RecordedRequest r) {
        JsonObject user = backend.user(p);
        if (user == null) return json(401, UNAUTHORIZED);
        JsonObject product = product(p.get("shopProduct_uuid"));
        if (product == null) return json(404, "{\"status\":false,\"message\":\"محصول پیدا نشد\"}");
        JsonArray alerts = perUser("shop_alerts", user);
        if (remove(alerts, str(product, "uuid"))) return status(201, true, "اطلاع‌رسانی لغو شد", null);
        alerts.add(str(product, "uuid"));
        return status(201, true, "موجود شد خبرتان می‌کنیم", null);
    }

    /** Stores the user's rate (1 to 5) of a shop product and answers the product's mean rate. */
    private MockResponse rate(Map<String, String> p, RecordedRequest r) {
        JsonObject user = backend.user(p);
        if (user == null) return json(401, UNAUTHORIZED);
        JsonObject product = product(p.get("shopProduct_uuid"));
        if (product == null) return json(404, "{\"status\":false,\"message\":\"محصول پیدا نشد\"}");
        float value = Float.parseFloat(p.getOrDefault("value", "0"));
        if (value < 1 || value > 5) return status(400, false, "امتیاز باید بین ۱ تا ۵ باشد", null);
        JsonObject rates = backend.state.getAsJsonObject("shop_rates");
        if (!rates.has(str(product, "uuid"))) rates.add(str(product, "uuid"), new JsonObject());
        rates.getAsJsonObject(str(product, "uuid")).addProperty(str(user, "uuid"), value);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("message", "امتیاز شما ثبت شد");
        answer.addProperty("rate", meanRate(str(product, "uuid")));
        return json(201, answer);
    }

    // ------------------------------------------------------------------ J17

    /** The reviews of the shop product shopProduct_uuid, newest first, a page at a time. */
    private MockResponse reviewList(Map<String, String> p, RecordedRequest r) {
        String productUuid = p.get("shopProduct_uuid");
        if (product(productUuid) == null) return json(404, "{\"status\":false,\"message\":\"محصول پیدا نشد\"}");
        JsonArray found = new JsonArray();
        JsonArray reviews = array("shop_reviews");
        for (int i = reviews.size() - 1; i >= 0; i--) {
            JsonObject review = reviews.get(i).getAsJsonObject();
            if (!str(review, "shopProduct_uuid").equals(productUuid)) continue;
            JsonObject item = new JsonObject();
            for (String key : new String[]{"uuid", "title", "description", "created_at", "likes_count"}) item.add(key, review.get(key));
            item.addProperty("vote_status", 0);
            JsonObject author = new JsonObject();
            author.addProperty("firstName", str(review, "firstName"));
            author.addProperty("lastName", str(review, "lastName"));
            author.addProperty("image", "");
            item.add("user", author);
            JsonObject file = new JsonObject();
            file.addProperty("type", 0);
            file.addProperty("path", "");
            item.add("file", file);
            found.add(item);
        }
        return json(200, page(found, intParam(p, "page", 1)));
    }

    /** A review (type 1) of the shop product shopProduct_uuid by the asking user. */
    private MockResponse reviewSet(Map<String, String> p, RecordedRequest r) {
        JsonObject user = backend.user(p);
        if (user == null) return json(401, UNAUTHORIZED);
        JsonObject product = product(p.get("shopProduct_uuid"));
        if (product == null) return json(404, "{\"status\":false,\"message\":\"محصول پیدا نشد\"}");
        String text = p.getOrDefault("description", "").trim();
        if (text.isEmpty()) return status(422, false, "متن نظر خالی است", null);
        JsonObject review = new JsonObject();
        review.addProperty("uuid", "rv-" + UUID.randomUUID().toString().substring(0, 8));
        review.addProperty("shopProduct_uuid", str(product, "uuid"));
        review.addProperty("title", p.getOrDefault("title", ""));
        review.addProperty("description", text);
        review.addProperty("created_at", "1405/09/23");
        review.addProperty("likes_count", 0);
        review.addProperty("firstName", str(user, "name"));
        review.addProperty("lastName", str(user, "family"));
        array("shop_reviews").add(review);
        return status(201, true, "نظر شما ثبت شد", str(review, "uuid"));
    }

    // ------------------------------------------------------------------ helpers

    /** A product as the lists show it, with the asking user's bookmark and alert. */
    private JsonObject listItem(JsonObject product, Map<String, String> p) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"uuid", "title", "category_title", "image", "description", "price", "discount_price",
                "discount_percent", "count"}) {
            item.add(key, product.get(key).deepCopy());
        }
        item.addProperty("type", 3);
        item.addProperty("rate", Math.round(meanRate(str(product, "uuid"))));
        JsonObject user = backend.user(p);
        item.addProperty("bookmark", user != null && Backend.contains(perUser("shop_bookmarks", user), str(product, "uuid")) ? 1 : 0);
        item.addProperty("alert", user != null && Backend.contains(perUser("shop_alerts", user), str(product, "uuid")));
        return item;
    }

    private float meanRate(String productUuid) {
        JsonObject rates = backend.state.getAsJsonObject("shop_rates");
        if (!rates.has(productUuid) || rates.getAsJsonObject(productUuid).size() == 0) return 0;
        float sum = 0;
        for (Map.Entry<String, JsonElement> e : rates.getAsJsonObject(productUuid).entrySet()) sum += e.getValue().getAsFloat();
        return sum / rates.getAsJsonObject(productUuid).size();
    }

    JsonObject product(String uuid) {
        for (JsonElement e : array("shop_products")) {
            if (str(e.getAsJsonObject(), "uuid").equals(uuid)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Page `page` of the items, with the meta the app pages by. */
    private JsonObject page(JsonArray items, int page) {
        int perPage = backend.state.get("shop_per_page").getAsInt();
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * perPage; i >= 0 && i < items.size() && i < page * perPage; i++) data.add(items.get(i));
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", page);
        meta.addProperty("per_page", perPage);
        meta.addProperty("total", items.size());
        meta.addProperty("last_page", Math.max(1, (items.size() + perPage - 1) / perPage));
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.add("meta", meta);
        return answer;
    }

    private JsonArray array(String key) {
        return backend.state.getAsJsonArray(key);
    }

    /** The user's list under state[key][user uuid], made when missing. */
    JsonArray perUser(String key, JsonObject user) {
        JsonObject all = backend.state.getAsJsonObject(key);
        String uuid = str(user, "uuid");
        if (!all.has(uuid)) all.add(uuid, new JsonArray());
        return all.getAsJsonArray(uuid);
    }

    private static boolean remove(JsonArray array, String value) {
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i).getAsString().equals(value)) {
                array.remove(i);
                return true;
            }
        }
        return false;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static int intParam(Map<String, String> p, String key, int fallback) {
        try {
            return Integer.parseInt(p.get(key));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static MockResponse status(int code, boolean status, String message, String uuid) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        if (uuid != null) answer.addProperty("uuid", uuid);
        return json(code, answer);
    }
}
