/*
 * Pairs a location fix's coordinates with its geocoded address, which is null when no address was
 * found.
 */
package ir.dorravo.deviceinfo

data class LocationInfo(
    val latitude: Double?,
    val longitude: Double?,
    val addressInfo: LocationAddressInfo?,
)
