/*
 * Each object hands out one lazily made helper through the Provider interface. Kotlin's lazy locks
 * by default, so threads racing on the first get receive the same instance.
 * AdvertisingInfoProvider takes its context from ContextHolderProvider, the others from
 * ContextProvider.
 */
package ir.dorravo.internal.utils.common

import ir.dorravo.internal.holder.ContextProvider
import ir.dorravo.internal.misc.ContextHolderProvider
import ir.dorravo.internal.utils.common.di.Provider

/*
 * One shared instance of each helper, made on first use from the SDK's context.
 */

internal object AdvertisingInfoProvider_Provider : Provider<AdvertisingInfoProvider> {
    private val instance by lazy { AdvertisingInfoProvider(ContextHolderProvider.get()) }
    override fun get() = instance
}

internal object ApplicationInfoHelper_Provider : Provider<ApplicationInfoHelper> {
    private val instance by lazy { ApplicationInfoHelper(ContextProvider.get()) }
    override fun get() = instance
}

internal object DeviceInfoHelper_Provider : Provider<DeviceInfoHelper> {
    private val instance by lazy { DeviceInfoHelper(ContextProvider.get()) }
    override fun get() = instance
}

internal object ManifestReader_Provider : Provider<ManifestReader> {
    private val instance by lazy { ManifestReader(ContextProvider.get()) }
    override fun get() = instance
}
