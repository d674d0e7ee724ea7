/*
 * Injects the subscription activity's network interface field from a Dagger provider.
 * injectMembers asks the provider for an instance on each call and passes it to the static setter,
 * which assigns the field directly, so that field must stay non-private and in this package for
 * the assignment to compile.
 */
package garvidor.companyapp.training.Base_Partion.AppSubscription;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_App_Subscription_MembersInjector implements MembersInjector<Act_App_Subscription> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_App_Subscription_MembersInjector(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_App_Subscription> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_App_Subscription_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_App_Subscription instance) {
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Act_App_Subscription instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
