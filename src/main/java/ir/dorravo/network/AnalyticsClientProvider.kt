package ir.dorravo.network

import ir.dorravo.Authentication
import ir.dorravo.AuthenticationHolder
import ir.dorravo.di.ComponentRegistry
import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.user.UserInfoHolderProvider

object AnalyticsClientProvider : Provider<AnalyticsClient> {

    private var cachedClient: AnalyticsClient? = null

    override fun get(): AnalyticsClient {
        if (cachedClient == null) {
            val userInfoHolder = UserInfoHolderProvider.get()
            if (AuthenticationHolder.instance == null) {
                AuthenticationHolder.instance = Authentication()
            }
            val authentication = AuthenticationHolder.instance!!
            val moshi = ComponentRegistry.metrixInternalComponent.metrixMoshi()
            cachedClient = AnalyticsClient(
                userInfoHolder,
                authentication,
                moshi
            )
        }
        return cachedClient!!
    }
}
