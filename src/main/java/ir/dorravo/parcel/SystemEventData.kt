/*
 * Names the two system events: the FCM token and deeplink re-attribution.
 */
package ir.dorravo.parcel

/**
 * What a system event carries.
 */
internal enum class SystemEventData {
    FCM_TOKEN,
    DEEPLINK_RE_ATTRIBUTION
}
