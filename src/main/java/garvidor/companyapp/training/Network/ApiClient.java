/*
 * Lazily builds a single Retrofit instance on an OkHttp client. The client has 20-second connect
 * and write timeouts, a 30-second read timeout, a Chucker interceptor that records HTTP traffic,
 * and Gson conversion for bodies. The result is cached in a static field, so the Context and
 * baseUrl from the first call win and later arguments are ignored.
 */
package garvidor.companyapp.training.Network;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public  class ApiClient {

    private static Retrofit retrofit;

    public static Retrofit getClient(Context context, String baseUrl) {

        if (retrofit==null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS);

            builder.addInterceptor(new ChuckerInterceptor(context));

            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
