/*
 * Holds a revenue event as a StoredEventBase: the same session, amount, order and currency fields
 * as Revenue, without a priority, and with the network named connectionType.
 */
package ir.dorravo.messaging

import ir.dorravo.internal.utils.common.Time
import ir.dorravo.parcel.EventType
import ir.dorravo.parcel.StoredEventBase

internal class ParcelRevenue(
    override val type: EventType,
    override val id: String,
    val sessionId: String,
    val sessionNum: Int,
    override val time: Time,
    val slug: String,
    val amount: Double,
    val orderId: String?,
    val currency: RevenueCurrency,
    val connectionType: String
) : StoredEventBase()
