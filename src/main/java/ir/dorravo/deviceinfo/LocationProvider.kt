/*
 * Finds the most recent last-known location across enabled providers, then reverse geocodes it
 * into one address. fetchLocationInfo returns null when neither location permission is granted or
 * no provider has a cached fix. It returns coordinates without an address when geocoding fails or
 * finds nothing.
 */
package ir.dorravo.deviceinfo

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import ir.dorravo.internal.Mlog
import java.util.Locale

internal class LocationProvider(val context: Context) {
    val locationManager: Lazy<LocationManager?> = lazy { context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? }

    fun fetchLocationInfo(): LocationInfo? {
        var bestLocation: Location? = null
        // Either the coarse or the fine permission is enough to query providers.
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            locationManager.value?.getProviders(true)?.forEach {
                val location = locationManager.value?.getLastKnownLocation(it)
                if (location != null) {
                    Mlog.debug("Location", "retrieved last known location", "Provider" to it, "location" to location.latitude.toString() + ", " + location.longitude.toString())
                    // Keeps the fix with the newest time, so a fix at 2000 replaces one at 1000,
                    // and equal times keep the first one found.
                    if (bestLocation == null || location.time > bestLocation!!.time)
                        bestLocation = location
                }
            }
        }
        if (bestLocation != null) {
            val geocoder = Geocoder(context, Locale.getDefault())

            val addresses = try {
                // Any exception, including a null result hitting !!, falls back to an empty list.
                geocoder.getFromLocation(bestLocation!!.latitude, bestLocation!!.longitude, 1)!!
            } catch (e: Exception) {
                Mlog.error("Location", "Error trying to get location addresses", "message" to e.localizedMessage)
                emptyList<Address>()
            }
            return LocationInfo(
                bestLocation!!.latitude,
                bestLocation!!.longitude, if (addresses.isEmpty()) null else addresses[0].run {
                    LocationAddressInfo(
                        featureName, adminArea, subAdminArea, locality, subLocality, thoroughfare,
                        subThoroughfare, premises, postalCode, countryCode, countryName, latitude, longitude
                    )
                }
            )
        }
        return null
    }
}
