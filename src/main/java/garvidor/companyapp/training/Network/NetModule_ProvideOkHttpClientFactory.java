/*
 * Builds the one OkHttpClient behind Retrofit. get() pulls the Application, Cache and
 * SharedPreferences from their providers and passes them to provideOkHttpClient. The client uses
 * one 30-second value for all three timeouts, stores responses in the supplied cache and runs two
 * application interceptors on every call.
 */
package garvidor.companyapp.training.Network;

import android.app.Application;
import android.content.SharedPreferences;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class NetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {

    private final NetModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<Cache> cacheProvider;
    private final Provider<SharedPreferences> providesSharedPreferencesProvider;

    public NetModule_ProvideOkHttpClientFactory(NetModule module,
                                                Provider<Application> applicationProvider,
                                                Provider<Cache> cacheProvider,
                                                Provider<SharedPreferences>  providesSharedPreferencesProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.cacheProvider = cacheProvider;
        this.providesSharedPreferencesProvider = providesSharedPreferencesProvider;
    }

    public static NetModule_ProvideOkHttpClientFactory create(NetModule module,
                                                              Provider<Application> applicationProvider,
                                                              Provider<Cache>  cacheProvider,
                                                              Provider<SharedPreferences>  providesSharedPreferencesProvider) {
        return new NetModule_ProvideOkHttpClientFactory(module, applicationProvider, cacheProvider,providesSharedPreferencesProvider);
    }

    public static OkHttpClient provideOkHttpClient(NetModule module, Application application,
                                                   Cache cache, SharedPreferences sharedPreferences) {
        // All three timeouts take NetModule.CONNECT_TIMEOUT_IN_MS, so changing that constant
        // changes the connect, read and write limits together.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .writeTimeout(NetModule.CONNECT_TIMEOUT_IN_MS, TimeUnit.MILLISECONDS)
                .readTimeout(NetModule.CONNECT_TIMEOUT_IN_MS, TimeUnit.MILLISECONDS)
                .connectTimeout(NetModule.CONNECT_TIMEOUT_IN_MS, TimeUnit.MILLISECONDS)
                .cache(cache)
                .addInterceptor(new AddFlavorInterceptor());
        // Application interceptors run in the order they are added. The Chucker interceptor
        // therefore receives the request after AddFlavorInterceptor has appended flavor=product,
        // and it records the URL as it is actually sent.
        httpClient.addInterceptor(new ChuckerInterceptor(application));
        OkHttpClient okHttpClient = httpClient.build();
        return Preconditions.checkNotNull(okHttpClient, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OkHttpClient get() {
        // Each call here builds a new client. The component wraps this factory in DoubleCheck, so
        // it runs once, and every Retrofit call shares one connection pool and one cache.
        return provideOkHttpClient(module, applicationProvider.get(), cacheProvider.get(),
                providesSharedPreferencesProvider.get());
    }
}
