/*
 * Keeps a context and DeviceInfoHelper, and lazily resolves the telephony and Wi-Fi system
 * managers from the application context.
 */
package ir.dorravo.deviceinfo

import android.content.Context
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import ir.dorravo.internal.utils.common.DeviceInfoHelper

internal class DeviceNetworkInfo(
    val context: Context,
    val deviceInfoHelper: DeviceInfoHelper,
) {
    /**
     * The as? cast gives null instead of throwing when the service is absent or of another type.
     */
    val telephonyManager: Lazy<TelephonyManager?> = lazy { context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager }
    val wifiManager: Lazy<WifiManager?> = lazy { context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager }

}
