/*
 * Sets the User-Agent header on each outgoing request from the http.agent system property, after
 * passing it through ReflectionUtils.stripNonAscii. If the property is missing, or empty after
 * stripping, the header is "Android-Agent".
 */
package ir.dorravo.internal.network;

import ir.dorravo.internal.misc.ReflectionUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {
    public static final UserAgentInterceptor INSTANCE = new UserAgentInterceptor();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        OkHttpClient httpClient = HttpClientHolder.httpClient;

        String userAgent = System.getProperty("http.agent");

        // A null property skips the strip and goes straight to the fallback.
        if (userAgent != null) {
            userAgent = ReflectionUtils.stripNonAscii(userAgent);
        }

        // header replaces any User-Agent already on the request rather than adding a second one.
        Request newRequest = request.newBuilder().header("User-Agent",
            userAgent != null && userAgent.length() > 0
                ? userAgent : "Android-Agent").build();

        return chain.proceed(newRequest);
    }
}
