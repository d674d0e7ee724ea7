/*
 * Callable that logs a revenue and stores it as a Revenue event through batteryInfo.postOffice,
 * stamped with a fresh id, the current session id and number, the current time and the network
 * type.
 */
package ir.dorravo

import ir.dorravo.parcel.EventPriority
import ir.dorravo.parcel.EventType
import ir.dorravo.internal.Mlog
import ir.dorravo.internal.utils.common.IdGenerator
import ir.dorravo.internal.utils.common.now
import ir.dorravo.messaging.Revenue
import ir.dorravo.messaging.RevenueCurrency

internal class TrackRevenueAction(
    private val slug: String,
    private val revenue: Double,
    private val currency: RevenueCurrency,
    private val orderId: String?
) : () -> Unit {
    override fun invoke() {
        MetrixComponentProvider.getComponent("Unable to send new revenue")?.batteryInfo?.let { batteryInfo ->
            Mlog.info(
                "Event", "New revenue received",
                "Slug" to slug, "Revenue" to revenue, "Currency" to currency, "OrderId" to orderId
            )
            // Session id and number are read at invoke time, so the event belongs to whichever
            // session is current when the action runs, not when it was created.
            val sessionState = batteryInfo.sessionIdProvider
            // Priority WHENEVER is set for every revenue regardless of amount, and orderId may be
            // null.
            batteryInfo.postOffice.storeEvent(
                Revenue(
                    type = EventType.REVENUE,
                    id = IdGenerator.generateId(),
                    sessionId = sessionState.sessionId,
                    sessionNum = sessionState.sessionNumber,
                    time = now(),
                    priority = EventPriority.WHENEVER,
                    slug = slug,
                    amount = revenue,
                    orderId = orderId,
                    currency = currency,
                    networkType = batteryInfo.networkInfoHelper.networkType.value
                )
            )
        }
    }
}
