/*
 * Each instance builds its own SdkService against the CDN base URL with the given Moshi, and
 * passes fixed arguments into both calls.
 */
package ir.dorravo.internal.network

import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.network.ServiceGenerator
import ir.dorravo.internal.sentry.model.SentryCrashModel

import retrofit2.Call

class SentryCourier(moshi: MetrixMoshi) {
    private val service = ServiceGenerator.createService(
        "https://cdn.tracker.example/",
        SdkService::class.java,
        moshi
    )

    /**
     * Sends a fixed SDK version and a null deeplink id, which Retrofit leaves out of the query.
     */
    fun getConfig(appId: String?): Call<ServerConfigResponseModel> =
        service.getConfig("1.2.1", appId, null)

    /**
     * Sends a crash report to the Sentry endpoint.
     */
    fun sendCrash(sentryDSN: String, crash: SentryCrashModel): Call<Void> {
        // The sentryDSN value goes into the auth header as sentry_key.
        return service.postCrash(
            mapOf(
                "X-Sentry-Auth" to "Sentry sentry_version=6,sentry_client=sentry-java/1.7.5,sentry_key=$sentryDSN",
                "Content-Type" to "application/json"
            ),
            crash
        )
    }
}
