/*
 * Describes a revenue event as an Event. Its type defaults to REVENUE, and it carries the session
 * id and number, a priority, the amount, an optional order id, its currency and the network type.
 */
package ir.dorravo.messaging

import ir.dorravo.internal.utils.common.Time
import ir.dorravo.parcel.Event
import ir.dorravo.parcel.EventPriority
import ir.dorravo.parcel.EventType

internal class Revenue(
    override val type: EventType = EventType.REVENUE,
    override val id: String,
    val sessionId: String,
    val sessionNum: Int,
    override val time: Time,
    override val priority: EventPriority,
    val slug: String,
    val amount: Double,
    val orderId: String?,
    val currency: RevenueCurrency,
    override val networkType: String
) : Event()
