/*
 * Lazily builds one shared ParcelSender from the event store, mapper, analytics client, user-id
 * manager and several registry components, then returns that same instance on every later call.
 */
package ir.dorravo.parcel

import ir.dorravo.UserIdManagerProvider
import ir.dorravo.di.ComponentRegistry
import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.network.AnalyticsClientProvider

/**
 * Provides the [ParcelSender] instance, creating it on first access.
 */
internal object ParcelProvider : Provider<ParcelSender> {
    private lateinit var instance: ParcelSender

    /**
     * Synchronized so that concurrent first calls cannot each see an uninitialized field and build
     * separate senders.
     */
    @Synchronized
    override fun get(): ParcelSender {
        if (!::instance.isInitialized)
            // Dependencies are resolved only here, on the first call, not when the object loads.
            instance = ParcelSender(
                EventStoreProvider.get(),
                EventHandlerMapperProvider.get(),
                ComponentRegistry.metrixInternalComponent.serverConfig(),
                AnalyticsClientProvider.get(),
                UserIdManagerProvider.get(),
                ComponentRegistry.referrerComponent.context(),
                ComponentRegistry.metrixInternalComponent.globalLifecycle(),
                ComponentRegistry.referrerComponent.referrerLifecycle(),
                ComponentRegistry.referrerComponent.metrixStorage(),
                ComponentRegistry.metrixInternalComponent.metrixMoshi()
            )
        return instance
    }
}
