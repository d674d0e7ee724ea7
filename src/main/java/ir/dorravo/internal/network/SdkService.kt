/*
 * Declares the Retrofit calls for fetching SDK config and posting crash reports. Each returns a
 * Call that has not run, so the caller must execute or enqueue it.
 */
package ir.dorravo.internal.network

import ir.dorravo.internal.network.ServerConfigResponseModel
import ir.dorravo.internal.sentry.model.SentryCrashModel

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

internal interface SdkService {
    @GET("/config/sdk-config")
    fun getConfig(
        @Query("version") version: String,
        @Query("appId") metrixAppId: String?,
        @Query("deeplinkAppId") metrixDeeplinkAppId: String?
    ): Call<ServerConfigResponseModel>

    /**
     * This absolute URL overrides the service's base URL, so crashes go to a different host than
     * config requests.
     */
    @POST("https://sdk-sentry.tracker.example/api/6/store/?stacktrace.app.packages=ir.dorravo")
    fun postCrash(
        @HeaderMap headers: Map<String, String>,
        @Body crash: SentryCrashModel
    ): Call<Void>
}
