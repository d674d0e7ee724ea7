// Part of the backend stand-in (see Backend.java): the endpoints of the community screens (forum, product
// discussions, training comments, private messages, channels), computed from the state in backend/community.json.
//
// A message title (community_titles) has a type as the app asks for it: 1 comment on a training, 2 question on a
// product, 4 forum thread, 5 private message. List asks with type 3 for "my questions" (type 2 by the asker) and
// 9 for "my threads" (type 4 by the asker). orderBy: 0 newest, 1 most liked, 2 most answered.
// Votes are kept per user ({"user uuid": 1 or -1}); the same vote again takes it back.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class CommunityEndpoints {

    static final int PER_PAGE = 10;
    /** Largest upload in KB, as the lists announce it (max_upload_size). */
    static final int MAX_UPLOAD_KB = 20000;

    private CommunityEndpoints() {
    }

    static void register(Backend backend) {
        CommunityEndpoints.backend = backend;
        backend.on("POST v1/messageTitle/list", CommunityEndpoints::list);
        backend.on("POST v1/messageTitle/search", CommunityEndpoints::search);
        backend.on("POST v1/messageTitle/single", CommunityEndpoints::single);
        backend.on("POST v2/messageTitle/single", CommunityEndpoints::single);
        backend.on("POST v1/messageTitle/set", CommunityEndpoints::set);
        backend.on("POST v1/messageTitle/destroy", CommunityEndpoints::destroyTitle);
        backend.on("POST v1/message/set-answer", CommunityEndpoints::answer);
        backend.on("POST v1/message/update", CommunityEndpoints::update);
        backend.on("POST v1/message/destroy", CommunityEndpoints::destroyMessage);
        backend.on("POST v1/action/vote/store", CommunityEndpoints::vote);
        backend.on("POST v1/upload", CommunityEndpoints::upload);
        // category/list: CatalogueEndpoints answers it for every area's categories
        backend.on("POST v1/channel/list", CommunityEndpoints::channels);
        backend.on("POST v1/channel/single", CommunityEndpoints::channel);
        // the files the state holds, under the file_url the sort-config gives (apiUrl + "files/")
        backend.on("GET files/", (p, r) -> {
            for (JsonElement e : array("community_files")) {
                JsonObject f = e.getAsJsonObject();
                int bytes = f.has("bytes") ? f.get("bytes").getAsInt() : 12_000;
                if (r.getRequestUrl().encodedPath().equals("/api/files/" + str(f, "path"))) return new MockResponse().setResponseCode(200)
                        .setHeader("Content-Type", "application/octet-stream").setBody(new okio.Buffer().write(new byte[bytes]));
            }
            return Backend.json(404, "{\"message\":\"not found\"}");
        });
    }

    private static Backend backend;

    private static JsonArray array(String key) {
        return backend.state.getAsJsonArray(key);
    }

    private static MockResponse unauthorized() {
        return Backend.json(401, "{\"status\":false,\"message\":\"unauthorized\"}");
    }

    private static MockResponse status(int code, boolean ok, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", ok);
        o.addProperty("message", message);
        return Backend.json(code, o);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int integer(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(p.getOrDefault(key, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ------------------------------------------------------------------ lists

    /** messageTitle/list: the titles of one type (see the top), filtered by what the request names, paged. */
    /** A request for another area's items: the path's earlier handler answers it (see Backend.on). */
    private static MockResponse notMine() {
        return new MockResponse().setResponseCode(404);
    }

    private static MockResponse list(Map<String, String> p, RecordedRequest r) {
        if (!p.getOrDefault("shopProduct_uuid", "").isEmpty()) return notMine();
        JsonObject me = backend.user(p);
        int type = integer(p, "type");
        if (me == null && (type == 3 || type == 5 || type == 9)) return unauthorized();
        String myUuid = me == null ? "" : str(me, "uuid");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array("community_titles")) {
            JsonObject t = e.getAsJsonObject();
            int tType = t.get("type").getAsInt();
            boolean mine = str(t, "user_uuid").equals(myUuid);
            boolean match;
            if (type == 3) match = tType == 2 && mine;
            else if (type == 9) match = tType == 4 && mine;
            else if (type == 5) match = tType == 5 && str(t, "to_user_uuid").equals(myUuid);
            else match = tType == type;
            for (String key : new String[]{"product_uuid", "webinar_uuid", "category_uuid", "shopProduct_uuid"}) {
                String want = p.getOrDefault(key, "").trim();
                if (!want.isEmpty() && !want.equals(str(t, key))) match = false;
            }
            // a comment on a channel post names the post; other lists hold no such comments
            if (!p.getOrDefault("messageTitle_uuid", "").trim().equals(str(t, "messageTitle_uuid"))) match = false;
            if (match) found.add(t);
        }
        int orderBy = integer(p, "orderBy");
        Comparator<JsonObject> order = Comparator.comparing((JsonObject t) -> str(t, "created_at")).reversed();
        if (orderBy == 1) order = Comparator.comparingInt((JsonObject t) -> -count(t.getAsJsonObject("votes"), 1)).thenComparing(order);
        if (orderBy == 2) order = Comparator.comparingInt((JsonObject t) -> -t.getAsJsonArray("messages").size()).thenComparing(order);
        found.sort(order);
        return page(found, integer(p, "page"), myUuid);
    }

    /** messageTitle/search: a product's questions whose title or text holds the words of body. */
    private static MockResponse search(Map<String, String> p, RecordedRequest r) {
        JsonObject me = backend.user(p);
        String words = p.getOrDefault("body", "").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array("community_titles")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("type").getAsInt() != 2) continue;
            String product = p.getOrDefault("product_uuid", "").trim();
            if (!product.isEmpty() && !product.equals(str(t, "product_uuid"))) continue;
            if (!words.isEmpty() && !(str(t, "title") + " " + str(t, "description")).contains(words)) continue;
            found.add(t);
        }
        return page(found, integer(p, "page"), me == null ? "" : str(me, "uuid"));
    }

    private static MockResponse page(List<JsonObject> found, int page, String myUuid) {
        page = Math.max(1, page);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(found.size(), page * PER_PAGE); i++) data.add(title(found.get(i), myUuid));
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("meta", meta(page, found.size()));
        body.addProperty("max_upload_size", MAX_UPLOAD_KB);
        return Backend.json(200, body);
    }

    static JsonObject meta(int page, int total) {
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", page);
        meta.addProperty("per_page", PER_PAGE);
        meta.addProperty("total", total);
        meta.addProperty("last_page", Math.max(1, (total + PER_PAGE - 1) / PER_PAGE));
        return meta;
    }

    // ------------------------------------------------------------------ what the app reads (Obj_Message, Obj_Answers)

    private static int count(JsonObject votes, int value) {
        int n = 0;
        for (Map.Entry<String, JsonElement> v : votes.entrySet()) if (v.getValue().getAsInt() == value) n++;
        return n;
    }

    private static int myVote(JsonObject votes, String myUuid) {
        return votes.has(myUuid) ? votes.get(myUuid).getAsInt() : 0;
    }

    private static JsonObject person(String uuid) {
        for (String key : new String[]{"users", "community_users"}) {
            for (JsonElement e : array(key)) {
                JsonObject u = e.getAsJsonObject();
                if (str(u, "uuid").equals(uuid)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("uuid", uuid);
                    o.addProperty("firstName", u.has("firstName") ? str(u, "firstName") : str(u, "name"));
                    o.addProperty("lastName", u.has("lastName") ? str(u, "lastName") : str(u, "family"));
                    o.addProperty("image", str(u, "image"));
                    return o;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("uuid", uuid);
        return o;
    }

    /** An uploaded file as Obj_File; a post without one gets a file of type -1 with no path. */
    private static JsonObject file(String fileUuid) {
        for (JsonElement e : array("community_files")) {
            JsonObject f = e.getAsJsonObject();
            if (str(f, "uuid").equals(fileUuid) && !fileUuid.isEmpty()) {
                JsonObject o = new JsonObject();
                o.addProperty("uuid", fileUuid);
                o.addProperty("name", str(f, "name"));
                o.addProperty("type", f.get("type").getAsInt());
                o.addProperty("path", str(f, "path"));
                o.addProperty("size", str(f, "size"));
                return o;
            }
        }
        JsonObject none = new JsonObject();
        none.addProperty("type", -1);
        return none;
    }

    private static String categoryTitle(String uuid) {
        for (JsonElement e : array("community_categories")) {
            if (str(e.getAsJsonObject(), "uuid").equals(uuid)) return str(e.getAsJsonObject(), "title");
        }
        return "";
    }

    private static JsonObject title(JsonObject t, String myUuid) {
        JsonObject o = new JsonObject();
        o.addProperty("uuid", str(t, "uuid"));
        o.addProperty("title", str(t, "title"));
        o.addProperty("description", str(t, "description"));
        o.addProperty("summary", str(t, "description"));
        o.addProperty("category", categoryTitle(str(t, "category_uuid")));
        o.addProperty("created_at", str(t, "created_at"));
        o.addProperty("date", str(t, "created_at"));
        o.addProperty("time", str(t, "time"));
        o.addProperty("status", t.has("read") && !t.get("read").getAsBoolean() ? 0 : 1);
        JsonObject votes = t.getAsJsonObject("votes");
        o.addProperty("vote_status", myVote(votes, myUuid));
        o.addProperty("likes_count", count(votes, 1));
        o.addProperty("dislikes_count", count(votes, -1));
        o.addProperty("seen_count", t.has("seen_count") ? t.get("seen_count").getAsInt() : 0);
        JsonArray messages = t.has("messages") ? t.getAsJsonArray("messages") : new JsonArray();
        o.addProperty("answer_count", messages.size());
        o.addProperty("message_count", messages.size());
        o.add("user", person(str(t, "user_uuid")));
        o.add("file", file(str(t, "file_uuid")));
        JsonArray tags = new JsonArray();
        if (t.has("tags")) {
            for (JsonElement tag : t.getAsJsonArray("tags")) {
                JsonObject c = new JsonObject();
                c.addProperty("uuid", "tag-" + tag.getAsString());
                c.addProperty("name", tag.getAsString());
                tags.add(c);
            }
        }
        o.add("tags", tags);
        JsonObject detail = new JsonObject();
        detail.addProperty("comment_status", 1);
        detail.addProperty("vote_status", 1);
        o.add("detail", detail);
        o.add("answer", answers(messages, "", myUuid));
        return o;
    }

    /** The answers under parent ("" = answers to the title itself), each with its own answers. */
    private static JsonArray answers(JsonArray messages, String parent, String myUuid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : messages) {
            JsonObject m = e.getAsJsonObject();
            if (!str(m, "parent_uuid").equals(parent)) continue;
            JsonObject a = new JsonObject();
            a.addProperty("uuid", str(m, "uuid"));
            a.addProperty("description", str(m, "description"));
            JsonObject who = person(str(m, "user_uuid"));
            a.addProperty("full_name", (str(who, "firstName") + " " + str(who, "lastName")).trim());
            a.addProperty("avatar", str(who, "image"));
            a.addProperty("date", str(m, "date"));
            JsonObject votes = m.getAsJsonObject("votes");
            a.addProperty("vote_status", myVote(votes, myUuid));
            a.addProperty("likes_count", count(votes, 1));
            a.addProperty("dislikes_count", count(votes, -1));
            boolean mine = str(m, "user_uuid").equals(myUuid);
            a.addProperty("access_delete", mine ? 1 : 0);
            a.addProperty("access_edit", mine ? 1 : 0);
            a.add("file", file(str(m, "file_uuid")));
            a.add("answer", answers(messages, str(m, "uuid"), myUuid));
            out.add(a);
        }
        return out;
    }

    // ------------------------------------------------------------------ one title

    private static JsonObject findTitle(String uuid) {
        for (JsonElement e : array("community_titles")) {
            if (str(e.getAsJsonObject(), "uuid").equals(uuid)) return e.getAsJsonObject();
        }
        return null;
    }

    /** messageTitle/single (v1 and v2): the title with its answers; it counts a view, a private message is read. */
    private static MockResponse single(Map<String, String> p, RecordedRequest r) {
        JsonObject me = backend.user(p);
        JsonObject t = findTitle(p.getOrDefault("messageTitle_uuid", ""));
        if (t == null) return status(404, false, "پیدا نشد");
        String myUuid = me == null ? "" : str(me, "uuid");
        if (t.get("type").getAsInt() == 5) {
            if (me == null) return unauthorized();
            if (!str(t, "to_user_uuid").equals(myUuid)) return status(403, false, "دسترسی ندارید");
            t.addProperty("read", true);
        }
        t.addProperty("seen_count", (t.has("seen_count") ? t.get("seen_count").getAsInt() : 0) + 1);
        JsonObject data = title(t, myUuid);
        if (t.get("type").getAsInt() == 5) data.addProperty("message_count", unread(myUuid)); // the unread count left
        JsonObject body = new JsonObject();
        body.add("data", data);
        return Backend.json(200, body);
    }

    /** The private messages to the user not read yet. */
    static int unread(String myUuid) {
        int n = 0;
        for (JsonElement e : array("community_titles")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("type").getAsInt() == 5 && str(t, "to_user_uuid").equals(myUuid) && t.has("read") && !t.get("read").getAsBoolean()) n++;
        }
        return n;
    }

    /**
     * messageTitle/set: a new thread (type 4, needs a title and a category), question (type 2) or comment (type 1)
     * by the user; with messageTitle_uuid, an answer to that title. Text of fewer than 3 letters is refused.
     */
    private static MockResponse set(Map<String, String> p, RecordedRequest r) {
        if (!p.getOrDefault("shopProduct_uuid", "").isEmpty()) return notMine();
        JsonObject me = backend.user(p);
        if (me == null) return unauthorized();
        String description = p.getOrDefault("description", "").trim();
        if (description.length() < 3) return status(422, false, "متن پیام کوتاه است");
        String fileUuid = p.getOrDefault("file_uuid", "").trim();
        if (!fileUuid.isEmpty() && file(fileUuid).get("type").getAsInt() == -1) return status(422, false, "فایل پیدا نشد");
        String parent = p.getOrDefault("messageTitle_uuid", "").trim();
        if (!parent.isEmpty()) {
            JsonObject t = findTitle(parent);
            if (t == null) return status(404, false, "پیدا نشد");
            t.getAsJsonArray("messages").add(message(me, description, fileUuid, ""));
            return status(201, true, "پیام شما ثبت شد");
        }
        int type = integer(p, "type");
        String title = p.getOrDefault("title", "").trim();
        String category = p.getOrDefault("category_uuid", "").trim();
        if (type == 4 && (title.isEmpty() || categoryTitle(category).isEmpty())) return status(422, false, "عنوان و دسته را وارد کنید");
        JsonObject t = new JsonObject();
        t.addProperty("uuid", "mt-" + UUID.randomUUID());
        t.addProperty("type", type);
        t.addProperty("title", title);
        t.addProperty("description", description);
        for (String key : new String[]{"product_uuid", "webinar_uuid", "shopProduct_uuid"}) t.addProperty(key, p.getOrDefault(key, "").trim());
        t.addProperty("category_uuid", category);
        t.addProperty("user_uuid", str(me, "uuid"));
        t.addProperty("file_uuid", fileUuid);
        t.addProperty("is_public", integer(p, "is_public"));
        t.addProperty("created_at", now());
        t.addProperty("seen_count", 0);
        t.add("votes", new JsonObject());
        JsonArray tags = new JsonArray();
        for (String tag : p.getOrDefault("tags", "").split(",")) if (!tag.trim().isEmpty()) tags.add(tag.trim());
        t.add("tags", tags);
        t.add("messages", new JsonArray());
        array("community_titles").add(t);
        return status(201, true, "پیام شما ثبت شد");
    }

    private static int clock = 0;

    /** Later posts sort after the seed's dates. */
    private static String now() {
        return String.format("1405/10/%02d %04d", 1, ++clock);
    }

    private static JsonObject message(JsonObject me, String description, String fileUuid, String parent) {
        JsonObject m = new JsonObject();
        m.addProperty("uuid", "m-" + UUID.randomUUID());
        m.addProperty("parent_uuid", parent);
        m.addProperty("user_uuid", str(me, "uuid"));
        m.addProperty("description", description);
        m.addProperty("file_uuid", fileUuid);
        m.addProperty("date", now());
        m.add("votes", new JsonObject());
        return m;
    }

    /** messageTitle/destroy: the author removes a title; the addressee removes a private message. */
    private static MockResponse destroyTitle(Map<String, String> p, RecordedRequest r) {
        JsonObject me = backend.user(p);
        if (me == null) return unauthorized();
        JsonObject t = findTitle(p.getOrDefault("messageTitle_uuid", ""));
        if (t == null) return status(404, false, "پیدا نشد");
        String myUuid = str(me, "uuid");
        boolean allowed = t.get("type").getAsInt() == 5 ? str(t, "to_user_uuid").equals(myUuid) : str(t, "user_uuid").equals(myUuid);
        if (!allowed) return status(403, false, "دسترسی ندارید");
        array("community_titles").remove(t);
        return status(201, true, "حذف شد");
    }

    // ------------------------------------------------------------------ answers

    /** Where an answer lives: [title, message], or null. */
    private static JsonObject[] findMessage(String uuid) {
        for (JsonElement e : array("community_titles")) {
            JsonObject t = e.getAsJsonObject();
            for (JsonElement m : t.getAsJsonArray("messages")) {
                if (str(m.getAsJsonObject(), "uuid").equals(uuid)) return new JsonObject[]{t, m.getAsJsonObject()};
            }
        }
        return null;
    }

    /** message/set-answer: an answer to a title, or (message_uuid) to one of its answers. */
    private static MockResponse answer(Map<String, String> p, RecordedRequest r) {
        JsonObject me = backend.user(p);
        if (me == null) return unauthorized();
        String description = p.getOrDefault("description", "").trim();
        if (description.length() < 3) return status(422, false, "متن پیام کوتاه است");
        JsonObject t = findTitle(p.getOrDefault("messageTitle_uuid", ""));
        if (t == null) return status(404, false, "پیدا نشد");
        String parent = p.getOrDefault("message_uuid", "").trim();
        if (!parent.isEmpty()) {
            JsonObject[] found = findMessage(parent);
            if (found == null || found[0] != t) return status(404, false, "پیدا نشد");
        }
        t.getAsJsonArray("messages").add(message(me, description, p.getOrDefault("file_uuid", "").trim(), parent));
        return status(201, true, "پاسخ شما ثبت شد");
    }

    /** message/update: the author edits an answer. */
    private static MockResponse update(Map<String, String> p, RecordedRequest r) {
        JsonObject me = backend.user(p);
        if (me == null) return unauthorized();
        JsonObject[] found = findMessage(p.getOrDefault("message_uuid", ""));
        if (found == null) return status(404, false, "پیدا نشد");
        if (!str(found[1], "user_uuid").equals(str(me, "uuid"))) return status(403, false, "دسترسی ندارید");
        String description = p.getOrDefault("description", "").trim();
        if (description.length() < 3) return status(422, false, "متن پیام کوتاه است");
        found[1].addProperty("description", description);
        found[1].addProperty("file_uuid", p.getOrDefault("file_uuid", "").trim());
        return status(201, true, "ویرایش شد");
    }

    /** message/destroy: the author removes an answer and the answers under it. */
    private static MockResponse destroyMessage(Map<String, String> p, RecordedRequest r) {
        JsonObject me = backend.user(p);
        if (me == null) return unauthorized();
        JsonObject[] found = findMessage(p.getOrDefault("message_uuid", ""));
        if (found == null) return status(404, false, "پیدا نشد");
        if (!str(found[1], "user_uuid").equals(str(me, "uuid"))) return status(403, false, "دسترسی ندارید");
        JsonArray messages = found[0].getAsJsonArray("messages");
        List<String> gone = new ArrayList<>();
        gone.add(str(found[1], "uuid"));
        for (int before = -1; before != gone.size(); ) {
            before = gone.size();
            for (JsonElement e : messages) {
                JsonObject m = e.getAsJsonObject();
                if (gone.contains(str(m, "parent_uuid")) && !gone.contains(str(m, "uuid"))) gone.add(str(m, "uuid"));
            }
        }
        JsonArray kept = new JsonArray();
        for (JsonElement e : messages) if (!gone.contains(str(e.getAsJsonObject(), "uuid"))) kept.add(e);
        found[0].add("messages", kept);
        return status(201, true, "حذف شد");
    }

    // ------------------------------------------------------------------ votes

    /** action/vote/store: value 1 or -1 on a title, an answer or a channel post (value_uuid); again = taken back. */
    private static MockResponse vote(Map<String, String> p, RecordedRequest r) {
        JsonObject me = backend.user(p);
        if (me == null) return unauthorized();
        int value = integer(p, "value");
        if (value != 1 && value != -1) return status(422, false, "رای نامعتبر");
        String uuid = p.getOrDefault("value_uuid", "");
        JsonObject target = findTitle(uuid);
        if (target == null && findMessage(uuid) != null) target = findMessage(uuid)[1];
        if (target == null) target = findPost(uuid);
        if (target == null) return status(404, false, "پیدا نشد");
        JsonObject votes = target.getAsJsonObject("votes");
        String myUuid = str(me, "uuid");
        if (myVote(votes, myUuid) == value) votes.remove(myUuid);
        else votes.addProperty(myUuid, value);
        JsonObject body = new JsonObject();
        body.addProperty("status", true);
        body.addProperty("message", "رای شما ثبت شد");
        body.addProperty("vote", myVote(votes, myUuid));
        body.addProperty("likes_count", count(votes, 1));
        body.addProperty("dislikes_count", count(votes, -1));
        return Backend.json(200, body);
    }

    // ------------------------------------------------------------------ uploads

    private static final Pattern PART = Pattern.compile("Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?", Pattern.CASE_INSENSITIVE);

    /** upload (multipart): stores the "file" part by its name and content type; answers its file_uuid. */
    private static MockResponse upload(Map<String, String> p, RecordedRequest r) {
        String contentType = r.getHeader("Content-Type");
        if (contentType == null || !contentType.startsWith("multipart/")) return status(422, false, "فایلی نرسید");
        String boundary = contentType.replaceFirst(".*boundary=", "");
        String body = r.getBody().clone().readString(java.nio.charset.StandardCharsets.ISO_8859_1);
        String apiToken = null, uuid = null, fileName = null, fileType = null;
        long size = 0;
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4).replaceFirst("\r\n$", "");
            Matcher m = PART.matcher(head);
            if (!m.find()) continue;
            if (m.group(2) != null) {
                fileName = m.group(2);
                Matcher type = Pattern.compile("Content-Type: (\\S+)", Pattern.CASE_INSENSITIVE).matcher(head);
                fileType = type.find() ? type.group(1) : "";
                size = content.length();
            } else if (m.group(1).equals("api_token")) {
                apiToken = content;
            } else if (m.group(1).equals("uuid")) {
                uuid = content;
            }
        }
        JsonObject me = backend.user(Map.of("api_token", apiToken == null ? "" : apiToken, "uuid", uuid == null ? "" : uuid));
        if (me == null) return unauthorized();
        if (fileName == null || size == 0) return status(422, false, "فایلی نرسید");
        if (size / 1000 >= MAX_UPLOAD_KB) return status(413, false, "حجم فایل زیاد است");
        String lower = fileName.toLowerCase();
        int type;
        if (fileType.startsWith("image/") || lower.matches(".*\\.(jpg|jpeg|png|gif|webp)")) type = 0;
        else if (fileType.startsWith("video/") || lower.endsWith(".mp4")) type = 1;
        else if (fileType.startsWith("audio/") || lower.matches(".*\\.(mp3|m4a|aac|wav|ogg)")) type = 2;
        else return status(422, false, "نوع فایل پشتیبانی نمی‌شود");
        JsonObject f = new JsonObject();
        String fileUuid = "file-" + UUID.randomUUID();
        f.addProperty("uuid", fileUuid);
        f.addProperty("name", fileName);
        f.addProperty("type", type);
        f.addProperty("path", "community/" + fileUuid + "/" + fileName);
        f.addProperty("size", String.valueOf(size)); // bytes, as the channel rows parse it
        f.addProperty("bytes", size);
        f.addProperty("user_uuid", str(me, "uuid"));
        array("community_files").add(f);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("message", "آپلود شد");
        answer.addProperty("file_uuid", fileUuid);
        return Backend.json(200, answer);
    }

    // ------------------------------------------------------------------ categories and channels

    /** category/list: the categories of a type (1 forum, 3 channel) under category_uuid ("" = top), paged. */
    private static JsonObject findPost(String uuid) {
        for (JsonElement c : array("community_channels")) {
            for (JsonElement e : c.getAsJsonObject().getAsJsonArray("posts")) {
                if (str(e.getAsJsonObject(), "uuid").equals(uuid)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** channel/list: the channels (of category_uuid when given), paged. */
    private static MockResponse channels(Map<String, String> p, RecordedRequest r) {
        String category = p.getOrDefault("category_uuid", "").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array("community_channels")) {
            JsonObject c = e.getAsJsonObject();
            if (category.isEmpty() || category.equals(str(c, "category_uuid"))) found.add(c);
        }
        int page = Math.max(1, integer(p, "page"));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(found.size(), page * PER_PAGE); i++) {
            JsonObject c = found.get(i);
            JsonArray posts = c.getAsJsonArray("posts");
            JsonObject o = new JsonObject();
            o.addProperty("uuid", str(c, "uuid"));
            o.addProperty("title", str(c, "title"));
            o.addProperty("image", str(c, "image"));
            o.addProperty("description", str(c, "description"));
            o.addProperty("count", posts.size());
            o.addProperty("time", posts.size() == 0 ? "" : str(posts.get(posts.size() - 1).getAsJsonObject(), "created_at"));
            data.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("meta", meta(page, found.size()));
        return Backend.json(200, body);
    }

    /** channel/single: the channel and its posts, newest last, paged; each post counts a view. */
    private static MockResponse channel(Map<String, String> p, RecordedRequest r) {
        JsonObject me = backend.user(p);
        String myUuid = me == null ? "" : str(me, "uuid");
        JsonObject c = null;
        for (JsonElement e : array("community_channels")) if (str(e.getAsJsonObject(), "uuid").equals(p.get("channel_uuid"))) c = e.getAsJsonObject();
        if (c == null) return status(404, false, "پیدا نشد");
        JsonArray posts = c.getAsJsonArray("posts");
        int page = Math.max(1, integer(p, "page"));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(posts.size(), page * PER_PAGE); i++) {
            JsonObject post = posts.get(i).getAsJsonObject();
            post.addProperty("seen_count", (post.has("seen_count") ? post.get("seen_count").getAsInt() : 0) + 1);
            JsonObject o = title(post, myUuid);
            o.addProperty("category", str(c, "title"));
            o.getAsJsonObject("detail").addProperty("vote_status", 2); // 2: the channel shows and takes votes
            data.add(o);
        }
        JsonObject body = new JsonObject();
        body.addProperty("uuid", str(c, "uuid"));
        body.addProperty("title", str(c, "title"));
        body.addProperty("image", str(c, "image"));
        body.addProperty("last_update_message", posts.size() == 0 ? "" : str(posts.get(posts.size() - 1).getAsJsonObject(), "created_at"));
        body.add("data", data);
        body.add("meta", meta(page, posts.size()));
        return Backend.json(200, body);
    }
}
