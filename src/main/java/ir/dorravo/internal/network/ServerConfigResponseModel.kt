package ir.dorravo.internal.network

/**
 * The body of sdk-config; a field left out keeps the SDK's default.
 */
data class ServerConfigResponseModel(
    val sdkEnabled: Boolean? = null,
    val eventsPostThrottleTime: Long? = null,
    val eventsPostTriggerCount: Int? = null,
    val maxEventAttributesCount: Int? = null,
    val maxEventAttributesLength: Int? = null,
    val maxPendingEventsPerType: Int? = null,
    val sessionEndThreshold: Long? = null,
    val sentryDSN: String? = null
)
