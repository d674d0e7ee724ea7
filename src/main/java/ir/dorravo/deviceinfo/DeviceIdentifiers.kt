/*
 * Holds the context and OaidFetcher plus a replaceable OaidInfo cache that starts from its
 * defaults.
 */
package ir.dorravo.deviceinfo

import android.content.Context
import ir.dorravo.identifier.aidl.OaidFetcher
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider

internal class DeviceIdentifiers(
    val context: Context,
    val client: OaidFetcher,
    advertisingInfoProvider: AdvertisingInfoProvider,
) {
    var cache: OaidInfo = OaidInfo()
    /**
     * Reads the provider's advertisingInfo only on the first value access, then reuses that
     * result.
     */
    val advertisingInfo = lazy { advertisingInfoProvider.advertisingInfo }
}
