/*
 * Builds one shared DeviceIdentifiers on the first get() from the registry's context, the
 * OaidFetcherProvider fetcher and the internal component's advertising info provider, then returns
 * that same object.
 */
package ir.dorravo.deviceinfo

import ir.dorravo.identifier.aidl.OaidFetcherProvider
import ir.dorravo.di.ComponentRegistry
import ir.dorravo.internal.utils.common.di.Provider

internal object DeviceIdentifiersProvider : Provider<DeviceIdentifiers> {

    /**
     * Setting this to null makes the next get() build a fresh instance.
     */
    var identifiers: DeviceIdentifiers? = null

    override fun get(): DeviceIdentifiers {
        if (identifiers == null) {
            identifiers = DeviceIdentifiers(
                ComponentRegistry.referrerComponent.context(),
                OaidFetcherProvider.get(),
                ComponentRegistry.metrixInternalComponent.advertisingInfoProvider()
            )
        }
        return identifiers!!
    }
}
