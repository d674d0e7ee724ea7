// Part of the backend stand-in (see Backend.java): the endpoints of the shop screens, computed from the state
// (backend/shop.json: shop_products (their categories are catalogue_categories of type 0), and each user's basket, bookmarks, stock alerts and rates).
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

    /** Order states as the order list shows them: -2 not paid, 0 paid and being checked (then -1, 1, 2). */
    static final int UNPAID = -2;
    static final int PAID = 0;
    private static final String UNAUTHORIZED = "{\"status\":false,\"message\":\"unauthorized\"}";

    private final Backend backend;

    private ShopEndpoints(Backend backend) {
        this.backend = backend;
    }

    static void register(Backend backend) {
        ShopEndpoints shop = new ShopEndpoints(backend);
        backend.on("POST v1/shopProduct/list", shop::productList);
        backend.on("POST v1/shopProduct/single", shop::productSingle);
        backend.on("POST v1/basket/add", shop::basketAdd);
        backend.on("POST v1/action/bookmark/store", shop::bookmark);
        backend.on("POST v1/shopProduct/alert", shop::alert);
        backend.on("POST v1/action/rate/store", shop::rate);
        backend.on("POST v1/messageTitle/list", shop::reviewList);
        backend.on("POST v1/messageTitle/set", shop::reviewSet);
        backend.on("POST v1/basket/check", shop::basketCheck);
        backend.on("POST v1/order/delivery_information", shop::deliveryInformation);
        backend.on("POST v1/user/address", shop::address);
        backend.on("POST v1/user/delete-address", shop::deleteAddress);
        backend.on("POST v1/basket/final", shop::basketFinal);
        backend.on("POST v1/order/final", shop::orderFinal);
        backend.on("POST v1/order/check", shop::orderCheck);
        backend.on("POST v1/discount/apply", shop::discount);
        backend.on("POST v1/payment/prepare", shop::paymentPrepare);
        backend.on("POST v1/wallet/buy", shop::walletBuy);
        backend.on("POST v1/order/list", shop::orderList);
        backend.on("POST v1/order/single", shop::orderSingle);
        backend.on("POST v1/tag/list", shop::tagList);
        backend.on("POST v1/tag/search", shop::tagSearch);
        backend.on("POST v1/channel/post-single", shop::postSingle);
        backend.on("POST v1/search", shop::search);
    }

    // ------------------------------------------------------------------ shop list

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
    // ------------------------------------------------------------------ product page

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
        if (product(uuid) == null) return json(404, "{\"status\":false,\"message\":\"not a shop product\"}");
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

    // ------------------------------------------------------------------ reviews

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

    // ------------------------------------------------------------------ checkout

    /** Each basket line of `data` is available (1) when its product is there with enough in stock, else 0. */
    private MockResponse basketCheck(Map<String, String> p, RecordedRequest r) {
        if (backend.user(p) == null) return json(401, UNAUTHORIZED);
        JsonArray checked = new JsonArray();
        for (JsonElement e : lines(p.get("data"))) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("uuid", str(line, "uuid"));
            item.addProperty("status", available(line) ? 1 : 0);
            checked.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", checked);
        return json(200, answer);
    }

    /** The user's addresses and the delivery ways. */
    private MockResponse deliveryInformation(Map<String, String> p, RecordedRequest r) {
        JsonObject user = backend.user(p);
        if (user == null) return json(401, UNAUTHORIZED);
        JsonObject answer = new JsonObject();
        answer.add("addresses", perUser("shop_addresses", user).deepCopy());
        answer.add("delivery_ways", array("shop_delivery_ways").deepCopy());
        return json(200, answer);
    }

    /** Adds an address (no communication_uuid) or edits the user's address communication_uuid. */
    private MockResponse address(Map<String, String> p, RecordedRequest r) {
        JsonObject user = backend.user(p);
        if (user == null) return json(401, UNAUTHORIZED);
        String text = p.getOrDefault("address", "").trim();
        String postalCode = p.getOrDefault("postal_code", "").trim();
        int province = provinceOf(intParam(p, "city_id", -1));
        if (text.isEmpty() || postalCode.isEmpty()) return status(422, false, "آدرس و کد پستی لازم است", null);
        if (province < 0) return status(422, false, "شهر پیدا نشد", null);
        JsonArray addresses = perUser("shop_addresses", user);
        JsonObject address = find(addresses, "uuid", p.get("communication_uuid"));
        if (address == null) {
            address = new JsonObject();
            address.addProperty("uuid", "ad-" + UUID.randomUUID().toString().substring(0, 8));
            addresses.add(address);
        }
        address.addProperty("address", text);
        address.addProperty("postal_code", postalCode);
        address.addProperty("city_id", intParam(p, "city_id", -1));
        address.addProperty("province_id", province);
        return status(201, true, "آدرس ثبت شد", str(address, "uuid"));
    }

    private MockResponse deleteAddress(Map<String, String> p, RecordedRequest r) {
        JsonObject user = backend.user(p);
        if (user == null) return json(401, UNAUTHORIZED);
        JsonArray addresses = perUser("shop_addresses", user);
        JsonObject address = find(addresses, "uuid", p.get("communication_uuid"));
        if (address == null) return status(200, false, "آدرس پیدا نشد", null);
        addresses.remove(address);
        return status(200, true, "آدرس حذف شد", null);
    }

    /**
     * Makes an unpaid order of the basket lines in `data`, sent to the user's address with the delivery way; the
     * server basket is emptied. The app takes 203 here for a lost session.
     */
    private MockResponse basketFinal(Map<String, String> p, RecordedRequest r) {
        JsonObject user = backend.user(p);
        if (user == null) return json(203, UNAUTHORIZED);
        JsonObject address = find(perUser("shop_addresses", user), "uuid", p.get("communication_uuid"));
        JsonObject way = null;
        for (JsonElement e : array("shop_delivery_ways")) {
            if (e.getAsJsonObject().get("id").getAsInt() == intParam(p, "delivery_way_id", -1)) way = e.getAsJsonObject();
        }
        if (address == null) return status(200, false, "لطفا آدرس را انتخاب کنید", null);
        if (way == null) return status(200, false, "لطفا نحوه ارسال را انتخاب کنید", null);
        JsonArray baskets = new JsonArray();
        for (JsonElement e : lines(p.get("data"))) {
            JsonObject line = e.getAsJsonObject();
            if (!available(line)) return status(200, false, "برخی از محصولات سبد خرید موجود نمی باشند", null);
            JsonObject product = product(str(line, "shopProduct_uuid"));
            JsonObject basket = new JsonObject();
            basket.addProperty("uuid", str(line, "uuid"));
            basket.addProperty("count", line.get("count").getAsInt());
            basket.addProperty("attributes", attributeText(product, str(line, "attribute_uuid")));
            JsonObject shopProduct = new JsonObject();
            for (String key : new String[]{"uuid", "title", "image", "price", "discount_price", "discount_percent"}) shopProduct.add(key, product.get(key));
            basket.add("shopProduct", shopProduct);
            baskets.add(basket);
        }
        if (baskets.size() == 0) return status(200, false, "سبد خرید شما خالیست", null);
        JsonArray orders = perUser("shop_orders", user);
        JsonObject order = new JsonObject();
        order.addProperty("uuid", "or-" + UUID.randomUUID().toString().substring(0, 8));
        order.addProperty("factor_number", String.valueOf(1000 + orders.size() + 1));
        order.addProperty("status", UNPAID);
        order.addProperty("created_at", "1405/09/23");
        order.addProperty("time", "12:00");
        order.add("address", address.deepCopy());
        order.addProperty("delivery_way", way.get("title").getAsString());
        order.addProperty("shipping_cost", way.get("price").getAsString());
        order.addProperty("discount", "0");
        order.add("baskets", baskets);
        orders.add(order);
        backend.state.getAsJsonObject("shop_baskets").add(str(user, "uuid"), new JsonArray());
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("message", "سفارش ثبت شد");
        answer.addProperty("order_uuid", str(order, "uuid"));
        return json(200, answer);
    }

    /** The invoice of one of the user's orders. */
    private MockResponse orderFinal(Map<String, String> p, RecordedRequest r) {
        JsonObject user = backend.user(p);
        if (user == null) return json(401, UNAUTHORIZED);
        JsonObject order = find(perUser("shop_orders", user), "uuid", p.get("order_uuid"));
        if (order == null) return json(404, "{\"status\":false,\"message\":\"سفارش پیدا نشد\"}");
        JsonObject answer = new JsonObject();
        answer.add("data", invoice(order, user));
        return json(200, answer);
    }

    /** Whether each line of an unpaid order can still be bought. */
    private MockResponse orderCheck(Map<String, String> p, RecordedRequest r) {
        JsonObject user = backend.user(p);
        if (user == null) return json(401, UNAUTHORIZED);
        JsonObject order = find(perUser("shop_orders", user), "uuid", p.get("order_uuid"));
        if (order == null) return json(404, "{\"status\":false,\"message\":\"سفارش پیدا نشد\"}");
        JsonArray checked = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("baskets")) {
            JsonObject basket = e.getAsJsonObject();
            JsonObject line = new JsonObject();
            line.addProperty("shopProduct_uuid", str(basket.getAsJsonObject("shopProduct"), "uuid"));
            line.addProperty("count", basket.get("count").getAsInt());
            JsonObject item = new JsonObject();
            item.addProperty("uuid", str(basket, "uuid"));
            item.addProperty("status", order.get("status").getAsInt() == UNPAID && available(line) ? 1 : 0);
            checked.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", checked);
        return json(200, answer);
    }

    /** A discount code of the state (percent of the items' sum) applied to an unpaid order. */
    private MockResponse discount(Map<String, String> p, RecordedRequest r) {
        JsonObject user = backend.user(p);
        if (user == null) return json(401, UNAUTHORIZED);
        JsonObject order = find(perUser("shop_orders", user), "uuid", p.get("order_uuid"));
        JsonObject codes = backend.state.getAsJsonObject("shop_discount_codes");
        String code = p.getOrDefault("code", "");
        if (order == null) return json(404, "{\"status\":false,\"message\":\"not a shop order\"}");
        if (order.get("status").getAsInt() != UNPAID) return status(200, false, "سفارش پیدا نشد", null);
        if (!codes.has(code)) return status(200, false, "کد تخفیف معتبر نیست", null);
        long off = itemsSum(order) * codes.get(code).getAsInt() / 100;
        order.addProperty("discount", String.valueOf(off));
        order.addProperty("discount_code", code);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("message", "کد تخفیف اعمال شد");
        answer.addProperty("sumDiscount", String.valueOf(off));
        answer.addProperty("total", String.valueOf(total(order)));
        return json(200, answer);
    }

    /**
     * The gateway's address for an unpaid order (200). The gateway stand-in never pays: the order stays unpaid
     * until a test marks it paid in the state. A total of 0 needs no gateway: the order is paid at once (201).
     */
    private MockResponse paymentPrepare(Map<String, String> p, RecordedRequest r) {
        JsonObject user = backend.user(p);
        if (user == null) return json(401, UNAUTHORIZED);
        JsonObject order = find(perUser("shop_orders", user), "uuid", p.get("order_uuid"));
        if (order == null) return json(404, "{\"status\":false,\"message\":\"not a shop order\"}");
        if (order.get("status").getAsInt() != UNPAID) return json(200, "{\"status\":false,\"message\":\"سفارش پیدا نشد\"}");
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        if (total(order) == 0) {
            order.addProperty("status", PAID);
            answer.addProperty("message", "پرداخت انجام شد");
            return json(201, answer);
        }
        answer.addProperty("message", "انتقال به درگاه");
        answer.addProperty("url", "https://gateway.example/pay/" + str(order, "uuid") + "?amount=" + total(order));
        return json(200, answer);
    }

    /** Pays an unpaid order from the user's wallet when the balance covers its total. */
    private MockResponse walletBuy(Map<String, String> p, RecordedRequest r) {
        JsonObject user = backend.user(p);
        if (user == null) return json(401, UNAUTHORIZED);
        JsonObject order = find(perUser("shop_orders", user), "uuid", p.get("order_uuid"));
        if (order == null) return json(404, "{\"status\":false,\"message\":\"not a shop order\"}");
        if (order.get("status").getAsInt() != UNPAID) return json(200, "{\"status\":false,\"message\":\"سفارش پیدا نشد\"}");
        long wallet = Long.parseLong(str(user, "wallet").isEmpty() ? "0" : str(user, "wallet"));
        if (wallet < total(order)) return json(200, "{\"status\":false,\"message\":\"موجودی کیف پول کافی نیست\"}");
        user.addProperty("wallet", String.valueOf(wallet - total(order)));
        order.addProperty("status", PAID);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("message", "پرداخت موفق");
        answer.addProperty("wallet", str(user, "wallet"));
        return json(201, answer);
    }

    // ------------------------------------------------------------------ orders

    /** The user's orders, newest first. */
    private MockResponse orderList(Map<String, String> p, RecordedRequest r) {
        JsonObject user = backend.user(p);
        if (user == null) return json(401, UNAUTHORIZED);
        JsonArray orders = perUser("shop_orders", user);
        JsonArray list = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i).getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String key : new String[]{"uuid", "factor_number", "status", "created_at", "time", "address"}) item.add(key, order.get(key).deepCopy());
            item.addProperty("total", String.valueOf(total(order)));
            list.add(item);
        }
        return json(200, page(list, intParam(p, "page", 1)));
    }

    /** One of the user's orders with its lines, costs, address and status. */
    private MockResponse orderSingle(Map<String, String> p, RecordedRequest r) {
        JsonObject user = backend.user(p);
        if (user == null) return json(401, UNAUTHORIZED);
        JsonObject order = find(perUser("shop_orders", user), "uuid", p.get("order_uuid"));
        if (order == null) return json(404, "{\"status\":false,\"message\":\"سفارش پیدا نشد\"}");
        JsonObject answer = new JsonObject();
        answer.add("data", invoice(order, user));
        return json(200, answer);
    }

    // ------------------------------------------------------------------ tags

    /** All tags, a page at a time. */
    private MockResponse tagList(Map<String, String> p, RecordedRequest r) {
        return json(200, page(array("hashtag_tags").deepCopy(), intParam(p, "page", 1)));
    }

    /**
     * What carries the tag named `body`: type 0 channel posts and 1 forum posts (messages), 2 files and
     * 3 trainings (products).
     */
    private MockResponse tagSearch(Map<String, String> p, RecordedRequest r) {
        String tag = p.getOrDefault("body", "");
        int type = intParam(p, "type", 0);
        String kind = new String[]{"channel", "forum", "file", "train"}[Math.max(0, Math.min(3, type))];
        JsonArray found = new JsonArray();
        for (JsonElement e : array(type < 2 ? "hashtag_posts" : "hashtag_products")) {
            JsonObject item = e.getAsJsonObject();
            if (!str(item, "kind").equals(kind)) continue;
            for (JsonElement t : item.getAsJsonArray("tags")) {
                if (str(t.getAsJsonObject(), "name").equals(tag)) {
                    found.add(item.deepCopy());
                    break;
                }
            }
        }
        return json(200, page(found, intParam(p, "page", 1)));
    }

    /** One channel post by its messageTitle_uuid. */
    private MockResponse postSingle(Map<String, String> p, RecordedRequest r) {
        JsonObject post = find(array("hashtag_posts"), "uuid", p.get("messageTitle_uuid"));
        if (post == null) return json(404, "{\"status\":false,\"message\":\"پست پیدا نشد\"}");
        JsonObject answer = new JsonObject();
        answer.add("data", post.deepCopy());
        return json(200, answer);
    }

    // ------------------------------------------------------------------ search

    /**
     * Search by the word `body` in titles: type 1 trainings, 2 sections, 3 files (search_items by search_type), 4 shop products.
     * An empty word finds nothing.
     */
    private MockResponse search(Map<String, String> p, RecordedRequest r) {
        String word = p.getOrDefault("body", "").trim();
        int type = intParam(p, "type", 1);
        JsonArray found = new JsonArray();
        if (!word.isEmpty()) {
            if (type == 4) {
                for (JsonElement e : array("shop_products")) {
                    JsonObject product = e.getAsJsonObject();
                    if (!str(product, "title").contains(word)) continue;
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"uuid", "title", "image", "price", "discount_price"}) item.add(key, product.get(key));
                    item.addProperty("parent_title", str(product, "category_title"));
                    item.addProperty("parent_uuid", str(product, "category_uuid"));
                    item.addProperty("ex_price", "");
                    item.addProperty("type", "shopProduct");
                    found.add(item);
                }
            } else {
                for (JsonElement e : array("search_items")) {
                    JsonObject item = e.getAsJsonObject();
                    if (item.get("search_type").getAsInt() == type && str(item, "title").contains(word)) found.add(item.deepCopy());
                }
            }
        }
        return json(200, page(found, intParam(p, "page", 1)));
    }

    // ------------------------------------------------------------------ helpers

    /** An order as the invoice and the order page read it (Obj_Order). */
    private JsonObject invoice(JsonObject order, JsonObject user) {
        JsonObject data = new JsonObject();
        for (String key : new String[]{"uuid", "factor_number", "status", "created_at", "time", "address", "shipping_cost", "discount", "baskets"}) {
            data.add(key, order.get(key).deepCopy());
        }
        data.addProperty("tax", String.valueOf(tax(order)));
        data.addProperty("total", String.valueOf(total(order)));
        JsonObject buyer = new JsonObject();
        buyer.addProperty("firstName", str(user, "name"));
        buyer.addProperty("lastName", str(user, "family"));
        buyer.addProperty("mobile", str(user, "phone"));
        buyer.addProperty("image", "");
        data.add("user", buyer);
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", 1);
        meta.addProperty("per_page", backend.state.get("shop_per_page").getAsInt());
        meta.addProperty("total", order.getAsJsonArray("baskets").size());
        data.add("baskets_meta", meta);
        return data;
    }

    /** The lines' prices (discounted where the product has a discount) times their counts. */
    private static long itemsSum(JsonObject order) {
        long sum = 0;
        for (JsonElement e : order.getAsJsonArray("baskets")) {
            JsonObject basket = e.getAsJsonObject();
            JsonObject product = basket.getAsJsonObject("shopProduct");
            String price = product.get("discount_percent").getAsInt() != 0 ? str(product, "discount_price") : str(product, "price");
            sum += Long.parseLong(price) * basket.get("count").getAsInt();
        }
        return sum;
    }

    /** Tax: the state's percent of the items' sum after the discount. */
    private long tax(JsonObject order) {
        return (itemsSum(order) - Long.parseLong(str(order, "discount"))) * backend.state.get("shop_tax_percent").getAsInt() / 100;
    }

    private long total(JsonObject order) {
        return itemsSum(order) - Long.parseLong(str(order, "discount")) + tax(order) + Long.parseLong(str(order, "shipping_cost"));
    }

    private boolean available(JsonObject line) {
        JsonObject product = product(str(line, "shopProduct_uuid"));
        return product != null && line.has("count") && line.get("count").getAsInt() > 0
                && line.get("count").getAsInt() <= product.get("count").getAsInt();
    }

    /** "title: value" of each picked attribute value, as the invoice lines show them. */
    private static String attributeText(JsonObject product, String attributeUuids) {
        StringBuilder text = new StringBuilder();
        for (String uuid : attributeUuids.split(",")) {
            for (JsonElement a : product.getAsJsonArray("attributes")) {
                for (JsonElement v : a.getAsJsonObject().getAsJsonArray("data")) {
                    if (str(v.getAsJsonObject(), "uuid").equals(uuid)) {
                        if (text.length() > 0) text.append("، ");
                        text.append(str(a.getAsJsonObject(), "title")).append(": ").append(str(v.getAsJsonObject(), "description"));
                    }
                }
            }
        }
        return text.toString();
    }

    private int provinceOf(int cityId) {
        for (JsonElement e : array("account_provinces")) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("cities")) {
                if (c.getAsJsonObject().get("id").getAsInt() == cityId) return e.getAsJsonObject().get("id").getAsInt();
            }
        }
        return -1;
    }

    private static JsonArray lines(String data) {
        try {
            return com.google.gson.JsonParser.parseString(data == null ? "[]" : data).getAsJsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : array) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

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
