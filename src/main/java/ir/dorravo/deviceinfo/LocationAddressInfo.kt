/*
 * Carries a geocoded address's fields and coordinates, all optional, and flattens them into a
 * string-keyed map.
 */
package ir.dorravo.deviceinfo

data class LocationAddressInfo(
    val featureName: String? = null,
    val adminArea: String? = null,
    val subAdminArea: String? = null,
    val locality: String? = null,
    val subLocality: String? = null,
    val thoroughfare: String? = null,
    val subThoroughfare: String? = null,
    val premises: String? = null,
    val postalCode: String? = null,
    val countryCode: String? = null,
    val countryName: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
) {
    /**
     * Every key is present even when its value is null, and the coordinates use the short keys lat
     * and lon, so a latitude of 35.7 appears as "lat" to 35.7; with no arguments both are 0.0.
     */
    fun toMap(): Map<String, Any?> = mapOf(
        "featureName" to featureName,
        "adminArea" to adminArea,
        "subAdminArea" to subAdminArea,
        "locality" to locality,
        "subLocality" to subLocality,
        "thoroughfare" to thoroughfare,
        "subThoroughfare" to subThoroughfare,
        "premises" to premises,
        "postalCode" to postalCode,
        "countryCode" to countryCode,
        "countryName" to countryName,
        "lat" to latitude,
        "lon" to longitude,
    )
}
