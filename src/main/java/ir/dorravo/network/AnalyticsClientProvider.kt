/*
 * Lazily builds one AnalyticsClient from the user-id manager, the authentication holder and the
 * internal Moshi component. Every later call returns that cached client.
 */
package ir.dorravo.network

import ir.dorravo.AuthenticationHolder
import ir.dorravo.di.ComponentRegistry
import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.UserIdManagerProvider

object AnalyticsClientProvider : Provider<AnalyticsClient> {

    private var cachedClient: AnalyticsClient? = null

    override fun get(): AnalyticsClient {
        if (cachedClient == null) {
            val userInfoHolder = UserIdManagerProvider.get()
            val authentication = AuthenticationHolder.get()
            val moshi = ComponentRegistry.metrixInternalComponent.metrixMoshi()
            cachedClient = AnalyticsClient(
                userInfoHolder,
                authentication,
                moshi
            )
        }
        // The assertion holds because the branch above assigns the field before this return
        // whenever it was null.
        return cachedClient!!
    }
}
