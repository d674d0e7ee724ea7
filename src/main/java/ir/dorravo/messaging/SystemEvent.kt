package ir.dorravo.messaging

import ir.dorravo.internal.utils.common.Time
import ir.dorravo.parcel.Event
import ir.dorravo.parcel.EventPriority
import ir.dorravo.parcel.EventType
import ir.dorravo.parcel.SystemEventData

/**
 * An event of the library itself (push token, deeplink re-attribution); it has no session.
 */
internal class SystemEvent(
    override val type: EventType = EventType.METRIX_MESSAGE,
    override val id: String,
    override val time: Time,
    override val priority: EventPriority,
    val name: SystemEventData,
    val labels: Map<String, String>,
    override val networkType: String
) : Event()
