/*
 * Creates one LocationProvider from the referrer component's context on the first get() and
 * returns that instance on every later call.
 */
package ir.dorravo.deviceinfo

import ir.dorravo.di.ComponentRegistry
import ir.dorravo.internal.utils.common.di.Provider

internal object LocationProviderProvider : Provider<LocationProvider> {
    var locationProvider: LocationProvider? = null
    override fun get(): LocationProvider {
        if (locationProvider == null) {
            locationProvider = LocationProvider(ComponentRegistry.referrerComponent.context())
        }
        return locationProvider!!
    }
}
