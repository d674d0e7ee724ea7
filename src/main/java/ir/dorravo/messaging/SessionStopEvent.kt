package ir.dorravo.messaging

import ir.dorravo.internal.utils.common.Time
import ir.dorravo.parcel.Event
import ir.dorravo.parcel.EventPriority
import ir.dorravo.parcel.EventType

/**
 * [tags] holds the names of the session's activities in order, [duration] their total time in
 * milliseconds.
 */
internal class SessionStopEvent(
    override val type: EventType = EventType.SESSION_STOP,
    override val id: String,
    val sessionId: String,
    val sessionNum: Int,
    override val time: Time,
    override val priority: EventPriority,
    val tags: List<String>,
    val duration: Long,
    override val networkType: String
) : Event()
