/*
 * A Dagger MembersInjector that fills the public retrofitInterface field of an Act_SubCategory
 * from a Provider. Act_SubCategory triggers it in onCreate through the application component,
 * before it builds its presenter.
 */
package garvidor.companyapp.training.Base_Partion.Category.SubCategory;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_SubCategory_MembersInjector implements MembersInjector<Act_SubCategory> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_SubCategory_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_SubCategory> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_SubCategory_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_SubCategory instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  /**
   * Assigns the field directly, which is why retrofitInterface in Act_SubCategory must stay
   * non-private.
   */
  public static void injectRetrofitInterface(
      Act_SubCategory instance, RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
