/*
 * Creates one SessionStorageComponents on the first get call, asking DeviceStoreProvider and then
 * SessionStateProvider once each, and returns that cached instance afterwards.
 */
package ir.dorravo.config

import ir.dorravo.deviceinfo.DeviceStoreProvider
import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.session.SessionStateProvider

internal object SessionStorageComponentsProvider : Provider<SessionStorageComponents> {
    private lateinit var instance: SessionStorageComponents
    override fun get(): SessionStorageComponents {
        if (!::instance.isInitialized) {
            instance = SessionStorageComponents(
                DeviceStoreProvider.get(),
                SessionStateProvider.get()
            )
        }
        return instance
    }
}
