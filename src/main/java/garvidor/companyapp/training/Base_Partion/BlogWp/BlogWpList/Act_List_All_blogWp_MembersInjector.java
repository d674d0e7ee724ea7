/*
 * Puts a RetrofitApiInterface into an Act_List_All_blogWp instance. injectMembers takes a value
 * from the provider on each call and passes it to injectRetrofitInterface, which writes it
 * straight into the activity's public retrofitInterface field. injectRetrofitInterface can also be
 * called directly with a ready value.
 */
package garvidor.companyapp.training.Base_Partion.BlogWp.BlogWpList;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_List_All_blogWp_MembersInjector implements MembersInjector<Act_List_All_blogWp> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_List_All_blogWp_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_List_All_blogWp> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_List_All_blogWp_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_List_All_blogWp instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Act_List_All_blogWp instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
