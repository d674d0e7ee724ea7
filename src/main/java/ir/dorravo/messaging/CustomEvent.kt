/*
 * Describes an app-defined event with its session, name, string attributes and numeric metrics.
 * type is CUSTOM unless another is given, and the event carries a priority and a networkType.
 */
package ir.dorravo.messaging

import ir.dorravo.internal.utils.common.Time
import ir.dorravo.parcel.Event
import ir.dorravo.parcel.EventPriority
import ir.dorravo.parcel.EventType

internal class CustomEvent(
    override val type: EventType = EventType.CUSTOM,
    override val id: String,
    val sessionId: String,
    val sessionNum: Int,
    override val time: Time,
    override val priority: EventPriority,
    val name: String,
    val attributes: Map<String, String>,
    val metrics: Map<String, Double>,
    override val networkType: String
) : Event()
