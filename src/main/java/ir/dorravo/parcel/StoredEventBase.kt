/*
 * A stored event equals an Event whose key matches this id; the hash uses the same id.
 */
package ir.dorravo.parcel

import ir.dorravo.internal.utils.common.Time

internal abstract class StoredEventBase {
    abstract val id: String
    abstract val type: EventType
    abstract val time: Time

    override fun equals(other: Any?) = other is Event && id == other.key
    override fun hashCode() = id.hashCode()
}
