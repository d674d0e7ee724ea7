/*
 * Changes that EventStore buffers: save an event, or remove a stored key.
 */
package ir.dorravo.parcel

internal sealed class StoreChange {
    class Save(val storedEvent: Event) : StoreChange()
    class Remove(val eventId: String) : StoreChange()
}
