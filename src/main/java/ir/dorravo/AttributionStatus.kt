/*
 * Used in AttributionData, where a null status is the default.
 */
package ir.dorravo

enum class AttributionStatus {
    ATTRIBUTED,
    NOT_ATTRIBUTED_YET
}
