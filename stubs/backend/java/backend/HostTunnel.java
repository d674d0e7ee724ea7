// Part of the stand-ins (not the app): the CONNECT proxy through which the JVM reaches a stand-in's outside hosts.
// It takes over https.proxyHost/https.proxyPort, tunnels a CONNECT to one of its hosts to the stand-in's local
// server, passes any other on to the proxy named before it, and gives the settings back when closed. trust() adds
// a stand-in's test root to the trust store in force.
package backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;

import okhttp3.tls.HeldCertificate;

final class HostTunnel {

    private final List<String> hosts;
    private final int serverPort;
    private final ServerSocket proxy = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
    private final String upstreamHost = System.getProperty("https.proxyHost");
    private final int upstreamPort = Integer.parseInt(System.getProperty("https.proxyPort", "0"));

    /** Starts tunnelling the hosts to the server on serverPort and sends https traffic through this proxy. */
    HostTunnel(String name, int serverPort, String... hosts) throws IOException {
        this.hosts = List.of(hosts);
        this.serverPort = serverPort;
        Thread tunnels = new Thread(this::acceptTunnels, name);
        tunnels.setDaemon(true);
        tunnels.start();
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
    }

    /** Stops the proxy and gives https traffic back to the proxy named before it. */
    void close() throws IOException {
        proxy.close();
        if (upstreamHost == null) {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        } else {
            System.setProperty("https.proxyHost", upstreamHost);
            System.setProperty("https.proxyPort", String.valueOf(upstreamPort));
        }
    }

    /** Adds the root to the trust store in force (or starts one), as a new file named in javax.net.ssl.trustStore. */
    static void trust(HeldCertificate root, String alias) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        String current = System.getProperty("javax.net.ssl.trustStore");
        if (current != null && new File(current).exists()) {
            try (FileInputStream in = new FileInputStream(current)) {
                keyStore.load(in, System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray());
            }
        } else {
            keyStore.load(null, null);
        }
        keyStore.setCertificateEntry(alias + "-root", root.certificate());
        File trustStore = File.createTempFile(alias + "-trust", ".p12");
        trustStore.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(trustStore)) {
            keyStore.store(out, "changeit".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /** A CONNECT to one of the hosts becomes a byte pipe to the server; others go on to the proxy before it. */
    private void acceptTunnels() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                InputStream in = client.getInputStream();
                StringBuilder head = new StringBuilder();
                for (int c; (c = in.read()) >= 0; ) {
                    head.append((char) c);
                    if (head.toString().endsWith("\r\n\r\n")) break;
                }
                // The port of the CONNECT target is stripped before the match, so a listed host on
                // any port is tunnelled to serverPort, where a plain CONNECT proxy would connect
                // to that port of the host; the first word of the head is not checked to be
                // CONNECT.
                String host = head.toString().split(" ", 3)[1].replaceFirst(":\\d+$", "");
                Socket other;
                if (hosts.contains(host)) {
                    client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    other = new Socket(InetAddress.getByName("127.0.0.1"), serverPort);
                } else if (upstreamHost != null) {
                    other = new Socket(upstreamHost, upstreamPort);
                    other.getOutputStream().write(head.toString().getBytes(StandardCharsets.US_ASCII));
                } else {
                    // An unlisted host with no proxy before it gets 502, where an ordinary CONNECT
                    // proxy would connect straight to that host.
                    client.getOutputStream().write("HTTP/1.1 502 Bad Gateway\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    client.close();
                    continue;
                }
                PanelStandIn.pipe(in, other.getOutputStream());
                PanelStandIn.pipe(other.getInputStream(), client.getOutputStream());
            } catch (IOException e) {
                if (proxy.isClosed()) return;
            }
        }
    }
}
