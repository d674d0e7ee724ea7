/*
 * Classifies the device's current connection into a NetworkType. The networkType getter checks
 * permission, asks ConnectivityManager for the active network's capabilities and picks a result by
 * transport. Wi-Fi results carry the BSSID from getWifiBssid, and cellular results come from
 * getCellularNetworkType, which combines the radio technology, the operator's MCC and MNC and,
 * with location permission, the serving GSM cell id and area code. System services are looked up
 * lazily on first use, and failures inside the lookups become null fields or an unknown type
 * instead of exceptions.
 */
package ir.dorravo.deviceinfo

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.telephony.CellInfoGsm
import android.telephony.TelephonyManager
import android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
import android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_GSM
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA
import android.telephony.TelephonyManager.NETWORK_TYPE_IDEN
import android.telephony.TelephonyManager.NETWORK_TYPE_IWLAN
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_NR
import android.telephony.TelephonyManager.NETWORK_TYPE_TD_SCDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_UMTS
import android.telephony.gsm.GsmCellLocation

import ir.dorravo.internal.Mlog
import ir.dorravo.utils.NetworkType

/**
 * Needed because networkType, cellLocation and connectionInfo are deprecated platform calls.
 */
@Suppress("DEPRECATION")
internal class NetworkInfoHelper(val context: Context) {

    /**
     * The safe cast yields null if the service is missing, and every use below is null-safe.
     */
    val telephonyManager: TelephonyManager? by lazy { context.applicationContext.getSystemService("phone") as? TelephonyManager }
    val connectivityManager: ConnectivityManager? by lazy { context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager }
    private val wifiManager by lazy { context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager }

    /**
     * Each optional part falls back to null, and an absent or unrecognised radio type yields
     * "unknown" for both the name and the generation.
     */
    fun getCellularNetworkType(): NetworkType.CellularNetworkType {
        val networkType = telephonyManager?.networkType
        // A null telephonyManager gives a null networkType, which falls through to the else
        // branch.
        val (readableType, generation) = when (networkType) {
            NETWORK_TYPE_EDGE -> "edge" to "2g"
            NETWORK_TYPE_GPRS -> "gprs" to "2g"
            NETWORK_TYPE_CDMA -> "cdma" to "2g"
            NETWORK_TYPE_1xRTT -> "1xrtt" to "2g"
            NETWORK_TYPE_IDEN -> "iden" to "2g"

            NETWORK_TYPE_UMTS -> "umts" to "3g"
            NETWORK_TYPE_HSDPA -> "hsdpa" to "3g"
            NETWORK_TYPE_HSUPA -> "hsupa" to "3g"
            NETWORK_TYPE_HSPA -> "hspa" to "3g"
            NETWORK_TYPE_EVDO_0 -> "evdo_0" to "3g"
            NETWORK_TYPE_EVDO_A -> "evdo_a" to "3g"
            NETWORK_TYPE_EVDO_B -> "evdo_b" to "3g"
            NETWORK_TYPE_EHRPD -> "ehrpd" to "3g"
            NETWORK_TYPE_HSPAP -> "hspap" to "3g"
            NETWORK_TYPE_TD_SCDMA -> "scdma" to "3g"

            NETWORK_TYPE_LTE -> "lte" to "4g"
            // NETWORK_TYPE_LTE_CA, hidden from the public SDK
            19 -> "lte_ca" to "4g"
            NETWORK_TYPE_IWLAN -> "iwam" to "4g"

            NETWORK_TYPE_NR -> "nr" to "5g"
            NETWORK_TYPE_GSM -> "gsm" to "2g"

            else -> "unknown" to "unknown"
        }

        // The operator code is read only when there is a phone radio and a SIM is not reported
        // absent; an empty string or any exception becomes null.
        val carrierCode = kotlin.runCatching {
            telephonyManager?.takeIf { it.phoneType != TelephonyManager.PHONE_TYPE_NONE && it.simState != TelephonyManager.SIM_STATE_ABSENT }?.networkOperator?.takeIf { it.isNotEmpty() }
        }.getOrNull()

        var mnc: Int? = null
        var mcc: Int? = null

        if (carrierCode != null) {
            // The first three characters are the MCC and the rest the MNC, so "12345" gives mcc
            // 123 and mnc 45; a three-character code leaves mnc null, and a shorter or non-numeric
            // one leaves the affected values null.
            mnc = kotlin.runCatching { carrierCode.substring(3).toInt() }.getOrNull()
            mcc = kotlin.runCatching { carrierCode.substring(0, 3).toInt() }.getOrNull()
        }

        var cellId: Int? = null
        var locationAreaCode: Int? = null
        // Any exception in this block is swallowed, keeping whatever cellId and locationAreaCode
        // already hold.
        kotlin.runCatching {
            if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED || context.checkCallingOrSelfPermission(
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Only the first GSM cell is used; with no GSM entries, get(0) throws and both
                // values stay null.
                val cellIdentity = telephonyManager?.allCellInfo?.filterIsInstance<CellInfoGsm>()?.get(0)?.cellIdentity

                cellId = cellIdentity?.cid
                locationAreaCode = cellIdentity?.lac

                // Falls back to the older cellLocation API; the cast throws for a null or non-GSM
                // location, and that is absorbed too.
                if (cellId == null && locationAreaCode == null) {
                    (telephonyManager?.cellLocation as GsmCellLocation).apply { cellId = cid }.let { locationAreaCode = it.lac }
                }
            }
        }

        return NetworkType.CellularNetworkType(readableType, generation, mnc, mcc, cellId, locationAreaCode)
    }


    val networkType: NetworkType
        /**
         * Recomputed on every read, never cached; the permission is checked by hand, hence the
         * lint suppression.
         */
        @SuppressLint("MissingPermission") get() {
        return try {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            return NetworkType.UnknownNetworkType
        }

        connectivityManager?.let {
            // A null result, including when there is no active network, counts as disconnected.
            val capabilities = it.getNetworkCapabilities(connectivityManager?.activeNetwork) ?: return NetworkType.DisconnectedNetworkType
            // The first matching transport wins, so a network reporting both Wi-Fi and cellular is
            // classed as Wi-Fi, and VPN is chosen only when neither is present.
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WifiNetworkType(getWifiBssid())
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> getCellularNetworkType()
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> NetworkType.VpnNetworkType
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.EthernetNetworkType
                else -> NetworkType.UnknownNetworkType
            }
        }

        // Reached only when connectivityManager is null.
        return NetworkType.DisconnectedNetworkType
    } catch (e: Exception) {
        // Exceptions are logged and reported as an unknown network instead of being thrown to the
        // caller.
        Mlog.error("Utils", "Failed to get network type in NetworkInfoHelper", e)
        NetworkType.UnknownNetworkType
    }
    }

    @SuppressLint("MissingPermission")
    fun getWifiBssid(): String? {
        // Null is returned without the Wi-Fi state permission, or when WifiManager or its
        // connection info is missing.
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
            return wifiManager?.connectionInfo?.bssid
        }

        return null
    }
}
