/*
 * Dagger member injector that sets WebinarSingleActivity's retrofitApi field from a Provider given
 * at construction. injectMembers asks the Provider for a value on each call, while the static
 * injectRetrofitApiInterface assigns a given instance directly. This class writes the field, so
 * the field cannot be private.
 */
package garvidor.companyapp.training.Base_Partion.webinar.single;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class WebinarSingleActivity_MembersInjector implements MembersInjector<WebinarSingleActivity> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public WebinarSingleActivity_MembersInjector(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<WebinarSingleActivity> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new WebinarSingleActivity_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(WebinarSingleActivity instance) {
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(WebinarSingleActivity instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApi = retrofitApiInterface;
  }
}
