/*
 * Builds one shared OkHttpClient when the class loads. It runs calls on the io executor and sends
 * every request through UserAgentInterceptor.
 */
package ir.dorravo.internal.network;

import ir.dorravo.internal.ExecutorsKt;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public final class HttpClientHolder {

    public static final OkHttpClient httpClient = new OkHttpClient.Builder()
        .dispatcher(new Dispatcher(ExecutorsKt.ioExecutor()))
        .addInterceptor(UserAgentInterceptor.INSTANCE)
        .build();

}
