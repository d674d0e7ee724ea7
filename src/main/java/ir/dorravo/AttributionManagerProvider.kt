/*
 * Builds the single AttributionManager on the first get() call from other providers and
 * ComponentRegistry components, then returns that instance on every later call.
 */
package ir.dorravo

import ir.dorravo.config.LifecycleStateHolderProvider
import ir.dorravo.di.ComponentRegistry
import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.network.AnalyticsClientProvider
import ir.dorravo.parcel.EventTrackerProvider
import ir.dorravo.session.ActivityTrackerProvider

internal object AttributionManagerProvider : Provider<AttributionManager> {
    private var instance: AttributionManager? = null

    override fun get(): AttributionManager {
        // Dependencies are looked up only on this first call; later get() calls return the cached
        // manager without consulting the providers or ComponentRegistry again.
        if (instance == null) {
            val metrixLifecycle = LifecycleStateHolderProvider.get()
            val networkCourier = AnalyticsClientProvider.get()
            val eventCourier = EventTrackerProvider.get()
            val applicationInfoHelper = ComponentRegistry.metrixInternalComponent.applicationInfoHelper()
            val appLifecycleListener = ActivityTrackerProvider.get()
            val appState = ComponentRegistry.lifecycleComponent.appState()
            // Storage comes from the referrer component and backs the manager's persisted
            // attribution flag and data.
            val metrixStorage = ComponentRegistry.referrerComponent.metrixStorage()
            instance = AttributionManager(
                metrixLifecycle,
                networkCourier,
                eventCourier,
                applicationInfoHelper,
                appLifecycleListener,
                appState,
                metrixStorage
            )
        }
        return instance!!
    }
}
