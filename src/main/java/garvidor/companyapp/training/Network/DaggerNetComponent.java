/*
 * Assembles the network object graph from an AppModule and a NetModule. initialize wraps each
 * factory in a DoubleCheck provider, so every dependency is built once, on its first request, and
 * then reused. The providers are chained: asking for retrofit() builds Gson and the OkHttpClient,
 * and the client in turn builds the Cache and SharedPreferences from the Application. Instances
 * come only from the Builder, which requires both modules before build().
 */
package garvidor.companyapp.training.Network;

import android.app.Application;
import android.content.SharedPreferences;

import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerNetComponent implements NetComponent {

    private Provider<Application> providesApplicationProvider;
    private Provider<Gson> provideGsonProvider;
    private Provider<Cache> provideOkHttpCacheProvider;
    private Provider<SharedPreferences> providesSharedPreferencesProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<RequestManager> glideProvider;

    private DaggerNetComponent(AppModule appModuleParam, NetModule netModuleParam){
        initialize(appModuleParam, netModuleParam);
    }

    public static Builder builder(){
        return new Builder();
    }

    /**
     * Order matters here. Each factory keeps the provider fields that are passed to create, so a
     * provider must be assigned before any factory that depends on it. If the Application line
     * moved below the cache line, the cache factory would receive a null provider.
     */
    private void initialize(final AppModule appModuleParam, final NetModule netModuleParam) {
        provideGsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create(netModuleParam));

        this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModuleParam));

        this.provideOkHttpCacheProvider = DoubleCheck.provider((Provider<Cache>) NetModule_ProvideOkHttpCacheFactory
                .create(netModuleParam, providesApplicationProvider));

        this.providesSharedPreferencesProvider = DoubleCheck
                .provider((Provider<SharedPreferences>)NetModule_ProvidesSharedPreferencesFactory.create(netModuleParam,
                providesApplicationProvider));

        // The client depends on the Application, Cache and SharedPreferences providers, and
        // Retrofit below depends on this client and on Gson.
        this.provideOkHttpClientProvider = DoubleCheck.provider((Provider<OkHttpClient>)NetModule_ProvideOkHttpClientFactory.create(netModuleParam, providesApplicationProvider, provideOkHttpCacheProvider, providesSharedPreferencesProvider));

        this.provideRetrofitProvider = DoubleCheck.provider((Provider<Retrofit>)NetModule_ProvideRetrofitFactory.create(netModuleParam, provideGsonProvider, provideOkHttpClientProvider));

        glideProvider = DoubleCheck.provider((Provider<RequestManager>)NetModule_GlideFactory.create(netModuleParam, providesApplicationProvider));
    }

    /**
     * Each accessor returns the same cached instance on every call; it is created on the first
     * call.
     */
    @Override
    public RequestManager glide() {
        return glideProvider.get();
    }

    @Override
    public Retrofit retrofit() {
        return provideRetrofitProvider.get();
    }

    @Override
    public SharedPreferences sharedPreferences() {
        return providesSharedPreferencesProvider.get();
    }

    public static final class Builder{

        private AppModule appModule;
        private NetModule netModule;

        private Builder(){}

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder netModule(NetModule netModule) {
            this.netModule = Preconditions.checkNotNull(netModule);
            return this;
        }

        /**
         * Throws IllegalStateException if either module was never set; the setters already reject
         * null with a NullPointerException.
         */
        public NetComponent build() {
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            Preconditions.checkBuilderRequirement(netModule, NetModule.class);
            return new DaggerNetComponent(appModule, netModule);
        }
    }
}
