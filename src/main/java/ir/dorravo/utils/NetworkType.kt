/*
 * A closed set of network kinds. Cellular and wifi are classes that carry details, while vpn,
 * ethernet, unknown and disconnected are single objects. @JvmField exposes every value to Java as
 * a plain field.
 */
package ir.dorravo.utils

/**
 * The kind of the active network; [value] is the name sent as the connection type.
 */
sealed class NetworkType(@JvmField val value: String) {
    /**
     * Cellular details: the type and generation names, plus four Int codes, each of which may be
     * null.
     */
    class CellularNetworkType(
        @JvmField val networkType: String,
        @JvmField val networkGeneration: String,
        @JvmField val mnc: Int?,
        @JvmField val mcc: Int?,
        @JvmField val gsmCid: Int?,
        @JvmField val gsmLac: Int?
    ) : NetworkType("cellular")

    class WifiNetworkType(@JvmField val wifiRouterBssId: String?) : NetworkType("wifi")

    object VpnNetworkType : NetworkType("vpn")

    object EthernetNetworkType : NetworkType("ethernet")

    object UnknownNetworkType : NetworkType("unknown")

    object DisconnectedNetworkType : NetworkType("disconnected")
}
