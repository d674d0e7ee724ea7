/*
 * Event types serialized under the @Json names; toString returns the same names, so log messages
 * show the serialized form.
 */
package ir.dorravo.parcel

import com.squareup.moshi.Json

internal enum class EventType(private val presentName: String) {
    @Json(name = "sessionStart")
    SESSION_START("sessionStart"),
    @Json(name = "sessionStop")
    SESSION_STOP("sessionStop"),
    @Json(name = "custom")
    CUSTOM("custom"),
    @Json(name = "revenue")
    REVENUE("revenue"),
    @Json(name = "metrixMessage")
    METRIX_MESSAGE("metrixMessage");

    override fun toString(): String {
        return presentName
    }
}
