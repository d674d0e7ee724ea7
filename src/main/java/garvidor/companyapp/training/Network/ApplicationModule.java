/*
 * Builds the RetrofitApiInterface implementation with Retrofit.create from whatever Retrofit the
 * graph supplies, and RetrofitScope ties that object to the component.
 */
package garvidor.companyapp.training.Network;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

/**
 * Supplies the API interface the screens and presenters are injected with.
 */
@Module
public class ApplicationModule {

    @Provides
    @RetrofitScope
    public RetrofitApiInterface providesRetrofitApiInterface(Retrofit retrofit) {
        return retrofit.create(RetrofitApiInterface.class);
    }
}
