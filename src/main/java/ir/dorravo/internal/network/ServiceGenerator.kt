/*
 * Builds Retrofit services over the shared HttpClientHolder.httpClient with the SDK's Moshi for
 * JSON. Each call makes a new Retrofit instance. Retrofit rejects a url whose path does not end in
 * "/".
 */
package ir.dorravo.internal.network

import ir.dorravo.internal.MetrixMoshi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object ServiceGenerator {
    /**
     * A Retrofit service on [url] over the SDK's HTTP client, reading and writing JSON with [moshi].
     */
    fun <T> createService(url: String, serviceClass: Class<T>, moshi: MetrixMoshi): T =
        Retrofit.Builder()
            .baseUrl(url)
            .client(HttpClientHolder.httpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi.moshi))
            .build()
            .create(serviceClass)
}
