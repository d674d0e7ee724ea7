/*
 * Builds the single EventStore on the first get(), from the server config holder and the Moshi and
 * Context taken from the component registry, then returns it. Building it starts its persisting
 * subscriptions, and the lock makes concurrent first calls share one store.
 */
package ir.dorravo.parcel

import ir.dorravo.config.ServerConfigHolderProvider
import ir.dorravo.di.ComponentRegistry
import ir.dorravo.internal.utils.common.di.Provider

internal object EventStoreProvider : Provider<EventStore> {
    private var instance: EventStore? = null

    @Synchronized
    override fun get(): EventStore {
        return instance ?: EventStore(
            ServerConfigHolderProvider.get(),
            ComponentRegistry.metrixInternalComponent.metrixMoshi(),
            ComponentRegistry.referrerComponent.context()
        ).also {
            instance = it
        }
    }
}
