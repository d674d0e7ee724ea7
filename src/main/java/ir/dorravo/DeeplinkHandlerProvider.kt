/*
 * Lazily builds a single DeeplinkHandler on the first get call, wiring it from the session state,
 * the analytics client, the referrer component and the lifecycle component, then returns that same
 * instance on every later call.
 */
package ir.dorravo

import ir.dorravo.di.lifecycleComponent
import ir.dorravo.di.referrerComponent
import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.network.AnalyticsClientProvider
import ir.dorravo.session.SessionStateProvider

internal object DeeplinkHandlerProvider : Provider<DeeplinkHandler> {
    private var instance: DeeplinkHandler? = null

    override fun get(): DeeplinkHandler {
        if (instance == null) {
            val sessionState = SessionStateProvider.get()

            val analyticsClient = AnalyticsClientProvider.get()

            instance = DeeplinkHandler(
                sessionIdProvider = sessionState,
                networkCourier = analyticsClient,
                referrerLifecycle = referrerComponent.referrerLifecycle(),
                referrer = referrerComponent.referrer(),
                context = referrerComponent.context(),
                appState = lifecycleComponent.appState(),
                metrixStorage = referrerComponent.metrixStorage()
            )
        }
        // Non-null here because the branch above assigns instance whenever it was null.
        return instance!!
    }
}
