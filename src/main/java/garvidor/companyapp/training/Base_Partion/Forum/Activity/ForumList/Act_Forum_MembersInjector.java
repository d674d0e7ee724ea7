/*
 * Dagger members injector for Act_Forum. Each call to injectMembers takes one RetrofitApiInterface
 * from the provider and writes it into the activity's public retrofitApi field.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_Forum_MembersInjector implements MembersInjector<Act_Forum> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_Forum_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_Forum> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_Forum_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_Forum instance) {
        // get() is called on every injection, so each activity instance receives whatever the
        // provider returns at that moment.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    /**
     * Writes the field directly, which is why retrofitApi must not be private.
     */
    public static void injectRetrofitInterface(Act_Forum instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitApi = retrofitInterface;
    }
}
