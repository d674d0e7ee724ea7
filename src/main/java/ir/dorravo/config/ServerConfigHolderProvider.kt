/*
 * Creates one ServerConfigHolder on the first get call from the registry's internal component
 * server config, and returns that same holder on every later call.
 */
package ir.dorravo.config

import ir.dorravo.di.ComponentRegistry
import ir.dorravo.internal.utils.common.di.Provider

internal object ServerConfigHolderProvider : Provider<ServerConfigHolder> {
    private lateinit var instance: ServerConfigHolder
    override fun get(): ServerConfigHolder {
        if (!::instance.isInitialized) {
            instance = ServerConfigHolder(
                ComponentRegistry.metrixInternalComponent.serverConfig()
            )
        }
        return instance
    }
}
