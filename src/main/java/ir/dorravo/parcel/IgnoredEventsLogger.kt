/*
 * Fills an aggregated log item with a message counting the ignored events of the event's type and
 * with the store's current pending count for that type. EventStore invokes it when a type's
 * pending cap is reached.
 */
package ir.dorravo.parcel

import ir.dorravo.internal.utils.log.MetrixLogger

internal class IgnoredEventsLogger(
    private val store: EventStore,
    private val event: Event
) : (MetrixLogger.AggregatedLogItem) -> Unit {

    override fun invoke(item: MetrixLogger.AggregatedLogItem) {
        with(item) {
            message("Ignoring ${logs.size} events with type ${event.type}, too many events of this type are already pending")
            withData("Pending Count", store.pendingCounts[event.type])
        }
    }
}
