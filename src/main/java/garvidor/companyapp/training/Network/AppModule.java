/*
 * Keeps the Application passed to its constructor and returns that same object from its singleton
 * provider, so the graph never creates one itself.
 */
package garvidor.companyapp.training.Network;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Supplies the Application to the network graph; built once in Global.onCreate.
 */
@Module
public class AppModule {

    Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application providesApplication() {
        return application;
    }
}
