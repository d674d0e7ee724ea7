/*
 * Returns one ActivityTracker per process, creating it on the first call from the lifecycle
 * component and the internal server config. Synchronization stops concurrent first calls from
 * building two trackers that would each subscribe to the resume relay.
 */
package ir.dorravo.session

import ir.dorravo.di.ComponentRegistry
import ir.dorravo.internal.utils.common.di.Provider

object ActivityTrackerProvider : Provider<ActivityTracker> {
    private var cachedTracker: ActivityTracker? = null

    @Synchronized
    override fun get(): ActivityTracker {
        if (cachedTracker != null) return cachedTracker!!

        val lifecycleComponent = ComponentRegistry.lifecycleComponent
        val lifecycle = lifecycleComponent.lifecycle()
        val serverConfig = ComponentRegistry.metrixInternalComponent.serverConfig()
        cachedTracker = ActivityTracker(lifecycle, serverConfig)

        return cachedTracker!!
    }
}
