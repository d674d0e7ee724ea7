package ir.dorravo.parcel

import android.util.Log
import ir.dorravo.SafeExecutor
import ir.dorravo.deviceinfo.NetworkInfoHelper
import ir.dorravo.internal.Mlog
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.utils.common.IdGenerator
import ir.dorravo.internal.utils.common.Time
import ir.dorravo.internal.utils.common.now
import ir.dorravo.messaging.CustomEvent
import ir.dorravo.messaging.SessionStartEvent
import ir.dorravo.messaging.SessionStopEvent
import ir.dorravo.messaging.SystemEvent
import ir.dorravo.session.LastSessionEndTimeStore
import ir.dorravo.session.SessionActivity
import ir.dorravo.session.SessionState
import kotlin.text.Charsets.UTF_8

/**
 * Builds events from the tracked data and passes them to [ParcelSender] for storing.
 *
 * It also keeps the user attributes in the user configuration.
 */
internal class EventTracker(
    val postOffice: ParcelSender,
    val sessionIdProvider: SessionState,
    val serverConfig: ServerConfig,
    val userConfiguration: SafeExecutor,
    val lastSessionHolder: LastSessionEndTimeStore,
    val networkInfoHelper: NetworkInfoHelper
) {

    /**
     * Builds a custom event from the given slug and attributes and passes it to
     * [ParcelSender].
     *
     * @param eventSlug The slug of the event.
     * @param eventValues A [Map] containing pairs of *key* and *value* for
     * current event. If there are more attributes than the count allowed by the server
     * config, or a key or value is longer in bytes than the allowed length, the event
     * is ignored.
     */
    fun trackCustomEvent(eventSlug: String, eventValues: Map<String, String>?) {
        // Validate input values and attributes
        if (!validateAttributes(eventValues ?: emptyMap())) {
            // The event is dropped as a whole rather than trimmed, and the drop is logged to both
            // Mlog and logcat.
            Mlog.warn(
                "Event",
                "Event attributes exceed the limits. The event will be ignored",
                "EventName" to eventSlug
            )
            Log.w(
                "Metrix",
                "Event attributes exceed the Metrix limits. The event will be ignored. Event slug: $eventSlug"
            )
            return
        }
        Mlog.info(
            "Event",
            "New custom event received",
            "Slug" to eventSlug,
            "Attributes" to eventValues
        )
        // Custom events always get WHENEVER priority and empty metrics. A null attribute map is
        // stored as an empty one.
        postOffice.storeEvent(
            CustomEvent(
                type = EventType.CUSTOM,
                name = eventSlug,
                metrics = emptyMap(),
                priority = EventPriority.WHENEVER,
                id = IdGenerator.generateId(),
                time = now(),
                attributes = eventValues ?: emptyMap(),
                sessionId = sessionIdProvider.sessionId,
                sessionNum = sessionIdProvider.sessionNumber,
                networkType = networkInfoHelper.networkType.value
            )
        )
    }

    /**
     * Builds a session start event for the current session and passes it to [ParcelSender].
     */
    fun trackSessionStartEvent() {
        postOffice.storeEvent(
            SessionStartEvent(
                id = IdGenerator.generateId(),
                sessionId = sessionIdProvider.sessionId,
                sessionNum = sessionIdProvider.sessionNumber,
                time = now(),
                priority = EventPriority.WHENEVER,
                networkType = networkInfoHelper.networkType.value
            )
        )
    }

    /**
     * Adds attributes that should be paired to the current user.
     *
     * @param attributes A map containing pairs of *key* and *value* for
     * current *user*. The same limits as for event attributes apply here; attributes
     * exceeding them are ignored.
     */
    fun sendUserAttributes(attributes: Map<String, String>?) {
        // Validate input values and attributes
        if (!validateAttributes(attributes ?: emptyMap())) {
            Mlog.warn("Event", "User attributes exceed the limits. They will be ignored.")
            Log.w("Metrix", "User attributes exceed the Metrix limits. They will be ignored.")
            return
        }
        // New attributes are merged into the existing extras. Keys already present take the new
        // values, and all other keys are kept.
        userConfiguration.extras = userConfiguration.extras + (attributes ?: emptyMap())
    }

    /**
     * Sends a new push token as a system event.
     */
    fun sendPushToken(token: String?) {
        // A null or empty token sends no event.
        if (!token.isNullOrEmpty()) {
            postOffice.storeEvent(
                SystemEvent(
                    id = IdGenerator.generateId(),
                    time = now(),
                    name = SystemEventData.FCM_TOKEN,
                    priority = EventPriority.WHENEVER,
                    labels = mapOf("token" to token),
                    networkType = networkInfoHelper.networkType.value
                )
            )
        }
    }

    /**
     * Builds a session stop event with the session's activities and their total
     * duration and passes it to [ParcelSender].
     *
     * @param stopTime the time when the session was stopped.
     */
    fun sendSessionStop(sessionFlow: List<SessionActivity>, stopTime: Time) {
        // A session stop is IMMEDIATE, unlike the WHENEVER events built here. duration is a single
        // total: activities lasting 3 and 5 give 8.
        postOffice.storeEvent(
            SessionStopEvent(
                id = IdGenerator.generateId(),
                type = EventType.SESSION_STOP,
                priority = EventPriority.IMMEDIATE,
                sessionId = sessionIdProvider.sessionId,
                sessionNum = sessionIdProvider.sessionNumber,
                networkType = networkInfoHelper.networkType.value,
                time = stopTime,
                tags = sessionFlow.map { it.name },
                duration = sessionFlow.map { it.duration }.sum()
            )
        )
    }

    /**
     * Checks the attributes provided for an event. It returns `false` if the number of
     * attributes is greater than the count allowed in the server config, or if the byte
     * length of any key or value is greater than the allowed length, otherwise `true`.
     *
     * @param attributes holds attributes provided by the method calling it to check
     * their length.
     *
     * @return `True` if all attributes are ok, otherwise `false`
     */
    fun validateAttributes(attributes: Map<String, String>): Boolean {
        // Check for attributes count
        if (attributes.size > serverConfig.config.maxEventAttributesCount) {
            // The count is checked first, so a map with too many entries is rejected without
            // encoding any of them.
            return false
        }

        // Check for length of attributes' keys and values
        return attributes.entries.all {
            // An empty map passes, because all() is true when there are no entries. The limit
            // counts UTF-8 bytes, not characters: "é" takes 2 bytes, so a 10-byte limit allows
            // only 5 of them.
            var isValid = it.key.toByteArray(UTF_8).size <= serverConfig.config.maxEventAttributesLength
            if (isValid) {
                // The value is checked only if the key has passed. A null value counts as 0 bytes.
                isValid = (it.value?.toByteArray(UTF_8)?.size ?: 0) <= serverConfig.config.maxEventAttributesLength
            }
            isValid
        }
    }

    /**
     * Records a system event that asks for re-attribution using a token from a deeplink.
     */
    fun sendDeeplinkReAttribution(metrixToken: String?) {
        // A null or empty token returns here, so no log line and no event are produced.
        if (metrixToken.isNullOrEmpty()) return
        Mlog.info("Attribution", "Deeplink received. Calling for reAttribution")
        // last_session carries the last session end time, in milliseconds, as a string.
        postOffice.storeEvent(
            SystemEvent(
                id = IdGenerator.generateId(),
                time = now(),
                name = SystemEventData.DEEPLINK_RE_ATTRIBUTION,
                priority = EventPriority.WHENEVER,
                labels = mapOf(
                    "metrix_token" to metrixToken,
                    "last_session" to lastSessionHolder.lastSessionEndTime.toMillis()
                        .toString()
                ),
                networkType = networkInfoHelper.networkType.value
            )
        )
    }

}
