/*
 * There are only two levels; by declaration order WHENEVER has ordinal 0 and IMMEDIATE has ordinal
 * 1.
 */
package ir.dorravo.parcel

/**
 * How soon an event is posted: WHENEVER waits for the throttle time or the trigger count,
 * IMMEDIATE starts a post at once. Declared in ascending order, so IMMEDIATE > WHENEVER.
 */
internal enum class EventPriority {
    WHENEVER,
    IMMEDIATE
}
