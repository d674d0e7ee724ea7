/*
 * Dagger component interface over AppModule and NetModule that exposes their Glide RequestManager,
 * Retrofit and SharedPreferences, one instance each per component under @Singleton.
 */
package garvidor.companyapp.training.Network;

import android.content.SharedPreferences;

import com.bumptech.glide.RequestManager;

import dagger.Component;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * The network graph for one API url; ApplicationComponent depends on what it exposes.
 */
@Singleton
@Component(modules = {AppModule.class, NetModule.class})
public interface NetComponent {

    RequestManager glide();

    Retrofit retrofit();

    SharedPreferences sharedPreferences();
}
