/*
 * Lazily creates a single OaidFetcher on the first get, using the shared connector and the
 * referrer component's context.
 */
package ir.dorravo.identifier.aidl

import ir.dorravo.di.ComponentRegistry
import ir.dorravo.internal.utils.common.di.Provider

internal object OaidFetcherProvider : Provider<OaidFetcher> {
    lateinit var instance: OaidFetcher
    override fun get(): OaidFetcher {
        if(!::instance.isInitialized) {
            instance = OaidFetcher(OpenDeviceConnectorProvider.get(),ComponentRegistry.referrerComponent.context())
        }
        return instance
    }
}
