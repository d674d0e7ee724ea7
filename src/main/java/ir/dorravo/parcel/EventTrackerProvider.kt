/*
 * Creates one EventTracker on the first get call from the parcel, session, app config, last
 * session time and network providers plus the registry's server config, then returns it
 * afterwards.
 */
package ir.dorravo.parcel

import ir.dorravo.AppConfigProvider
import ir.dorravo.deviceinfo.NetworkInfoHelperProvider
import ir.dorravo.di.ComponentRegistry
import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.session.LastSessionEndTimeProvider
import ir.dorravo.session.SessionStateProvider

internal object EventTrackerProvider : Provider<EventTracker> {
    private lateinit var instance: EventTracker
    /**
     * Concurrent get calls take the object's lock in turn, so only the first one builds the
     * tracker.
     */
    @Synchronized
    override fun get(): EventTracker {
        if (!::instance.isInitialized) {
            instance = EventTracker(
                ParcelProvider.get(),
                SessionStateProvider.get(),
                ComponentRegistry.metrixInternalComponent.serverConfig(),
                AppConfigProvider.get(),
                LastSessionEndTimeProvider.get(),
                NetworkInfoHelperProvider.get()
            )
        }
        return instance
    }
}
