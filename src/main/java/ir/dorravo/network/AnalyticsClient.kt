/*
 * Builds the analytics Retrofit service once per instance from a fixed base URL and the given
 * Moshi instance. It keeps the user info holder public and the authentication private.
 */
package ir.dorravo.network

import ir.dorravo.Authentication
import ir.dorravo.UserInfoHolder
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.network.ServiceGenerator

class AnalyticsClient(
    val userInfoHolder: UserInfoHolder,
    private val authentication: Authentication,
    moshi: MetrixMoshi
) {

    internal val apiService: AnalyticsApi =
        ServiceGenerator.createService("https://analytics.service.example/",
            AnalyticsApi::class.java, moshi)
}
