/*
 * Builds one ServerConfig on the first get() call from the shared lifecycle, Sentry courier and
 * storage providers, then returns that same instance on later calls.
 */
package ir.dorravo.internal

import ir.dorravo.internal.network.SentryCourierProvider
import ir.dorravo.internal.utils.common.di.Provider

internal object ServerConfigProvider : Provider<ServerConfig> {
    private var config: ServerConfig? = null

    override fun get(): ServerConfig {
        if (config == null) {
            config = ServerConfig(
                lifecycle = GlobalLifecycleProvider.get(),
                api = SentryCourierProvider.get(),
                storage = StorageProvider.get()
            )
        }
        return config!!
    }
}
