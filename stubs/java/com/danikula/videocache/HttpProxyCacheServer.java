// Stand-in for com.danikula:videocache, which no registry serves: a local HTTP proxy on 127.0.0.1 that streams a
// remote file to the player while keeping a copy; a fully cached file is served from disk. The cache folder is
// trimmed, oldest first, to the size given to the builder.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;

public class HttpProxyCacheServer {

    private final File cacheDir;
    private final long maxCacheSize;
    private ServerSocket serverSocket;

    private HttpProxyCacheServer(File cacheDir, long maxCacheSize) {
        this.cacheDir = cacheDir;
        this.maxCacheSize = maxCacheSize;
        cacheDir.mkdirs();
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
            Thread accept = new Thread(this::acceptLoop, "video-cache-proxy");
            accept.setDaemon(true);
            accept.start();
        } catch (IOException e) {
            serverSocket = null;
        }
    }

    public String getProxyUrl(String url) {
        File cached = cacheFile(url);
        if (cached.exists()) return Uri.fromFile(cached).toString();
        if (serverSocket == null) return url;
        try {
            return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return url;
        }
    }

    /** Stops taking requests; the accept loop ends once the socket is closed. */
    public void shutdown() {
        if (serverSocket == null) return;
        try {
            serverSocket.close();
        } catch (IOException e) {
            // already closed
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                new Thread(() -> serve(socket), "video-cache-client").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket; OutputStream out = s.getOutputStream()) {
            // Only the request line is read, so a Range header is ignored and every answer is a
            // 200 with the whole file, while the library answers ranged requests with 206 so the
            // player can seek.
            String requestLine = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8)).readLine();
            String url = URLDecoder.decode(requestLine.split(" ")[1].substring(1), "UTF-8");
            File cached = cacheFile(url);
            if (cached.exists()) {
                try (InputStream in = new FileInputStream(cached)) {
                    respond(out, in, cached.length(), null);
                }
                return;
            }
            // Each client opens its own connection to the source, even for a URL that another
            // client is already downloading, while the library shares one download among all
            // clients of a URL.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            File partial = new File(cacheDir, cached.getName() + ".download");
            try (InputStream in = connection.getInputStream(); OutputStream copy = new FileOutputStream(partial)) {
                respond(out, in, connection.getContentLengthLong(), copy);
            }
            if (partial.renameTo(cached)) trim();
        } catch (IOException | RuntimeException e) {
            // the player sees the connection close and reports the error itself
        }
    }

    private static void respond(OutputStream out, InputStream in, long length, OutputStream copy) throws IOException {
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/octet-stream\r\n"
                + (length >= 0 ? "Content-Length: " + length + "\r\n" : "") + "Connection: close\r\n\r\n")
                .getBytes(StandardCharsets.US_ASCII));
        byte[] buffer = new byte[16 * 1024];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
            if (copy != null) copy.write(buffer, 0, n);
        }
        out.flush();
    }

    private void trim() {
        File[] files = cacheDir.listFiles((dir, name) -> !name.endsWith(".download"));
        if (files == null) return;
        // A cache hit here never updates lastModified, so this trims the oldest written files
        // first, while the library touches a file on each use and trims the least recently used.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        long total = 0;
        for (File f : files) {
            total += f.length();
            if (total > maxCacheSize) f.delete();
        }
    }

    private File cacheFile(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) name.append(String.format("%02x", b));
            return new File(cacheDir, name.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private final File cacheDir;
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            cacheDir = new File(context.getCacheDir(), "video-cache");
        }

        public Builder maxCacheSize(long maxSize) {
            maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheDir, maxCacheSize);
        }
    }
}
