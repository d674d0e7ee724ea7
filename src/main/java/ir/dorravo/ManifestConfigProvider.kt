/*
 * Lazily builds one ManifestConfigLoader from the registry's manifest reader and the app-config
 * and authentication providers, and caches it for later calls.
 */
package ir.dorravo

import ir.dorravo.di.ComponentRegistry
import ir.dorravo.internal.utils.common.di.Provider

internal object ManifestConfigProvider : Provider<ManifestConfigLoader> {
    private var instance: ManifestConfigLoader? = null
    /**
     * Only the first call touches ComponentRegistry.metrixInternalComponent. Later calls return
     * the cached instance through the elvis short-circuit.
     */
    override fun get() =
        instance ?: ComponentRegistry.metrixInternalComponent.manifestReader().run {
            ManifestConfigLoader(
                this,
                AppConfigProvider.get(),
                AuthenticationHolder.get()).also {
                instance = it
            }
        }
}
