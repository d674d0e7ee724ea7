// Stand-in for the WordPress blog whose posts the app reads at https://blog.example/wp-json/wp/v2/posts: an
// HTTPS server answering the posts list (page, per_page) and a single post from the backend's state
// (content_wp_posts) in the shape of the WordPress REST API. Like the licence panel it is reached through a CONNECT
// proxy named in https.proxyHost/https.proxyPort, with its test certificate added to javax.net.ssl.trustStore;
// other hosts are passed on to the proxy named before it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class BlogWpStandIn {

    static final String HOST = "blog.example";
    private static final int PER_PAGE = 10;
    private static final Pattern SINGLE = Pattern.compile("/wp-json/wp/v2/posts/([0-9]+)");

    private final Backend backend;
    private final MockWebServer server = new MockWebServer();
    private HostTunnel tunnel;
    /** Every request, in order. */
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    public BlogWpStandIn(Backend backend) throws IOException {
        this.backend = backend;
    }

    public BlogWpStandIn start() throws Exception {
        HeldCertificate root = new HeldCertificate.Builder().certificateAuthority(0).build();
        HeldCertificate site = new HeldCertificate.Builder().signedBy(root).addSubjectAlternativeName(HOST).build();
        server.setProtocols(List.of(Protocol.HTTP_1_1));
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(site, root.certificate()).build()
                .sslSocketFactory(), false);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                synchronized (backend.state) {
                    return answer(request.getRequestUrl());
                }
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        HostTunnel.trust(root, "blog");
        tunnel = new HostTunnel("blog-proxy", server.getPort(), HOST);
        return this;
    }

    /** Stops the server and gives https traffic back to the proxy named before it. */
    public void shutdown() throws IOException {
        tunnel.close();
        server.shutdown();
    }

    /** The requests' method, host and path so far, e.g. "GET blog.example/wp-json/wp/v2/posts/9". */
    public List<String> calls() {
        List<String> calls = new CopyOnWriteArrayList<>();
        for (RecordedRequest r : requests) {
            calls.add(r.getMethod() + " " + r.getHeader("Host").replaceFirst(":\\d+$", "") + r.getRequestUrl().encodedPath());
        }
        return calls;
    }

    /** A page of the posts, or one post by its id, as the WordPress REST API answers them. */
    private MockResponse answer(HttpUrl url) {
        JsonArray posts = backend.state.getAsJsonArray("content_wp_posts");
        Matcher single = SINGLE.matcher(url.encodedPath());
        if (single.matches()) {
            JsonObject post = ContentEndpoints.find(posts, "id", single.group(1));
            if (post == null) return Backend.json(404, "{\"code\":\"rest_post_invalid_id\",\"message\":\"Invalid post ID.\",\"data\":{\"status\":404}}");
            return Backend.json(200, wpPost(post));
        }
        if (!url.encodedPath().equals("/wp-json/wp/v2/posts"))
            return Backend.json(404, "{\"code\":\"rest_no_route\",\"message\":\"No route was found matching the URL and request method.\",\"data\":{\"status\":404}}");
        int page = url.queryParameter("page") == null ? 1 : Integer.parseInt(url.queryParameter("page"));
        // Any per_page is taken here, while WordPress refuses values below 1 or above 100 with a
        // 400 rest_invalid_param.
        int perPage = url.queryParameter("per_page") == null ? PER_PAGE : Integer.parseInt(url.queryParameter("per_page"));
        if (page < 1 || (page - 1) * perPage >= Math.max(1, posts.size()))
            return Backend.json(400, "{\"code\":\"rest_post_invalid_page_number\",\"message\":\"The page number requested is larger than the number of pages available.\",\"data\":{\"status\":400}}");
        JsonArray answer = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(posts.size(), page * perPage); i++) answer.add(wpPost(posts.get(i).getAsJsonObject()));
        // The list is answered without the X-WP-Total and X-WP-TotalPages headers that WordPress
        // sends with a posts list.
        return Backend.json(200, answer);
    }

    /** A stored post in the shape of the WordPress REST API (rendered title, excerpt and content). */
    private static JsonObject wpPost(JsonObject post) {
        JsonObject answer = new JsonObject();
        answer.addProperty("id", post.get("id").getAsInt());
        answer.add("title", rendered(post.get("title").getAsString()));
        // The excerpt is given the whole content here, unlike WordPress, which renders the post's
        // own excerpt or a shortened one made from the content.
        answer.add("excerpt", rendered(post.get("content").getAsString()));
        answer.add("content", rendered(post.get("content").getAsString()));
        answer.addProperty("image", post.get("image").getAsString());
        return answer;
    }

    private static JsonObject rendered(String html) {
        JsonObject o = new JsonObject();
        o.addProperty("rendered", html);
        return o;
    }
}
