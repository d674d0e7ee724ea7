/*
 * Dagger module that holds the API base URL and the network wiring: the Glide request manager, the
 * Retrofit instance, and the static request rewrite that AddFlavorInterceptor calls for every
 * OkHttp request.
 */
package garvidor.companyapp.training.Network;

import android.app.Application;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;

import dagger.Provides;

import java.io.IOException;

import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class NetModule {

    public String baseurl;
    /**
     * 30000 ms is 30 seconds; the client factory uses this value for the connect, read and write
     * timeouts alike.
     */
    public static final int CONNECT_TIMEOUT_IN_MS = 30000;//timing for connecting to host, zero mean no time out

    public NetModule(String baseurl) {
        this.baseurl = baseurl;
    }

    @Provides
    @Singleton
    public RequestManager glide(Application application){
        return Glide.with(application);
    }

    /**
     * The Retrofit for this module's API url, with the shared Gson and client; the RxJava 2
     * adapter lets the API return Observables.
     */
    @Provides
    @Singleton
    public Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        // baseurl is read only when this singleton is first built, so changing the public field
        // later does not alter the cached Retrofit.
        return new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    public static Response addFlavorQuery(Interceptor.Chain chain) throws IOException {
        return buildFlavorResponse(chain);
    }

    private static Response buildFlavorResponse(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // addQueryParameter appends rather than replaces. A request to /items?page=2 goes out as
        // /items?page=2&flavor=product, and a request that already carries a flavor parameter ends
        // up with two.
        HttpUrl httpUrl = request.url().newBuilder()
                .addQueryParameter("flavor", "product").build();
        request = request.newBuilder().url(httpUrl).build();
        return chain.proceed(request);
    }

}
