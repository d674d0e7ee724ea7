/*
 * Describes the start of a session as an Event whose type defaults to SESSION_START, carrying the
 * session's id and number, its priority and the network type.
 */
package ir.dorravo.messaging

import ir.dorravo.internal.utils.common.Time
import ir.dorravo.parcel.Event
import ir.dorravo.parcel.EventPriority
import ir.dorravo.parcel.EventType

internal class SessionStartEvent(
    override val type: EventType = EventType.SESSION_START,
    override val id: String,
    val sessionId: String,
    val sessionNum: Int,
    override val time: Time,
    override val priority: EventPriority,
    override val networkType: String
) : Event()
