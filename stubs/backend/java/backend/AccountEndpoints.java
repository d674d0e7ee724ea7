// Part of the backend stand-in (see Backend.java): the endpoints of the account screens (sign up / log in with an
// SMS code, profile, avatar, provinces and cities, payments), computed from the state in backend/account.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class AccountEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountEndpoints() {
    }

    static void register(Backend backend) {
        JsonObject s = backend.state;
        backend.on("POST v1/user/store", (p, r) -> store(s, p));
        backend.on("POST v1/user/verification", (p, r) -> verification(s, p));
        backend.on("POST v1/user/show", (p, r) -> {
            JsonObject u = backend.user(p);
            if (u == null) return Backend.json(401, "{\"status\":false}");
            JsonObject body = new JsonObject();
            body.addProperty("status", true);
            body.add("data", profile(u));
            body.addProperty("max_upload_size", s.get("account_max_upload_size").getAsInt());
            return Backend.json(200, body);
        });
        backend.on("POST v2/basket/check-product-basket-items", (p, r) -> basketCheck(backend, p));
        backend.on("POST v2/basket/create-products-factor", (p, r) -> basketFactor(backend, p));
        backend.on("POST v1/discount/apply", (p, r) -> discount(backend, p));
        backend.on("POST v1/payment/prepare", (p, r) -> prepare(backend, p));
        backend.on("POST v1/wallet/buy", (p, r) -> walletBuy(backend, p));
        backend.on("GET gateway", (p, r) -> gateway(backend, p));
        backend.on("POST v1/user/history-wallet", (p, r) -> {
            JsonObject u = backend.user(p);
            if (u == null) return Backend.json(401, "{\"status\":false}");
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.getAsJsonArray("account_wallet_history")) {
                if (e.getAsJsonObject().get("user_uuid").getAsString().equals(u.get("uuid").getAsString())) rows.add(e);
            }
            return page(rows, p.get("page"), s.get("account_page_size").getAsInt());
        });
        backend.on("POST v1/subscription/plans", (p, r) -> {
            JsonObject u = backend.user(p);
            if (u == null) return Backend.json(401, "{\"status\":false}");
            JsonObject body = new JsonObject();
            body.add("data", s.getAsJsonArray("account_subscription_plans"));
            body.add("faq_items", s.getAsJsonArray("account_subscription_faq"));
            body.add("subscription", subscription(s, u));
            return Backend.json(200, body);
        });
        backend.on("POST v1/subscription/status", (p, r) -> {
            JsonObject u = backend.user(p);
            if (u == null) return Backend.json(401, "{\"status\":false}");
            JsonObject body = new JsonObject();
            body.add("data", subscription(s, u));
            return Backend.json(200, body);
        });
        backend.on("POST v1/subscription/consultation/store", (p, r) -> {
            JsonObject u = backend.user(p);
            if (u == null) return Backend.json(401, "{\"status\":false}");
            String message = p.get("message");
            if (message == null || message.trim().isEmpty()) return Backend.json(422, "{\"status\":false}");
            JsonObject row = new JsonObject();
            row.add("user_uuid", u.get("uuid"));
            row.addProperty("message", message);
            s.getAsJsonArray("account_consultations").add(row);
            return Backend.json(201, "{\"status\":true,\"message\":\"درخواست مشاوره ثبت شد\"}");
        });
        backend.on("POST v1/user/update", (p, r) -> update(backend, p));
        backend.on("POST v1/user/additional-information", (p, r) -> {
            if (backend.user(p) == null) return Backend.json(401, "{\"status\":false}");
            return Backend.json(200, s.get("account_additional_information"));
        });
        backend.on("GET v1/province/list", (p, r) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.getAsJsonArray("account_provinces")) {
                JsonObject row = new JsonObject();
                row.add("id", e.getAsJsonObject().get("id"));
                row.add("name", e.getAsJsonObject().get("name"));
                list.add(row);
            }
            return data(list);
        });
        backend.on("POST v1/city/list", (p, r) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.getAsJsonArray("account_provinces")) {
                if (String.valueOf(e.getAsJsonObject().get("id").getAsInt()).equals(p.get("province_id")))
                    list = e.getAsJsonObject().getAsJsonArray("cities");
            }
            return data(list);
        });
        backend.on("POST v1/user/upload", (p, r) -> upload(backend, r));
        backend.on("POST v1/user/delete_image", (p, r) -> {
            JsonObject u = backend.user(p);
            if (u == null) return Backend.json(401, "{\"status\":false}");
            u.remove("avatar");
            return Backend.json(200, "{\"status\":true,\"message\":\"تصویر حذف شد\"}");
        });
        backend.on("POST v1/payment/myPayments", (p, r) -> {
            JsonObject u = backend.user(p);
            if (u == null) return Backend.json(401, "{\"status\":false}");
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.getAsJsonArray("account_payments")) {
                if (e.getAsJsonObject().get("user_uuid").getAsString().equals(u.get("uuid").getAsString())) rows.add(e);
            }
            return page(rows, p.get("page"), s.get("account_page_size").getAsInt());
        });
    }

    // ------------------------------------------------------------------ training basket

    /** The basket's trainings that exist, cost something and the user does not own yet, with their totals. */
    private static JsonObject basket(JsonObject s, JsonObject u, String productUuids) {
        JsonArray items = new JsonArray();
        long total = 0;
        long totalEx = 0;
        JsonArray wanted = com.google.gson.JsonParser.parseString(productUuids == null ? "[]" : productUuids).getAsJsonArray();
        for (JsonElement w : wanted) {
            JsonObject product = product(s, w.getAsString());
            if (product == null || product.get("price").getAsLong() <= 0 || owns(s, u, w.getAsString())) continue;
            items.add(product);
            total += product.get("price").getAsLong();
            totalEx += product.get("ex_price").getAsLong();
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", true);
        body.add("basket_items", items);
        body.addProperty("total_price", String.valueOf(total));
        body.addProperty("total_ex_price", String.valueOf(totalEx));
        return body;
    }

    /** A training of account_products, or one of catalogue_trainings in the basket's shape. */
    static JsonObject product(JsonObject s, String uuid) {
        JsonObject found = find(s.getAsJsonArray("account_products"), uuid);
        JsonObject training = find(s.getAsJsonArray("catalogue_trainings"), uuid);
        if (found != null || training == null) return found;
        found = new JsonObject();
        for (String key : new String[]{"uuid", "title", "image", "price"}) found.add(key, training.get(key));
        found.add("category_title", find(s.getAsJsonArray("catalogue_categories"), training.get("category_uuid").getAsString()).get("title"));
        found.addProperty("type", 1);
        found.add("ex_price", training.get("ex_price").getAsString().isEmpty() ? training.get("price") : training.get("ex_price"));
        return found;
    }

    private static JsonObject find(JsonArray rows, String uuid) {
        for (JsonElement e : rows) {
            if (e.getAsJsonObject().get("uuid").getAsString().equals(uuid)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Ownership is kept in catalogue_purchases, which the catalogue and the media screens read too. */
    static boolean owns(JsonObject s, JsonObject u, String productUuid) {
        for (JsonElement e : s.getAsJsonArray("catalogue_purchases")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("user_uuid").getAsString().equals(u.get("uuid").getAsString())
                    && p.get("product_uuid").getAsString().equals(productUuid)) return true;
        }
        return false;
    }

    private static MockResponse basketCheck(Backend backend, Map<String, String> p) {
        JsonObject u = backend.user(p);
        if (u == null) return Backend.json(401, "{\"status\":false}");
        return Backend.json(200, basket(backend.state, u, p.get("product_uuids")));
    }

    /** An unpaid order for the basket's trainings; only payment (or a test) marks it paid. */
    private static MockResponse basketFactor(Backend backend, Map<String, String> p) {
        JsonObject u = backend.user(p);
        if (u == null) return Backend.json(401, "{\"status\":false}");
        JsonObject body = basket(backend.state, u, p.get("product_uuids"));
        if (body.getAsJsonArray("basket_items").size() == 0)
            return Backend.json(422, "{\"status\":false,\"message\":\"سبد خرید خالی است\"}");
        JsonObject order = new JsonObject();
        order.addProperty("uuid", UUID.randomUUID().toString());
        order.add("user_uuid", u.get("uuid"));
        JsonArray products = new JsonArray();
        for (JsonElement item : body.getAsJsonArray("basket_items")) products.add(item.getAsJsonObject().get("uuid"));
        order.add("product_uuids", products);
        order.addProperty("price", body.get("total_price").getAsLong());
        order.addProperty("paid", false);
        backend.state.getAsJsonArray("account_orders").add(order);
        body.add("order_uuid", order.get("uuid"));
        return Backend.json(201, body);
    }

    // ------------------------------------------------------------------ single purchase, plans, tickets

    /** What is being bought (an order, a webinar ticket, a training or a subscription plan) and its price, or null. */
    private static JsonObject target(JsonObject s, JsonObject u, Map<String, String> p) {
        JsonObject t = new JsonObject();
        String order = p.get("order_uuid");
        String product = p.get("product_uuid");
        String plan = p.get("subscription_plan_uuid");
        String webinar = p.get("webinar_uuid");
        if (order != null && !order.isEmpty()) {
            for (JsonElement e : s.getAsJsonArray("account_orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("uuid").getAsString().equals(order) && o.get("user_uuid").getAsString().equals(u.get("uuid").getAsString())
                        && !o.get("paid").getAsBoolean()) {
                    t.add("order_uuid", o.get("uuid"));
                    t.add("product_uuids", o.get("product_uuids"));
                    t.add("price", o.get("price"));
                    return t;
                }
            }
        } else if (webinar != null && !webinar.isEmpty()) {
            // a ticket at one of the webinar's prices; the return link opens the webinar
            JsonObject w = find(s.getAsJsonArray("content_webinars"), webinar);
            JsonObject price = w == null ? null : find(w.getAsJsonArray("prices"), String.valueOf(p.get("price_uuid")));
            if (price == null) return null;
            t.addProperty("webinar_uuid", webinar);
            t.add("price_uuid", price.get("uuid"));
            t.addProperty("link_type", "webinarSingle");
            t.addProperty("link_value", webinar);
            t.add("price", price.get("price"));
            return t;
        } else if (product != null && !product.isEmpty()) {
            // a training (of the basket's list or the catalogue) or a course; the return link opens it
            JsonObject found = product(s, product);
            if (found == null) found = find(s.getAsJsonArray("catalogue_trainings"), product);
            t.addProperty("link_type", found == null ? "course" : "training");
            if (found == null) found = find(s.getAsJsonArray("media_courses"), product);
            if (found == null || owns(s, u, product)) return null;
            JsonArray products = new JsonArray();
            products.add(product);
            t.add("product_uuids", products);
            t.addProperty("link_value", product);
            t.add("price", found.get("price"));
            return t;
        } else if ("2".equals(p.get("type")) && p.get("price") != null && p.get("price").matches("[0-9]+")) {
            t.addProperty("wallet_charge", Long.parseLong(p.get("price")));
            t.addProperty("price", Long.parseLong(p.get("price")));
            return t;
        } else if (plan != null && !plan.isEmpty()) {
            for (JsonElement e : s.getAsJsonArray("account_subscription_plans")) {
                if (e.getAsJsonObject().get("uuid").getAsString().equals(plan)) {
                    t.addProperty("subscription_plan_uuid", plan);
                    t.addProperty("price", e.getAsJsonObject().get("price").getAsLong());
                    return t;
                }
            }
        }
        return null;
    }

    /** The discount code's percent for this purchase, or -1 when the code is unknown. */
    private static int percent(JsonObject s, String code) {
        if (code == null || code.isEmpty()) return 0;
        for (JsonElement e : s.getAsJsonArray("account_discount_codes")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e.getAsJsonObject().get("percent").getAsInt();
        }
        return -1;
    }

    private static MockResponse discount(Backend backend, Map<String, String> p) {
        JsonObject u = backend.user(p);
        if (u == null) return Backend.json(401, "{\"status\":false}");
        JsonObject t = target(backend.state, u, p);
        int percent = percent(backend.state, p.get("code"));
        JsonObject body = new JsonObject();
        if (t == null || percent <= 0) {
            body.addProperty("status", false);
            body.addProperty("message", "کد تخفیف معتبر نیست");
            return Backend.json(200, body);
        }
        body.addProperty("status", true);
        body.addProperty("message", percent + " درصد تخفیف");
        body.addProperty("price_new", String.valueOf(t.get("price").getAsLong() * (100 - percent) / 100));
        return Backend.json(200, body);
    }

    /** The gateway's link for an unpaid payment; only a test marks account_gateway_payments paid. */
    private static MockResponse prepare(Backend backend, Map<String, String> p) {
        JsonObject u = backend.user(p);
        if (u == null) return Backend.json(401, "{\"status\":false}");
        JsonObject t = target(backend.state, u, p);
        int percent = percent(backend.state, p.get("code"));
        if (t == null || percent < 0)
            return Backend.json(200, "{\"status\":false,\"message\":\"" + (t == null ? "این مورد قابل خرید نیست" : "کد تخفیف معتبر نیست") + "\"}");
        JsonObject payment = t.deepCopy();
        payment.addProperty("uuid", UUID.randomUUID().toString());
        payment.add("user_uuid", u.get("uuid"));
        payment.addProperty("amount", t.get("price").getAsLong() * (100 - percent) / 100);
        payment.addProperty("paid", false);
        backend.state.getAsJsonArray("account_gateway_payments").add(payment);
        JsonObject body = new JsonObject();
        body.addProperty("status", true);
        body.addProperty("url", backend.apiUrl() + "gateway?payment=" + payment.get("uuid").getAsString());
        return Backend.json(200, body);
    }

    /**
     * The gateway's page as the browser opens it: it sends the browser back to the app's return link
     * (account_gateway_return) with what was bought, the wallet, the amount and the status (1 paid, -1 not).
     * The gateway never pays by itself: a payment is paid only once a test has set its "paid", and is then
     * settled once (what it buys is given, a wallet charge credited and listed).
     */
    private static MockResponse gateway(Backend backend, Map<String, String> p) {
        JsonObject s = backend.state;
        JsonObject payment = find(s.getAsJsonArray("account_gateway_payments"), String.valueOf(p.get("payment")));
        if (payment == null) return Backend.json(404, "{\"message\":\"not found\"}");
        JsonObject u = null;
        for (JsonElement e : s.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("uuid").equals(payment.get("user_uuid"))) u = e.getAsJsonObject();
        }
        boolean paid = payment.get("paid").getAsBoolean();
        if (paid && !payment.has("settled")) {
            grant(s, u, payment);
            payment.addProperty("settled", true);
        }
        String link = s.get("account_gateway_return").getAsString()
                + "?type=" + (payment.has("link_type") ? payment.get("link_type").getAsString() : "")
                + "&value=" + (payment.has("link_value") ? payment.get("link_value").getAsString() : "")
                + "&wallet=" + u.get("wallet").getAsString()
                + "&amount=" + payment.get("amount").getAsLong()
                + "&status=" + (paid ? 1 : -1);
        return new MockResponse().setResponseCode(302).setHeader("Location", link);
    }

    /** Pays from the wallet held in the state; a short wallet is refused and nothing changes. */
    private static MockResponse walletBuy(Backend backend, Map<String, String> p) {
        JsonObject u = backend.user(p);
        if (u == null) return Backend.json(401, "{\"status\":false}");
        JsonObject t = target(backend.state, u, p);
        int percent = percent(backend.state, p.get("code"));
        if (t == null || percent < 0)
            return Backend.json(200, "{\"status\":false,\"message\":\"" + (t == null ? "این مورد قابل خرید نیست" : "کد تخفیف معتبر نیست") + "\"}");
        long amount = t.get("price").getAsLong() * (100 - percent) / 100;
        long wallet = u.get("wallet").getAsLong();
        if (wallet < amount) return Backend.json(200, "{\"status\":false,\"message\":\"موجودی کیف پول کافی نیست\"}");
        u.addProperty("wallet", String.valueOf(wallet - amount));
        grant(backend.state, u, t);
        JsonObject row = new JsonObject();
        row.add("user_uuid", u.get("uuid"));
        row.addProperty("date", "1403/05/01");
        row.addProperty("product", t.has("subscription_plan_uuid") ? "اشتراک" : "خرید از کیف پول");
        row.addProperty("authority", "W-" + backend.state.getAsJsonArray("account_wallet_history").size());
        row.addProperty("price", String.valueOf(amount));
        row.addProperty("description", "برداشت از کیف پول");
        row.addProperty("type", 0);
        backend.state.getAsJsonArray("account_wallet_history").add(row);
        JsonObject body = new JsonObject();
        body.addProperty("status", true);
        body.addProperty("message", "پرداخت موفق");
        body.add("wallet", u.get("wallet"));
        return Backend.json(200, body);
    }

    /** What a paid purchase gives: the trainings, the paid order, the webinar ticket, the subscription. */
    static void grant(JsonObject s, JsonObject u, JsonObject t) {
        if (t.has("product_uuids")) {
            for (JsonElement e : t.getAsJsonArray("product_uuids")) {
                JsonObject bought = new JsonObject();
                bought.add("user_uuid", u.get("uuid"));
                bought.add("product_uuid", e);
                s.getAsJsonArray("catalogue_purchases").add(bought);
            }
        }
        if (t.has("order_uuid")) {
            for (JsonElement e : s.getAsJsonArray("account_orders")) {
                if (e.getAsJsonObject().get("uuid").equals(t.get("order_uuid"))) e.getAsJsonObject().addProperty("paid", true);
            }
        }
        if (t.has("webinar_uuid")) {
            JsonObject ticket = new JsonObject();
            ticket.add("user_uuid", u.get("uuid"));
            ticket.add("webinar_uuid", t.get("webinar_uuid"));
            ticket.add("price_uuid", t.get("price_uuid"));
            ticket.addProperty("paid", true);
            s.getAsJsonArray("content_webinar_tickets").add(ticket);
        }
        if (t.has("subscription_plan_uuid")) u.add("subscription_plan_uuid", t.get("subscription_plan_uuid"));
        if (t.has("wallet_charge")) {
            u.addProperty("wallet", String.valueOf(u.get("wallet").getAsLong() + t.get("wallet_charge").getAsLong()));
            JsonObject row = new JsonObject();
            row.add("user_uuid", u.get("uuid"));
            row.addProperty("date", "1403/05/01");
            row.addProperty("product", "افزایش اعتبار");
            row.addProperty("authority", "A-" + (7001 + s.getAsJsonArray("account_wallet_history").size()));
            row.addProperty("price", t.get("wallet_charge").getAsString());
            row.addProperty("description", "شارژ کیف پول");
            row.addProperty("type", 1);
            s.getAsJsonArray("account_wallet_history").add(row);
        }
    }

    /** The user's subscription as Obj_Subscription reads it. */
    private static JsonObject subscription(JsonObject s, JsonObject u) {
        JsonObject sub = new JsonObject();
        sub.addProperty("is_authenticated", true);
        sub.addProperty("has_active_subscription", false);
        if (u.has("subscription_plan_uuid")) {
            for (JsonElement e : s.getAsJsonArray("account_subscription_plans")) {
                JsonObject plan = e.getAsJsonObject();
                if (!plan.get("uuid").equals(u.get("subscription_plan_uuid"))) continue;
                JsonObject active = new JsonObject();
                active.add("uuid", plan.get("uuid"));
                active.add("title", plan.get("title"));
                active.add("duration_days", plan.get("duration_days"));
                sub.addProperty("has_active_subscription", true);
                sub.add("subscription_plan", active);
                sub.add("subscription_remaining_days", plan.get("duration_days"));
                sub.addProperty("subscription_status", "active");
            }
        }
        return sub;
    }

    /** Makes a code for countryCode*mobile (kept in account_sms_codes, where a test reads it). */
    private static MockResponse store(JsonObject s, Map<String, String> p) {
        String mobile = p.get("mobile");
        if (mobile == null || !mobile.matches("[1-9][0-9]{4,14}")) return Backend.json(406, "{\"status\":false}");
        String code = String.valueOf(10000 + RANDOM.nextInt(90000));
        s.getAsJsonObject("account_sms_codes").addProperty(p.get("countryCode") + "*" + mobile, code);
        JsonObject body = new JsonObject();
        body.addProperty("status", true);
        body.addProperty("message", "کد ارسال شد");
        body.addProperty("expire_time", s.get("account_code_resend_seconds").getAsInt());
        body.addProperty("active_duration", s.get("account_code_active_seconds").getAsString());
        return Backend.json(201, body);
    }

    /** Checks the code; a known phone gets a new session, a new phone a new user without a name. */
    private static MockResponse verification(JsonObject s, Map<String, String> p) {
        String key = p.get("postal_code") + "*" + p.get("mobile");
        JsonObject codes = s.getAsJsonObject("account_sms_codes");
        if (!codes.has(key)) return Backend.json(408, "{\"status\":false}");
        if (!codes.get(key).getAsString().equals(p.get("verification_code"))) return Backend.json(400, "{\"status\":false}");
        codes.remove(key);
        JsonObject user = null;
        for (JsonElement e : s.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(p.get("mobile"))) user = e.getAsJsonObject();
        }
        if (user == null) {
            user = new JsonObject();
            user.addProperty("uuid", UUID.randomUUID().toString());
            user.addProperty("phone", p.get("mobile"));
            user.addProperty("wallet", "0");
            user.addProperty("reagentCode", "R" + (1000 + s.getAsJsonArray("users").size()));
            s.getAsJsonArray("users").add(user);
        }
        user.addProperty("api_token", UUID.randomUUID().toString());
        JsonObject data = new JsonObject();
        data.add("uuid", user.get("uuid"));
        data.add("api_token", user.get("api_token"));
        JsonObject body = new JsonObject();
        body.addProperty("status", true);
        body.add("data", data);
        return Backend.json(200, body);
    }

    /** Register (name, family, reagent code, gender) and profile edit (the other fields) share the path. */
    private static MockResponse update(Backend backend, Map<String, String> p) {
        JsonObject u = backend.user(p);
        if (u == null) return Backend.json(401, "{\"status\":false}");
        String reagent = p.get("reagent_code");
        if (reagent != null && !reagent.isEmpty()) {
            boolean known = false;
            for (JsonElement e : backend.state.getAsJsonArray("users")) {
                JsonObject other = e.getAsJsonObject();
                if (other != u && other.has("reagentCode") && other.get("reagentCode").getAsString().equals(reagent)) known = true;
            }
            if (!known) return Backend.json(203, "{\"status\":false,\"message\":\"کد معرف صحیح نیست\"}");
            u.addProperty("reagent_of", reagent);
        }
        if (p.containsKey("first_name")) u.addProperty("name", p.get("first_name"));
        if (p.containsKey("last_name")) u.addProperty("family", p.get("last_name"));
        for (String field : new String[]{"gender", "date_of_birth", "national_code", "email", "instagram", "city_id",
                "job_position", "level_of_education", "job_field", "field_of_study"}) {
            if (p.containsKey(field)) u.addProperty(field, p.get(field));
        }
        for (JsonElement province : backend.state.getAsJsonArray("account_provinces")) {
            for (JsonElement city : province.getAsJsonObject().getAsJsonArray("cities")) {
                if (String.valueOf(city.getAsJsonObject().get("id").getAsInt()).equals(p.get("city_id")))
                    u.addProperty("province_id", String.valueOf(province.getAsJsonObject().get("id").getAsInt()));
            }
        }
        return Backend.json(200, "{\"status\":true,\"message\":\"اطلاعات ذخیره شد\"}");
    }

    /** Multipart: api_token, uuid and the image part; the image's name becomes the avatar path. */
    private static MockResponse upload(Backend backend, RecordedRequest r) {
        String body = r.getBody().clone().readString(StandardCharsets.ISO_8859_1);
        java.util.HashMap<String, String> p = new java.util.HashMap<>();
        String file = null;
        for (String part : body.split("--" + boundary(r))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4).replaceFirst("\r\n$", "");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher fileName = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (fileName.find()) {
                if (!value.isEmpty()) file = fileName.group(1);
            } else if (name.find()) {
                p.put(name.group(1), value);
            }
        }
        JsonObject u = backend.user(p);
        if (u == null) return Backend.json(401, "{\"status\":false}");
        if (file == null) return Backend.json(422, "{\"status\":false,\"message\":\"تصویری ارسال نشد\"}");
        String path = "avatars/" + u.get("uuid").getAsString() + "/" + file;
        u.addProperty("avatar", path);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("message", "تصویر ذخیره شد");
        answer.addProperty("path", path);
        return Backend.json(200, answer);
    }

    private static String boundary(RecordedRequest r) {
        String type = r.getHeader("Content-Type");
        return type == null ? "" : type.replaceFirst(".*boundary=", "");
    }

    /** The user as the app's Obj_User reads it. */
    static JsonObject profile(JsonObject u) {
        JsonObject o = new JsonObject();
        o.add("uuid", u.get("uuid"));
        o.add("mobile", u.get("phone"));
        o.add("wallet", u.get("wallet"));
        if (u.has("name")) o.add("firstName", u.get("name"));
        if (u.has("family")) o.add("lastName", u.get("family"));
        if (u.has("avatar")) o.add("image", u.get("avatar"));
        if (u.has("reagentCode")) o.add("reagentCode", u.get("reagentCode"));
        o.addProperty("gender", u.has("gender") ? u.get("gender").getAsInt() : 0);
        for (String field : new String[]{"date_of_birth", "national_code", "email", "instagram", "city_id",
                "province_id", "job_position", "level_of_education", "job_field", "field_of_study"}) {
            if (u.has(field)) o.add(field, u.get(field));
        }
        return o;
    }

    private static MockResponse data(JsonArray list) {
        JsonObject body = new JsonObject();
        body.add("data", list);
        return Backend.json(200, body);
    }

    static MockResponse page(JsonArray rows, String pageParam, int size) {
        int page = pageParam == null ? 1 : Math.max(1, Integer.parseInt(pageParam));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) data.add(rows.get(i));
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", page);
        meta.addProperty("per_page", size);
        meta.addProperty("total", rows.size());
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("meta", meta);
        body.addProperty("current_page", page);
        body.addProperty("per_page", size);
        body.addProperty("total", rows.size());
        return Backend.json(200, body);
    }
}
