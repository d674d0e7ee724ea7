/*
 * Adapts ApplicationModule to Dagger's Factory contract. get() pulls a Retrofit from the supplied
 * Provider and passes it to the module's method through the static helper, which rejects a null
 * result. The factory stores nothing, so every get() builds anew; a caller that wants one instance
 * must wrap it, for example in DoubleCheck.
 */
package garvidor.companyapp.training.Network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory that creates the API interface from the component's Retrofit.
 */
public final class ApplicationModule_ProvidesRetrofitApiInterfaceFactory implements Factory<RetrofitApiInterface> {
    private final ApplicationModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApplicationModule_ProvidesRetrofitApiInterfaceFactory(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApplicationModule_ProvidesRetrofitApiInterfaceFactory create(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
        return new ApplicationModule_ProvidesRetrofitApiInterfaceFactory(module, retrofitProvider);
    }

    public static RetrofitApiInterface providesRetrofitApiInterface(ApplicationModule instance, Retrofit retrofit) {
        // A module method returning null fails here with NullPointerException and this message
        // rather than later at a use site; a null module instance also throws.
        return Preconditions.checkNotNull(instance.providesRetrofitApiInterface(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RetrofitApiInterface get() {
        return providesRetrofitApiInterface(module, retrofitProvider.get());
    }
}
