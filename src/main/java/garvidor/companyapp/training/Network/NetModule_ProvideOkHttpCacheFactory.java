/*
 * Builds the OkHttp response cache for the shared client. It resolves the Application from its
 * provider on each get() call and stores entries under the app's cache directory.
 */
package garvidor.companyapp.training.Network;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetModule_ProvideOkHttpCacheFactory implements Factory<Cache> {

    private final NetModule module;
    private final Provider<Application> applicationProvider;

    public NetModule_ProvideOkHttpCacheFactory(NetModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static NetModule_ProvideOkHttpCacheFactory create(NetModule module, Provider<Application> applicationProvider) {
        return new NetModule_ProvideOkHttpCacheFactory(module, applicationProvider);
    }

    public static Cache provideOkHttpCache(NetModule module, Application applicatio) {
        // 10 * 1024 * 1024 = 10,485,760 bytes; once the stored responses exceed this size, OkHttp
        // evicts the least recently used entries.
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        // getCacheDir is private to the app, and the system may clear it when storage runs low.
        final Cache cache = new Cache(applicatio.getCacheDir(), cacheSize);
        return Preconditions.checkNotNull(cache, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Cache get() {
        return provideOkHttpCache(module, applicationProvider.get());
    }
}
