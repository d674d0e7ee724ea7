/*
 * Static helpers that each make one call on an android.net.http request builder or upload sink:
 * headers, method, direct executor, upload provider and read completion.
 */
package androidx.media3.datasource;

import android.net.http.UploadDataProvider;
import android.net.http.UploadDataSink;
import android.net.http.UrlRequest;

import java.util.concurrent.Executor;

public abstract class b {
    public static void s(UrlRequest.Builder builder, String str) {
        builder.addHeader("User-Agent", str);
    }

    public static void C(UrlRequest.Builder builder, String str) {
        // Sets the Range header from a string the caller has already formatted.
        builder.addHeader("Range", str);
    }

    public static void t(UrlRequest.Builder builder, String str, String str2) {
        builder.addHeader(str, str2);
    }

    public static void A(UrlRequest.Builder builder, String str) {
        builder.setHttpMethod(str);
    }

    public static UrlRequest.Builder j(UrlRequest.Builder builder) {
        // Returns the builder so further setup can be chained.
        return builder.setDirectExecutorAllowed(true);
    }

    public static void r(UrlRequest.Builder builder, UploadDataProvider uploadDataProvider, Executor executor) {
        builder.setUploadDataProvider(uploadDataProvider, executor);
    }

    public static void q(UploadDataSink uploadDataSink) {
        // Reports a finished read with false, meaning the data read was not the final chunk.
        uploadDataSink.onReadSucceeded(false);
    }
}
