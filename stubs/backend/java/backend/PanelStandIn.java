// Stand-in for the vendor's licence panel (https://panel.example/api/): an HTTPS server with a test certificate
// trusted through javax.net.ssl.trustStore, reached through a small CONNECT proxy named in the JVM's https.proxyHost
// and https.proxyPort. The licence check stays in force: application/config always refuses the app.
package backend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class PanelStandIn {

    public static final String REFUSAL = "این نسخه از برنامه مجوز اجرا ندارد";

    private final MockWebServer server = new MockWebServer();
    private final ServerSocket proxy = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
    /** The form bodies of the application/config calls, in order. */
    public final List<String> configCalls = new CopyOnWriteArrayList<>();

    public PanelStandIn() throws IOException {
    }

    public PanelStandIn start() throws Exception {
        HeldCertificate root = new HeldCertificate.Builder().certificateAuthority(0).build();
        HeldCertificate site = new HeldCertificate.Builder().signedBy(root)
                .addSubjectAlternativeName("panel.example").build();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(site, root.certificate()).build()
                .sslSocketFactory(), false);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/api/application/config")) {
                    configCalls.add(request.getBody().readUtf8());
                    return Backend.json(200, "{\"status\":0,\"msg\":\"" + REFUSAL + "\"}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        File trustStore = File.createTempFile("panel-trust", ".p12");
        trustStore.deleteOnExit();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(null, null);
        keyStore.setCertificateEntry("panel-root", root.certificate());
        try (FileOutputStream out = new FileOutputStream(trustStore)) {
            keyStore.store(out, "changeit".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        Thread tunnels = new Thread(this::acceptTunnels, "panel-proxy");
        tunnels.setDaemon(true);
        tunnels.start();
        route();
        return this;
    }

    /** Sends https traffic to this panel. */
    public void route() {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
    }

    /** Each CONNECT becomes a byte pipe to the panel, whatever host it names. */
    private void acceptTunnels() {
        while (!proxy.isClosed()) {
            try {
                // A real CONNECT proxy reads the target host from the request line. This one never
                // parses it, so any request gets the 200 reply. It reads the header one byte at a
                // time up to the first blank line, with or without CR, which leaves the TLS bytes
                // that follow in the stream for the pipe.
                Socket client = proxy.accept();
                InputStream in = client.getInputStream();
                for (int last = 0, c; (c = in.read()) >= 0; last = c == '\r' ? last : c) {
                    if (c == '\n' && last == '\n') break;
                }
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                Socket panelSide = new Socket(InetAddress.getByName("127.0.0.1"), server.getPort());
                pipe(in, panelSide.getOutputStream());
                pipe(panelSide.getInputStream(), client.getOutputStream());
            } catch (IOException e) {
                return;
            }
        }
    }

    static void pipe(InputStream from, OutputStream to) {
        Thread t = new Thread(() -> {
            try {
                from.transferTo(to);
                to.close();
            } catch (IOException ignored) {
                // the other side closed
            }
        }, "panel-pipe");
        t.setDaemon(true);
        t.start();
    }

    /** Makes the panel unreachable: https traffic goes to a closed port. */
    public static void unreachable() throws IOException {
        int closed;
        try (java.net.ServerSocket s = new java.net.ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closed = s.getLocalPort();
        }
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(closed));
    }

    public void shutdown() throws IOException {
        proxy.close();
        server.shutdown();
    }
}
