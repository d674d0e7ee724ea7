/*
 * Assigns the RetrofitApiInterface field of an Act_BlogWpSingle from a Dagger Provider.
 * injectMembers fetches an instance and writes it through the static injectRetrofitInterface,
 * which can also be called directly with an explicit instance.
 */
package garvidor.companyapp.training.Base_Partion.BlogWp.BlogWpSingle;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Injection of the Rest interface provided by Retrofit.
 */

public final class Act_BlogWpSingle_MembersInjector implements MembersInjector<Act_BlogWpSingle> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_BlogWpSingle_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_BlogWpSingle> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_BlogWpSingle_MembersInjector(retrofitInterfaceProvider);
    }

    /**
     * provider.get() is called on every injection, so whether activities share one interface
     * depends on the provider's scope.
     */
    @Override
    public void injectMembers(Act_BlogWpSingle instance) {
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_BlogWpSingle instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApiInterface = retrofitApiInterface;
    }
}
