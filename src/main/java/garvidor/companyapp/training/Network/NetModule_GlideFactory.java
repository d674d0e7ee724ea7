/*
 * Dagger factory that turns NetModule.glide into a Provider: each get() takes the Application from
 * its provider and calls the module method again, so it caches nothing itself. The static glide
 * method does the same step without any providers.
 */
package garvidor.companyapp.training.Network;

import android.app.Application;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies Glide's RequestManager bound to the Application.
 */
public final class NetModule_GlideFactory implements Factory<RequestManager> {

    private final NetModule module;
    private final Provider<Application> applicationProvider;

    public NetModule_GlideFactory(NetModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static NetModule_GlideFactory create(NetModule module, Provider<Application> applicationProvider) {
        return new NetModule_GlideFactory(module, applicationProvider);
    }

    public static RequestManager glide(NetModule instance, Application application) {
        // A null from NetModule.glide throws NullPointerException here, so injected code never
        // receives null.
        return Preconditions.checkNotNull(instance.glide(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RequestManager get() {
        return glide(module, applicationProvider.get());
    }
}
