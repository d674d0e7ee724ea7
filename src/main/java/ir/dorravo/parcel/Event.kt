package ir.dorravo.parcel

import ir.dorravo.internal.utils.common.Time

internal abstract class Event {

    abstract val type: EventType

    abstract val id: String

    abstract val time: Time

    abstract val priority: EventPriority

    abstract val networkType: String

    /**
     * The key the event is stored under in the event store: its id.
     */
    val key: String get() = id

    /**
     * Equality and hash use the id alone, so two events with the same id count as equal.
     */
    override fun equals(other: Any?) = other is Event && id == other.id

    override fun hashCode() = id.hashCode()
}
