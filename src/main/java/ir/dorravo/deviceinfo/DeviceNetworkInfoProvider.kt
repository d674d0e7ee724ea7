/*
 * Creates the shared DeviceNetworkInfo on the first get() from the referrer component's context
 * and the internal component's DeviceInfoHelper, and returns that instance on later calls.
 */
package ir.dorravo.deviceinfo

import ir.dorravo.di.ComponentRegistry
import ir.dorravo.internal.utils.common.di.Provider

internal object DeviceNetworkInfoProvider : Provider<DeviceNetworkInfo> {

    var deviceNetworkInfo: DeviceNetworkInfo? = null

    override fun get(): DeviceNetworkInfo {

        if (deviceNetworkInfo == null) {
            deviceNetworkInfo = DeviceNetworkInfo(
                ComponentRegistry.referrerComponent.context(),
                ComponentRegistry.metrixInternalComponent.deviceInfoHelper()
            )
        }
        return deviceNetworkInfo!!
    }
}
