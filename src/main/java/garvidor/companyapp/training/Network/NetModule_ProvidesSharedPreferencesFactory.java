/*
 * Supplies the app's default SharedPreferences, taken from the Application on each get() call. The
 * component caches the result and hands it out through sharedPreferences() and to the OkHttp
 * client factory.
 */
package garvidor.companyapp.training.Network;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final NetModule module;
    private final Provider<Application> applicationProvider;

    public NetModule_ProvidesSharedPreferencesFactory(NetModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static NetModule_ProvidesSharedPreferencesFactory create(NetModule module, Provider<Application> applicationProvider) {
        return new NetModule_ProvidesSharedPreferencesFactory(module, applicationProvider);
    }

    public static SharedPreferences providesSharedPreferences(NetModule module, Application application) {
        // getDefaultSharedPreferences returns the app-wide default preferences file, so every
        // caller of this provider reads and writes the same store of keys.
        return Preconditions.checkNotNull(PreferenceManager.getDefaultSharedPreferences(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SharedPreferences get() {
        return providesSharedPreferences(module, applicationProvider.get());
    }
}
