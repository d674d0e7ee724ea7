/*
 * Builds one DeviceStateProvider from the shared context and device-info providers on the first
 * get(), then returns that cached object on every later call.
 */
package ir.dorravo.internal.diagnostics

import ir.dorravo.internal.holder.ContextProvider
import ir.dorravo.internal.utils.common.DeviceInfoHelper_Provider
import ir.dorravo.internal.utils.common.di.Provider

internal object DeviceStateProviderSingleton : Provider<DeviceStateProvider> {
    private var instance: DeviceStateProvider? = null

    override fun get(): DeviceStateProvider {
        return instance
            ?: DeviceStateProvider(ContextProvider.get(), DeviceInfoHelper_Provider.get())
                .also { instance = it }
    }
}
