package garvidor.companyapp.training.Network;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit for the module's API url, with the shared Gson and client; the RxJava 2
 * adapter lets the API return Observables.
 */
public final class NetModule_ProvideRetrofitFactory implements Factory<Retrofit> {

    private final NetModule module;
    private final Provider<Gson> gsonProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public NetModule_ProvideRetrofitFactory(NetModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static NetModule_ProvideRetrofitFactory create(NetModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
        return new NetModule_ProvideRetrofitFactory(module, gsonProvider, okHttpClientProvider);
    }

    public static Retrofit provideRetrofit(NetModule module, Gson gson, OkHttpClient okHttpClient) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(module.baseurl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        return Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Retrofit get() {
        return provideRetrofit(module, gsonProvider.get(), okHttpClientProvider.get());
    }
}
