/*
 * Hands Dagger the Application stored in an AppModule's application field. get reads that field
 * again on every call, and providesApplication throws with the given message rather than return
 * null.
 */
package garvidor.companyapp.training.Network;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_ProvidesApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return providesApplication(module);
  }

  public static AppModule_ProvidesApplicationFactory create(AppModule module) {
    return new AppModule_ProvidesApplicationFactory(module);
  }

  public static Application providesApplication(AppModule instance) {
    return Preconditions.checkNotNull(instance.application, "Cannot return null from a non-@Nullable @Provides method");
  }
}
