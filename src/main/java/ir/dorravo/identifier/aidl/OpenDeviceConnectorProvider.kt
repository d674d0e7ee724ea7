/*
 * Lazily creates a single OpenDeviceConnector on the first get and returns it afterwards, so every
 * user shares its binder state.
 */
package ir.dorravo.identifier.aidl

import ir.dorravo.di.ComponentRegistry
import ir.dorravo.internal.utils.common.di.Provider

internal object OpenDeviceConnectorProvider : Provider<OpenDeviceConnector> {
    lateinit var instance: OpenDeviceConnector

    override fun get(): OpenDeviceConnector {
        if (!::instance.isInitialized) {
            instance = OpenDeviceConnector(ComponentRegistry.referrerComponent.context())
        }
        return instance
    }
}
