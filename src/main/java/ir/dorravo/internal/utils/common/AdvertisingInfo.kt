package ir.dorravo.internal.utils.common

/**
 * Google Play's advertising id and its limit-ad-tracking flag; both null when unknown.
 */
data class AdvertisingInfo(
    val advertisingId: String? = null,
    val isLimitAdTrackingEnabled: Boolean? = null
)
